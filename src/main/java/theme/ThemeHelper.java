/*
 * Colors an activity's status bar with bar_background and its navigation bar black; call it once
 * the activity has a window.
 */
package theme;

import com.zalsatra.mobileapp.R;

import android.app.Activity;
import android.view.Window;

/**
 * Paints the system bars as the tab bar paints its spacers.
 */
public final class ThemeHelper {
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getColor(R.color.bar_background));
        window.setNavigationBarColor(activity.getColor(R.color.black));
    }
}
