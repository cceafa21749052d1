package app.help;

import android.view.View;
import android.widget.TextView;

import h0.a0_2;

/**
 * Its two TextView fields are assigned by ContactAdapter.d after construction.
 */
public final class ContactViewHolder extends a0_2 {

    public TextView nameView;
    public TextView detailView;

    public ContactViewHolder(View view) {
        super(view);
    }
}
