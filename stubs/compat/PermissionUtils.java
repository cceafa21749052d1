/*
 * Stand-in for the AndroidX permission helpers: the platform's calls.
 */
package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionUtils {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This needs API 23 here, while ActivityCompat also serves older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
