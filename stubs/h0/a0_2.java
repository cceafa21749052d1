/*
 * Stand-in for the AndroidX RecyclerView view holder.
 */
package h0;

import android.view.View;

public class a0_2 {
    public final View a;

    public a0_2(View itemView) {
        this.a = itemView;
    }
}
