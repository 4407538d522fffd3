/*
 * Base for pages whose whole content is one padded TextView. showText replaces the content and
 * returns the view for further setup.
 */
package com.zalvelia.saomiao.activty;

import android.app.Activity;
import android.widget.TextView;

public abstract class TextPageActivity extends Activity {
    protected TextView showText(CharSequence text) {
        TextView view = new TextView(this);
        // The padding values are raw pixels, not dp.
        view.setPadding(48, 48, 48, 48);
        view.setText(text);
        setContentView(view);
        return view;
    }
}
