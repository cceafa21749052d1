/*
 * Mutable timing record shared between an auto-scroll listener and its posted step; velocityAt
 * turns the timestamps into a speed factor from 0 to 1.
 */
package widget;

/**
 * Timing of one auto-scroll: a ramp up from startTime, and after a stop at lastTime a ramp down
 * from velocity over elapsed milliseconds.
 */
public final class ScrollState {
    public long startTime, lastTime, deltaTime;
    public int duration, rampUpDuration, elapsed;
    public float velocity, velocityX, velocityY;

    /** The share of the target velocity to apply at time now, from 0 to 1. */
    public final float velocityAt(long now) {
        if (now < startTime) return 0f;
        if (lastTime < 0 || now < lastTime) {
            // Example: startTime 1000, rampUpDuration 500 and now 1250 give 0.5; from 1500 on the
            // factor stays 1.
            return AutoScrollListener.clamp((now - startTime) / (float) rampUpDuration, 0f, 1f);
        }
        if (elapsed <= 0) return 0f;
        return velocity * (1f - AutoScrollListener.clamp((now - lastTime) / (float) elapsed, 0f, 1f));
    }
}
