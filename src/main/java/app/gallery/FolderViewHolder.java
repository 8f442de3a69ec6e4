/*
 * Holds the views of one folder row; FolderAdapter fills these fields by hand after inflating.
 */
package app.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public View clickArea;
    public ImageView imageView;
    /**
     * Hides the base class itemView field of the same name.
     */
    public View itemView;
    public TextView nameText;

    public FolderViewHolder(View view) {
        super(view);
    }
}
