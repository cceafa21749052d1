/*
 * Stand-in for the AndroidX WindowInsetsCompat over the platform WindowInsets.
 */
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    /**
     * AndroidX has getInsets on WindowInsetsCompat itself; here only Impl has it.
     */
    public static final class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the given types (WindowInsets.Type bits). */
        public Insets getInsets(int typeMask) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new Insets(i.left, i.top, i.right, i.bottom);
        }
    }
}
