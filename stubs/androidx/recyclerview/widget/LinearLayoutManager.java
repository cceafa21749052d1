/*
 * Stand-in for the AndroidX LinearLayoutManager: 0 horizontal, 1 vertical.
 */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    /**
     * AndroidX's constructors take a Context.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
