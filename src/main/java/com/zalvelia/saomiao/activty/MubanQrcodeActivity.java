/*
 * Shows a template image from the intent with a QR code of the intent's text centred over it.
 * Companion.start fills the text and template extras that onCreate reads.
 */
package com.zalvelia.saomiao.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvelia.saomiao.util.QrCodeUtil;

public class MubanQrcodeActivity extends Activity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        ImageView template = new ImageView(this);
        // A missing template extra gives resource id 0.
        template.setImageResource(getIntent().getIntExtra("template", 0));
        frame.addView(template);
        ImageView qrImage = new ImageView(this);
        // The code is rendered at 600 by 600 pixels and then scaled to fit the overlay view.
        qrImage.setImageBitmap(QrCodeUtil.encode(getIntent().getStringExtra("text"), 600));
        // The overlay is a square half the screen width. On a 1080-pixel-wide screen that is 540
        // by 540, centred in the frame.
        int size = getResources().getDisplayMetrics().widthPixels / 2;
        frame.addView(qrImage, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(frame);
    }

    public static final class Companion {
        public final void start(Context context, String text, int template) {
            context.startActivity(new Intent(context, MubanQrcodeActivity.class)
                    .putExtra("text", text).putExtra("template", template));
        }
    }
}
