/*
 * Stand-in for the AndroidX fragment transaction under its readable names; the same as a_2.
 */
package fragments;

import Y.Q_2;
import Y.a_2;
import Y.s_2;

public final class FragmentBatch extends a_2 {
    public FragmentBatch(FragmentStore manager) {
        super(manager);
    }

    public void attach(s_2 fragment) {
        b(new Q_2(7, fragment));
    }

    public void detach(s_2 fragment) {
        e(fragment);
    }

    public void commit(boolean allowStateLoss) {
        d(allowStateLoss);
    }
}
