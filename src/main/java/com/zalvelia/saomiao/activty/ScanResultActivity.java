/*
 * Shows scanned text from the content extra as a page the user can select and copy from.
 * Companion.start puts that extra on the launching intent.
 */
package com.zalvelia.saomiao.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ScanResultActivity extends TextPageActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showText returns the view it installed, so selection is switched on for that same
        // TextView.
        showText(getIntent().getStringExtra("content")).setTextIsSelectable(true);
    }

    public static final class Companion {
        public final void start(Context context, String content) {
            context.startActivity(new Intent(context, ScanResultActivity.class).putExtra("content", content));
        }
    }
}
