/*
 * One text page serves two documents; the type extra, set by start, chooses between them.
 */
package com.zalvelia.saomiao.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvelia.saomiao.R;

public class PrivacyActivity extends TextPageActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 0, or no extra at all, shows the privacy policy. Any other value shows the user
        // agreement, so 1 and 7 show the same page.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        setTitle(policy ? "隐私政策" : "用户协议");
        showText(getString(policy ? R.string.privacy_policy : R.string.user_agreement));
    }
}
