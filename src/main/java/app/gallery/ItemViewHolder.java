/*
 * Holds the views of one image cell, filled in by ItemAdapter after inflation; itemView hides the
 * base class field.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public View clickArea;
    public ImageView imageView;
    public View itemView;
    public TextView nameText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
