/*
 * Stand-in for a keyboard visibility library's cleanup: when the activity is destroyed, removes
 * its layout listener and unregisters itself. Both are held only weakly, through the key.
 */
package keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import compat.ListenerKey;

import java.lang.ref.WeakReference;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** first: the activity, second: its KeyboardListener, both weak references. */
    public final ListenerKey key;

    public LifecycleCallbacks(Activity activity, ListenerKey key) {
        this.key = key;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != ((WeakReference<?>) key.first).get()) return;
        KeyboardListener listener = (KeyboardListener) ((WeakReference<?>) key.second).get();
        if (listener != null) {
            listener.view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
