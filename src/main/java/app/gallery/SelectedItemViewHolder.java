package app.gallery;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

/**
 * Fields are filled by SelectedItemAdapter.onCreateViewHolder.
 */
public final class SelectedItemViewHolder extends RecyclerViewHolder {
    public View clickArea;
    public ImageView removeButton;
    public ImageView thumbnail;
    public View itemView;

    public SelectedItemViewHolder(View view) {
        super(view);
    }
}
