/*
 * Stand-in for the AndroidX ViewCompat's insets listener, over the platform's.
 */
package views;

import android.view.View;

import L.p_2;
import L.u0_2;

public final class InsetsCompat {
    public static void setOnApplyWindowInsetsListener(View view, p_2 listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.k(v, new u0_2(insets)).a.insets);
    }
}
