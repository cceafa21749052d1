package widget;

import listeners.ScrollRunnable;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;


/**
 * ポインタがリストの端に近づくと、ポインタの位置とリストのサイズに
 * 依存した速さでリストを自動スクロールします。
 */
public final class AutoScrollListener implements View.OnTouchListener {

    // Velocities are given in dp per second and converted to pixels per millisecond.
    private static final float DEFAULT_MAX_VELOCITY_DP = 1575;
    private static final float DEFAULT_MIN_VELOCITY_DP = 315;
    private static final float DEFAULT_EDGE_RATIO = 0.2f; // keep <= 1
    // acceleration speed - bigger values result in quicker speeds
    private static final float DEFAULT_ACCEL = 0.001f;
    private static final int EDGE_NONE     = 0; // scrolls only while the pointer is inside an edge
    private static final int EDGE_ABSOLUTE = 1; // like EDGE_NONE, but keeps scrolling past the edge while animating
    private static final int EDGE_RELATIVE = 2; // scrolls only while the pointer is outside the view
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL   = 1;

    // convenience
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * Returns val limited to [min, max]; NaN fails both tests and comes back unchanged.
     */
    public static float clamp(final float val,final float min,final float max)
    {
        if (val > max) return max;
        if (val < min) return min;
        else return val;
    }

    /** The maximum velocity to apply, per axis, in pixels per millisecond. */
    public final float[] maxVelocity   = {DEFAULT_MAX_VELOCITY_DP,DEFAULT_MAX_VELOCITY_DP};

    /** The minimum velocity to apply when scrolling starts, per axis, in pixels per millisecond. */
    public final float[] minVelocity   = {DEFAULT_MIN_VELOCITY_DP,DEFAULT_MIN_VELOCITY_DP};

    /** How "far" from an edge you must be to trigger scrolling, relative to viewport size. */
    public final float[] edgeRatio     = {DEFAULT_EDGE_RATIO,DEFAULT_EDGE_RATIO};

    /** Acceleration multiplier per axis, applied to the size of the scrolled view. */
    public final float[] acceleration  = {DEFAULT_ACCEL,DEFAULT_ACCEL};

    /** The maximum size of an edge, per axis. By default, no maximum is set. */
    public final float[] maxScroll = {Float.MAX_VALUE,Float.MAX_VALUE};

    /** Simple state machine for tracking scrolling. */
    public final ScrollState scrollState = new ScrollState();

    /** Customizable acceleration curve */
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    /**
     * All flags start false; while enabled is false, onTouch returns false without touching any
     * state.
     */
    public boolean enabled,
                    animating,pointerDown,inProgress,scrollStarted;

    /** The {@link View} that is scrolled. */
    public final ListView listView;

    public final ScrollableListView listWrapper;

    public ScrollRunnable scrollRunnable;

    /**
     * The type of edge to use for scrolling, one of EDGE_NONE, EDGE_ABSOLUTE and EDGE_RELATIVE.
     */
     public final int edgeType;

     /** How long to wait before starting to scroll; the tap timeout. */
     public final int delayMillis;

    {
        // Field initializers and these blocks run in textual order before the constructor, so they
        // replace the dp defaults in the arrays above.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density, not the view's. At density 2, 1575 dp/s becomes 3150
        // px/s, then 3.15 px/ms; 315 dp/s becomes 0.63 px/ms.
        maxVelocity[HORIZONTAL] = (int)(DEFAULT_MAX_VELOCITY_DP * density + 0.5f);
        maxVelocity[HORIZONTAL] /= 1000; // velocity points are int pixels per millisecond
        maxVelocity[VERTICAL] = maxVelocity[HORIZONTAL];
        minVelocity[HORIZONTAL] = (int)(DEFAULT_MIN_VELOCITY_DP * density + 0.5f);
        minVelocity[HORIZONTAL] /= 1000; // velocity points are int pixels per millisecond
        minVelocity[VERTICAL] = minVelocity[HORIZONTAL];
    }

    {
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastTime = -1L;
        scrollState.deltaTime = 0L;
        edgeType = EDGE_ABSOLUTE;
        maxScroll[HORIZONTAL] = Float.MAX_VALUE;
        maxScroll[VERTICAL] = Float.MAX_VALUE;
        edgeRatio[HORIZONTAL] = DEFAULT_EDGE_RATIO;
        edgeRatio[VERTICAL] = DEFAULT_EDGE_RATIO;
        acceleration[HORIZONTAL] = DEFAULT_ACCEL;
        acceleration[VERTICAL] = DEFAULT_ACCEL;
        // Defers the first scroll of a gesture by the system tap timeout.
        delayMillis = tapTimeout;
        scrollState.duration = scrollState.rampUpDuration = 500;
    }

    public AutoScrollListener(final ScrollableListView listView)
    {
        // Both fields hold the same object, typed once as ListView and once as ScrollableListView.
        this.listView = this.listWrapper = listView;
    }

    /**
     * Returns the signed scroll velocity for a pointer coordinate on one axis,
     * or 0 when the pointer does not ask for scrolling.
     */
    public final float computeTargetVelocity(float pointerCoord, float viewportSize, float scrollSize, int direction)
    {
        float startToEdge;
        float scrollDistance,ramp;
        // Edge depth is a share of the viewport, capped by maxScroll: a 1000 px viewport with
        // ratio 0.2 gives a 200 px edge.
        startToEdge = clamp(edgeRatio[direction] * viewportSize, 0, maxScroll[direction]);
        // Far edge minus near edge: positive scrolls toward the end, negative toward the start. A
        // pointer at 950 of 1000 gives 0.75 - 0 = 0.75.
        scrollDistance = computeEdgeScale(viewportSize - pointerCoord, startToEdge) - computeEdgeScale(pointerCoord, startToEdge);
        // The interpolator sees only the magnitude and the sign is restored; the default
        // AccelerateInterpolator turns 0.75 into 0.5625.
        if (scrollDistance < 0) ramp = clamp(-interpolator.getInterpolation(-scrollDistance), -1, 1);
        else if (scrollDistance > 0) ramp = clamp(interpolator.getInterpolation(scrollDistance), -1, 1);
        else ramp = 0f;
        if (ramp == 0f) return 0f; // no scrolling needed
        float accel = acceleration[direction], minVel = minVelocity[direction], maxVel = maxVelocity[direction];
        // scale by the size of the scrolled view
        accel *= scrollSize;
        // The magnitude is kept within [minVel, maxVel] and the sign reapplied, so any nonzero
        // ramp scrolls at least minVel.
        return ramp > 0f ? clamp(ramp * accel, minVel, maxVel) : -clamp(-ramp * accel, minVel, maxVel);
    }

    /**
     * Returns how deep coord lies in an edge of the given size, depending on the edge type;
     * 0 when it does not lie in one.
     */
    public final float computeEdgeScale(final float coord,final float edgeSize)
    {
        // A zero edge size never scrolls and never divides by zero.
        if (edgeSize != 0f) switch (edgeType)
        {
        case EDGE_NONE:
        case EDGE_ABSOLUTE: {
            // Depth falls from 1 at the view border to 0 at edgeSize; coord 50 in a 200 px edge
            // gives 0.75.
            if (coord < edgeSize) {
                if (coord >= 0) return 1f - coord / edgeSize;
                // keep full speed past the edge once scrolling is running
                if (animating && edgeType == EDGE_ABSOLUTE) return 1f;
            }
        } break;
        // Coord -100 with a 200 px edge gives 0.5; values pass 1 beyond one edge length and are
        // clamped after interpolation.
        case EDGE_RELATIVE: {
            // points inside the view don't scroll, points outside scroll faster the further out they are
            if (coord < 0)
                return coord / -edgeSize;
        } break;
        } return 0f; // no scrolling outside the edges area
    }

    // Called when the pointer is released or the gesture is cancelled.
    public final void runAnimation()
    {
        // While a scroll is in progress, only animating is cleared and the scroll state is left as
        // is.
        if (inProgress)
        {
            animating = false;
            return;
        }
         ScrollState ss = scrollState;
         long now = AnimationUtils.currentAnimationTimeMillis();
         int t = (int)(now - ss.startTime);
         // A start time later than now counts as 0 elapsed.
         t = t > ss.duration ? ss.duration : t < 0 ? 0 : t; // clamp
         ss.elapsed = t;
         ss.velocity = ss.velocityAt(now);
         ss.lastTime = now;
    }

    /** Whether the list can still scroll in the vertical direction of the current velocity. */
    public final boolean canScrollInDirection()
    {
        final ScrollState ss = scrollState;
        // Yields -1, 0 or 1. For a zero velocity 0/0 is NaN, and casting NaN to int gives 0.
        final int vdir = (int)(ss.velocityY / Math.abs(ss.velocityY)),
                  hdir = (int)(ss.velocityX / Math.abs(ss.velocityX));
        // direction == 0 happens when there is no vertical velocity
        if (vdir == 0) return false;
        final ScrollableListView view = this.listWrapper;
        final int itemCount = view.getCount();
        if (itemCount == 0) return false;
        final int childCount = view.getChildCount(),
                  firstVisible = view.getFirstVisiblePosition();

        // Forward: items past the last visible one, or the last child reaches below the bottom.
        // Backward: items before the first, or the first child starts above the top.
        return vdir > 0 ? firstVisible + childCount < itemCount || view.getChildAt(childCount - 1).getBottom() > view.getHeight() : vdir < 0 && (firstVisible > 0 || view.getChildAt(0).getTop() < 0);
    }

    @Override
    public final boolean onTouch(View view,MotionEvent me)
    {
        if (!this.enabled) return false;
        // UP and CANCEL fall through to default; DOWN leaves the switch so the first touch is
        // evaluated like a move.
        switch (me.getActionMasked())
        {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: runAnimation();
        default: return false;
        case MotionEvent.ACTION_MOVE: break;
        case MotionEvent.ACTION_DOWN:
            pointerDown = true;
            scrollStarted = false;
        } // last 2 cases are needed
        // Viewport size comes from the touched view, scroll size from listView; results are signed
        // px/ms per axis.
        float dx = computeTargetVelocity(me.getX(),view.getWidth(),listView.getWidth(),HORIZONTAL),
              dy = computeTargetVelocity(me.getY(),view.getHeight(),listView.getHeight(),VERTICAL);
        // set x/yVelocity of scroll state to dx & dy
        ScrollState ss = this.scrollState;
        ss.velocityX = dx;
        ss.velocityY = dy;
        // start to scroll if needed
        if (!animating && canScrollInDirection())
        {
            // Created on first need and reused for every later gesture.
            if (scrollRunnable == null) scrollRunnable = new ScrollRunnable(2,this);
            animating = true;
            inProgress = true;
            // Only the first start after ACTION_DOWN waits; scrollStarted stays true for the rest
            // of the gesture.
            if (!scrollStarted && delayMillis > 0)
                listView.postOnAnimationDelayed(scrollRunnable,delayMillis);
            else
                scrollRunnable.run();
            scrollStarted = true;
        }
        // Always false, so the list still handles every event itself.
        return false;
    }
}
