/*
 * Copies the window's bar insets into a TabBar and has it lay itself out again, so its padding and
 * spacers follow every insets pass.
 */
package listeners;

import com.zalsatra.mobileapp.TabBar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Kind 4: keeps a TabBar's system-bar insets and lays them out.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final TabBar tabBar;

    public InsetsListener(int kind, TabBar tabBar) {
        this.kind = kind;
        this.tabBar = tabBar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // 519: status, navigation and caption bars plus system overlays
        tabBar.insets = windowInsets.mImpl.getInsets(519);
        tabBar.applyInsets();
        // Returned unconsumed, so the views below still receive the same insets.
        return windowInsets;
    }
}
