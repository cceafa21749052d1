/*
 * Stand-in for the AndroidX fragment transaction: a list of ops that its manager runs.
 */
package Y;

import java.util.ArrayList;

public class a_2 {
    public final K_2 p;
    /** Added to the back stack; never set here. */
    public boolean g;
    public final ArrayList<Q_2> ops = new ArrayList<>();

    public a_2(K_2 manager) {
        this.p = manager;
    }

    public final void b(Q_2 op) {
        ops.add(op);
    }

    public final void add(int containerId, s_2 fragment, String tag, int cmd) {
        Q_2 op = new Q_2(cmd, fragment);
        op.containerId = containerId;
        op.tag = tag;
        b(op);
    }

    /** Detach. */
    public final void e(s_2 fragment) {
        b(new Q_2(6, fragment));
    }

    /** Commit: runs the ops now. */
    public final void d(boolean allowStateLoss) {
        p.z(this, allowStateLoss);
    }
}
