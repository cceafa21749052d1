/*
 * Resizes three views from window insets. The top view's height becomes the top system inset, and
 * the middle view's height becomes the bottom system inset. The bottom view is padded on its left,
 * top and right sides by the system insets. Its bottom padding also accounts for the insets in the
 * second query, so the larger of the two values wins.
 */
package app.help;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View bottomView;
    public final View middleView;
    public final View topView;

    public InsetsListener(View left, View center, View right) {
        // The constructor parameter names do not match the fields; the arguments are stored, in
        // order, as top, middle and bottom.
        topView = left;
        middleView = center;
        bottomView = right;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets systemInsets = windowInsets.mImpl.getInsets(519);
        Insets imeInsets = windowInsets.mImpl.getInsets(8);
        ViewGroup.LayoutParams topParams = this.topView.getLayoutParams();
        topParams.height = systemInsets.top;
        this.topView.setLayoutParams(topParams);
        ViewGroup.LayoutParams middleParams = this.middleView.getLayoutParams();
        middleParams.height = systemInsets.bottom;
        this.middleView.setLayoutParams(middleParams);
        // Bottom padding is the larger of the middle view's new height and imeInsets.bottom; for
        // example, 48 and 600 give 600, and 48 and 0 give 48.
        this.bottomView.setPadding(systemInsets.left, systemInsets.top, systemInsets.right,
                Math.max(middleParams.height, imeInsets.bottom));
        // The insets are returned unchanged after the views have been adjusted.
        return windowInsets;
    }
}
