/*
 * Stand-in for the AndroidX fragment manager under its readable name; the same manager as K_2.
 */
package fragments;

import android.app.FragmentManager;

import Y.K_2;
import Y.s_2;

public final class FragmentStore extends K_2 {
    public FragmentStore(FragmentManager platform) {
        super(platform);
    }

    public s_2 findFragmentByTag(String tag) {
        return (s_2) platform.findFragmentByTag(tag);
    }
}
