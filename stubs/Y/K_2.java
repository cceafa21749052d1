/*
 * Stand-in for the AndroidX fragment manager: hands on to the platform's FragmentManager.
 */
package Y;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class K_2 {
    public final FragmentManager platform;

    public K_2(FragmentManager platform) {
        this.platform = platform;
    }

    /** Runs a record now, each op as its own platform transaction, so they take effect in order. */
    public final void z(a_2 record, boolean allowStateLoss) {
        for (Q_2 op : record.ops) {
            FragmentTransaction t = platform.beginTransaction();
            switch (op.cmd) {
                case 1: t.add(op.containerId, op.fragment, op.tag); break;
                case 6: t.detach(op.fragment); break;
                case 7: t.attach(op.fragment); break;
                default: throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
            if (allowStateLoss) t.commitNowAllowingStateLoss();
            else t.commitNow();
        }
        record.ops.clear();
    }
}
