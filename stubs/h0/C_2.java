/*
 * Stand-in for the AndroidX RecyclerView adapter: a() item count, d(parent) makes a holder,
 * c(holder, position) binds it.
 */
package h0;

import android.view.ViewGroup;

public abstract class C_2 {
    public abstract int a();

    public abstract void c(a0_2 holder, int position);

    public abstract a0_2 d(ViewGroup parent);
}
