/*
 * Shows the app name and the installed package's version name, after 版本 on a second line, as one
 * text page.
 */
package com.zalvelia.saomiao.activty;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalvelia.saomiao.R;

public class AboutActivity extends TextPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            showText(getString(R.string.app_name) + "\n版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so the checked exception is simply rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
