/*
 * Stand-in for a keyboard visibility library: watches the visible window height of an
 * activity's view and tells the holder when the keyboard opens or closes.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import callbacks.Holder;

public final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View view;
    public final Holder holder;
    public boolean open;

    public KeyboardListener(Activity activity, View view, Holder holder) {
        this.activity = activity;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int height = view.getRootView().getHeight();
        // more than a sixth of the window covered counts as a keyboard
        boolean nowOpen = height - visible.bottom > height / 6;
        if (nowOpen != open) {
            open = nowOpen;
            holder.onVisibilityChanged(nowOpen);
        }
    }
}
