/*
 * Stand-in for one op of an AndroidX fragment transaction: cmd 1 add, 6 detach, 7 attach.
 */
package Y;

public final class Q_2 {
    public final int cmd;
    public final s_2 fragment;
    public int containerId;
    public String tag;

    public Q_2(int cmd, s_2 fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
