/*
 * A RecyclerView that registers an EmptyViewObserver on each adapter it is given and calls the
 * observer's update at once. setEmptyView only stores the view in the public emptyView field.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public final EmptyViewObserver emptyObserver = new EmptyViewObserver(this, 1);
    public View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.observable.registerObserver(this.emptyObserver);
        }
        // This runs even when the adapter is null, so the observer is still updated when the
        // adapter is removed.
        this.emptyObserver.update();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
