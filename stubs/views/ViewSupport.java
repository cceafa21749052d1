/*
 * Stand-in for the AndroidX ViewCompat's pane title and its view map.
 */
package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap viewMap = new WeakHashMap();

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
