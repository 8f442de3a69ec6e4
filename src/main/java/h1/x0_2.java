package h1;

import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.EmptyRecyclerView;

/**
 * Adapter observer chosen by code. 1: shows the EmptyRecyclerView's emptyView, and hides the list,
 * while its adapter has no items.
 */
public final class x0_2 extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int code;

    public x0_2(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    public final void a() {
        switch (code) {
            case 1:
                EmptyRecyclerView list = (EmptyRecyclerView) target;
                if (list.emptyView != null && list.getAdapter() != null) {
                    boolean empty = list.getAdapter().getItemCount() == 0;
                    list.emptyView.setVisibility(empty ? 0 : 8);
                    list.setVisibility(empty ? 8 : 0);
                }
                return;
            default:
        }
    }

    @Override
    public final void onChanged() {
        a();
    }
}
