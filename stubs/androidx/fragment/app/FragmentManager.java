/*
 * Stand-in for the AndroidX fragment manager: hands on to the platform's FragmentManager.
 */
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) platform.findFragmentByTag(tag);
    }

    /** Runs a record now, each op as its own platform transaction, so they take effect in order. */
    public final void execSingleAction(FragmentTransaction record, boolean allowStateLoss) {
        for (FragmentTransaction.Op op : record.ops) {
            android.app.FragmentTransaction t = platform.beginTransaction();
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD: t.add(op.containerId, op.fragment, op.tag); break;
                case FragmentTransaction.OP_DETACH: t.detach(op.fragment); break;
                case FragmentTransaction.OP_ATTACH: t.attach(op.fragment); break;
                default: throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
            // Each op commits alone, so one that fails leaves the earlier ops applied; an AndroidX
            // transaction commits its ops together.
            if (allowStateLoss) t.commitNowAllowingStateLoss();
            else t.commitNow();
        }
        record.ops.clear();
    }
}
