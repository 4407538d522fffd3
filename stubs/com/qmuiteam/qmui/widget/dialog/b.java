// Stand-in for QMUI's edit-text dialog and its builder a.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class b extends Dialog {
    public b(Context context) {
        super(context);
    }

    public static class a {
        private final b dialog;
        private final EditText editText;
        private final LinearLayout content;

        public a(Context context) {
            dialog = new b(context);
            editText = new EditText(context);
            editText.setId(android.R.id.edit);
            content = new LinearLayout(context);
            content.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        public void t(String title) {
            dialog.setTitle(title);
        }

        public void E(String hint) {
            editText.setHint(hint);
        }

        public void D(int inputType) {
            editText.setInputType(inputType);
        }

        public void c(String text, c.b listener) {
            Button button = new Button(dialog.getContext());
            button.setText(text);
            int index = content.getChildCount() - 1;
            button.setOnClickListener(v -> listener.a(dialog, index));
            content.addView(button);
        }

        public EditText C() {
            return editText;
        }

        public b u() {
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
