package app.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * All views are assigned by ContactAdapter.onCreateViewHolder after construction; separatorView is hidden together
 * with emailView.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView descriptionView;
    public TextView emailView;
    public TextView phoneView;
    public ImageView rankView;
    public ImageView separatorView;
    public TextView subtitleView;
    public TextView titleView;

    public DetailViewHolder(View view) {
        super(view);
    }
}
