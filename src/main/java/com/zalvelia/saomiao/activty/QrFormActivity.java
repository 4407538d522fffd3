/*
 * Adds an image under the form, then shows the submitted values, filled into the format string, as
 * a QR code there.
 */
package com.zalvelia.saomiao.activty;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvelia.saomiao.util.QrCodeUtil;

public abstract class QrFormActivity extends FormActivity {
    private final String format;
    private ImageView image;

    protected QrFormActivity(String format, String... hints) {
        super("生成二维码", hints);
        this.format = format;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        // The image is added after super.onCreate, so it follows the button: with two fields it is
        // child 3. Height 0 with weight 1 gives it the leftover space.
        form.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void submit(String[] values) {
        // Values fill each %s in order, so SMSTO:%s:%s with 10086 and 你好 becomes SMSTO:10086:你好.
        image.setImageBitmap(QrCodeUtil.encode(String.format(format, (Object[]) values), 600));
    }
}
