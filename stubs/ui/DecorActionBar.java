/*
 * Stand-in for the AndroidX action bar that AppCompat builds: a container holding a toolbar.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import widget.ToolbarDecor;

public final class DecorActionBar {
    public final Container container;
    public final ToolbarDecor decorToolbar;
    /**
     * Nothing here reads these flags, while WindowDecorActionBar checks them when showing, hiding
     * or applying a default home-as-up.
     */
    public boolean hiddenByApp, homeAsUpSet;

    public DecorActionBar(Activity activity) {
        container = new Container(activity);
        decorToolbar = new ToolbarDecor(activity);
        container.addView(decorToolbar.toolbar);
    }

    public void updateVisibility(boolean show) {
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static final class Container extends FrameLayout {
        public Container(Context context) {
            super(context);
            TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
            setBackgroundColor(theme.getColor(0, 0));
            theme.recycle();
        }

        public void setPrimaryBackground(Drawable background) {
            setBackground(background);
        }
    }
}
