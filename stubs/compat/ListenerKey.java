/*
 * Stand-in for a small library key that holds two objects.
 */
package compat;

public final class ListenerKey {
    public final int kind;
    public final boolean flag;
    public Object first, second;

    public ListenerKey(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
