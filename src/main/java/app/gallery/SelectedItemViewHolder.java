/*
 * Holds the thumbnail, remove button and click area of one selected-image cell, set by
 * SelectedItemAdapter after inflation.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectedItemViewHolder extends RecyclerView.ViewHolder {
    public View clickArea;
    public ImageView removeButton;
    public ImageView thumbnail;
    public View itemView;

    public SelectedItemViewHolder(View view) {
        super(view);
    }
}
