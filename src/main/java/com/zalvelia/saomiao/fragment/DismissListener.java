/*
 * Shared stateless callback that just dismisses the dialog it receives, ignoring the index;
 * HomeFragment's input dialog uses it for one of its two actions.
 */
package com.zalvelia.saomiao.fragment;

import com.qmuiteam.qmui.widget.dialog.c;

final class DismissListener implements c.b {
   public static final DismissListener INSTANCE = new DismissListener();

   @Override
   public final void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
      dialog.dismiss();
   }
}
