// Stand-in for AndroidX RecyclerView.ViewHolder: the row view an adapter binds.
package recycler;

import android.view.View;

/** Holds one row; itemViewType is the type it was created for. */
public class RecyclerViewHolder {
    public final View itemView;
    public int itemViewType;

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
