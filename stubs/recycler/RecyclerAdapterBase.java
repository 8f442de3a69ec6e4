// Stand-in for AndroidX RecyclerView.Adapter (shrunk name h1.f0_2): item count, holders, notifies.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of the RecyclerView replacement; observers hear every notify. */
public abstract class RecyclerAdapterBase {
    public final RecyclerView.AdapterDataObservable observable = new RecyclerView.AdapterDataObservable();

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
