/*
 * Routes one of two callbacks by kind: onSuccess stores a location into Home's shared static
 * regionHelper, and onVisibilityChanged toggles a TabBar's bottom navigation and re-applies its
 * insets. Any other kind ignores both calls, and value is a free slot for callers.
 */
package callbacks;

import com.zalsatra.mobileapp.Home;
import com.zalsatra.mobileapp.TabBar;

import android.location.Location;
import android.view.View;

/**
 * Small callback holder: kind 9 takes Home's last location, kind 10 takes TabBar's keyboard
 * changes, kind 11 only holds a value.
 */
public final class Holder {
    public final int kind;
    public final Object target;
    public Object value;

    public Holder(int kind) {
        this(kind, null);
    }

    public Holder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 9: a finished location request; a null location leaves the region as it was. */
    public final void onSuccess(Object result) {
        if (kind == 9 && result != null) {
            // Home.regionHelper is static, so every later getCountry call sees this location, not
            // just one screen.
            Home.regionHelper.location = (Location) result;
        }
    }

    /** Kind 10: the keyboard opened or closed; the bottom navigation gives way to it. */
    public final void onVisibilityChanged(boolean open) {
        if (kind == 10) {
            TabBar tabBar = (TabBar) target;
            tabBar.bottomNavigation.setVisibility(open ? View.GONE : View.VISIBLE);
            tabBar.bottomInsetHidden = open;
            tabBar.applyInsets();
        }
    }
}
