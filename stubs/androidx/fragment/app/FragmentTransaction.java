/*
 * Stand-in for the AndroidX fragment transaction: a list of ops that its manager runs.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_DETACH = 6;
    public static final int OP_ATTACH = 7;

    public final FragmentManager mManager;
    /** Added to the back stack; never set here. */
    public boolean mAddToBackStack;
    public final ArrayList<Op> ops = new ArrayList<>();

    public FragmentTransaction(FragmentManager manager) {
        this.mManager = manager;
    }

    public final void addOp(Op op) {
        ops.add(op);
    }

    public final void add(int containerId, Fragment fragment, String tag, int cmd) {
        Op op = new Op(cmd, fragment);
        op.containerId = containerId;
        op.tag = tag;
        addOp(op);
    }

    public final void attach(Fragment fragment) {
        addOp(new Op(OP_ATTACH, fragment));
    }

    public final void detach(Fragment fragment) {
        addOp(new Op(OP_DETACH, fragment));
    }

    /** Runs the ops now. */
    public final void commit(boolean allowStateLoss) {
        // Runs the ops at once, like AndroidX commitNow; AndroidX's commit only schedules them.
        mManager.execSingleAction(this, allowStateLoss);
    }

    /** One op: cmd OP_ADD, OP_DETACH or OP_ATTACH. */
    public static final class Op {
        public final int cmd;
        public final Fragment fragment;
        public int containerId;
        public String tag;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
