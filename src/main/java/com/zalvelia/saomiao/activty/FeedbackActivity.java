/*
 * A one-field form that passes the entered feedback to a mail app and then closes itself.
 */
package com.zalvelia.saomiao.activty;

import android.content.Intent;
import android.net.Uri;

import com.zalvelia.saomiao.R;

public class FeedbackActivity extends FormActivity {
    public FeedbackActivity() {
        super("提交", "反馈内容");
    }

    @Override
    protected void submit(String[] values) {
        // The bare mailto: URI names no recipient. The subject is the app name plus a fixed
        // suffix, and the body is the first field.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈")
                .putExtra(Intent.EXTRA_TEXT, values[0]));
        finish();
    }
}
