/*
 * Stand-in for the AndroidX WindowInsetsCompat over the platform WindowInsets.
 */
package L;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.EdgeInsets;

public final class u0_2 {
    public final Impl a;

    public u0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the given types (WindowInsets.Type bits). */
        public EdgeInsets f(int typeMask) {
            Insets i = insets.getInsets(typeMask);
            return new EdgeInsets(i.left, i.top, i.right, i.bottom);
        }
    }
}
