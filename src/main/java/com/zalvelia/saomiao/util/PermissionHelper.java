/*
 * Walks the permissions in order and stops at the first one not held. All-files access sends the
 * user to the system settings screen; any other permission is requested through the activity
 * result registry. A grant restarts the walk from the first permission, so the callback runs only
 * after one pass finds every permission held. A denial, or a trip to settings, ends the chain
 * without a callback.
 */
package com.zalvelia.saomiao.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

/**
 * Calls back once every permission is held.
 */
public final class PermissionHelper {
    public interface Callback {
        void onGranted();
    }

    public static void request(FragmentActivity activity, Callback callback, String... permissions) {
        for (String permission : permissions) {
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                if (!Environment.isExternalStorageManager()) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                    // Nothing here waits for the user to come back from settings. request has to
                    // be called again to continue.
                    return;
                }
            } else if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Registering the key again replaces the earlier callback, so nothing is left to unregister.
                activity.getActivityResultRegistry().register("permission", new ActivityResultContracts.RequestPermission(),
                        granted -> {
                            // A denial drops the chain silently. A grant rechecks the whole list,
                            // so permissions that are already held pass straight through.
                            if (granted) {
                                request(activity, callback, permissions);
                            }
                        }).launch(permission);
                return;
            }
        }
        // Reached only when every permission is held, which includes an empty permissions array.
        callback.onGranted();
    }
}
