package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/**
 * All fields start null. ItemAdapter.onCreateViewHolder assigns them after construction.
 */
public final class ItemViewHolder extends RecyclerViewHolder {
    public View clickArea;
    public ImageView imageView;
    public View itemView;
    public TextView nameText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
