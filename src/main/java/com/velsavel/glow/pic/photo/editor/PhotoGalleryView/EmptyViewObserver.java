/*
 * Adapter observer that runs the behaviour picked by its code on every onChanged. Only code 1
 * acts, treating target as an EmptyRecyclerView.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter observer chosen by code. 1: shows the EmptyRecyclerView's emptyView, and hides the list,
 * while its adapter has no items.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int code;

    public EmptyViewObserver(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    public final void update() {
        switch (code) {
            case 1:
                EmptyRecyclerView list = (EmptyRecyclerView) target;
                // Nothing happens until both an empty view and an adapter are set.
                if (list.emptyView != null && list.getAdapter() != null) {
                    boolean empty = list.getAdapter().getItemCount() == 0;
                    list.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    // The list and the empty view always take opposite visibilities.
                    list.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                return;
            default:
        }
    }

    @Override
    public final void onChanged() {
        // Only full data-set changes are handled. Range notifications such as notifyItemInserted
        // don't call onChanged, so they leave both views as they are.
        update();
    }
}
