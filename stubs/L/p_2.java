/*
 * Stand-in for the AndroidX OnApplyWindowInsetsListener.
 */
package L;

import android.view.View;

public interface p_2 {
    u0_2 k(View view, u0_2 insets);
}
