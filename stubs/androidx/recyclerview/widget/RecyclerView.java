/*
 * Stand-in for the AndroidX RecyclerView: shows every item of its adapter in a scrolling list.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import h0.C_2;
import h0.a0_2;

public class RecyclerView extends ScrollView {
    public final LinearLayout items;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items);
    }

    public void setHasFixedSize(boolean fixed) {
        // every item is laid out at once, so a fixed size changes nothing
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        items.setOrientation(manager.orientation);
    }

    public void setAdapter(C_2 adapter) {
        items.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            a0_2 holder = adapter.d(items);
            adapter.c(holder, i);
            items.addView(holder.a);
        }
    }
}
