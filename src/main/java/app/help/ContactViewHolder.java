package app.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its two TextView fields are assigned by ContactAdapter.onCreateViewHolder after construction.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView detailView;

    public ContactViewHolder(View view) {
        super(view);
    }
}
