/*
 * Stand-in for the AndroidX RecyclerView: shows every item of its adapter in a scrolling list.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

    public void setAdapter(Adapter adapter) {
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item gets its own holder and is bound once; AndroidX binds only visible items
            // and recycles holders.
            ViewHolder holder = adapter.onCreateViewHolder(items);
            adapter.onBindViewHolder(holder, i);
            items.addView(holder.itemView);
        }
    }

    /** Makes a holder for a parent, binds it to a position, and counts the items. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /**
         * AndroidX also passes a viewType.
         */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
