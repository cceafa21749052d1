/*
 * Posted work in two modes. Kind 1 runs once after the splash and sends a user without the stored
 * flag to WelcomeActivity. Any other kind drives an AutoScrollListener. Each run reads its
 * ScrollState, scrolls the list by velocity times the elapsed time, and reposts itself on the next
 * animation frame until the listener stops animating.
 */
package listeners;

import com.zalsatra.mobileapp.LaunchActivity;
import com.zalsatra.mobileapp.WelcomeActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.AnimationUtils;

import widget.AutoScrollListener;
import widget.ScrollState;

/**
 * Posted work: kind 1 ends the splash of a LaunchActivity, kind 2 is one animation step of an
 * AutoScrollListener.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                LaunchActivity activity = (LaunchActivity) target;
                // With the flag stored, Home was opened in onCreate already.
                if (!((SharedPreferences) activity.preferenceStore.value).getBoolean("Welcome Status", false)) {
                    activity.startActivity(new Intent(activity, WelcomeActivity.class));
                    activity.finish();
                }
                break;
            }
            default: {
                AutoScrollListener listener = (AutoScrollListener) target;
                if (!listener.animating) return;
                ScrollState state = listener.scrollState;
                long now = AnimationUtils.currentAnimationTimeMillis();
                // inProgress marks the first frame after a start: the clock is reset here, and
                // lastTime -1 means no stop yet, so velocityAt ramps up.
                if (listener.inProgress) {
                    listener.inProgress = false;
                    state.startTime = now;
                    state.lastTime = -1L;
                    state.deltaTime = now;
                }
                // Over when the ramp-down after a stop has run out, or the list can't go further.
                if ((state.lastTime >= 0 && now - state.lastTime >= state.elapsed) || !listener.canScrollInDirection()) {
                    listener.animating = false;
                    return;
                }
                // deltaTime holds the time of the previous step
                float step = state.velocityY * state.velocityAt(now) * (now - state.deltaTime);
                state.deltaTime = now;
                listener.listWrapper.scrollListBy((int) step);
                // Reposting is what keeps the loop alive; the checks above return without it.
                listener.listView.postOnAnimation(this);
                break;
            }
        }
    }
}
