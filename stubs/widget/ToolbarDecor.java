/*
 * Stand-in for the AndroidX toolbar wrapper of an action bar: display options and title.
 */
package widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDecor {
    public final Toolbar toolbar;
    /** 4: home as up, 8: show title. */
    public int displayOptions = 8;
    public CharSequence title;
    public boolean titleSet;

    public ToolbarDecor(Activity activity) {
        toolbar = new Toolbar(activity);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(activity.getTitle());
        // the up button reaches the activity as the home item
        MenuItem home = new PopupMenu(activity, toolbar).getMenu().add(0, android.R.id.home, 0, "Up");
        toolbar.setNavigationOnClickListener(v -> activity.onOptionsItemSelected(home));
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
        // Only the home-as-up bit is acted on, so clearing 8 keeps the title, where
        // ToolbarWidgetWrapper would remove it.
        if ((options & 4) == 0) {
            toolbar.setNavigationIcon(null);
            return;
        }
        // a plain white arrow head pointing back
        Path arrow = new Path();
        arrow.moveTo(4, 12);
        arrow.lineTo(18, 4);
        arrow.lineTo(18, 20);
        arrow.close();
        // Drawn here rather than taken from the theme's homeAsUpIndicator.
        ShapeDrawable up = new ShapeDrawable(new PathShape(arrow, 24, 24));
        up.getPaint().setColor(Color.WHITE);
        int size = (int) (24 * toolbar.getResources().getDisplayMetrics().density);
        up.setIntrinsicWidth(size);
        up.setIntrinsicHeight(size);
        toolbar.setNavigationIcon(up);
        toolbar.setNavigationContentDescription("Navigate up");
    }
}
