package listeners;

import com.zalsatra.mobileapp.TabBar;

import android.view.View;

import L.p_2;
import L.u0_2;

/**
 * Kind 4: keeps a TabBar's system-bar insets and lays them out.
 */
public final class InsetsListener implements p_2 {
    public final int kind;
    public final TabBar tabBar;

    public InsetsListener(int kind, TabBar tabBar) {
        this.kind = kind;
        this.tabBar = tabBar;
    }

    @Override
    public final u0_2 k(View view, u0_2 windowInsets) {
        // 519: status, navigation and caption bars plus system overlays
        tabBar.insets = windowInsets.a.f(519);
        tabBar.applyInsets();
        return windowInsets;
    }
}
