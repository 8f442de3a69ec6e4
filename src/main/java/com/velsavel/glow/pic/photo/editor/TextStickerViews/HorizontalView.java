/*
 * Lays an adapter's rows side by side and shows only the slice that currentX scrolls into view.
 * Each layout pass measures every row, works out how far the strip can scroll, clamps the offset
 * and adds back only the visible rows as children. Rows are built once and kept in rows until
 * setAdapter swaps the adapter. Touches reach the rows first, then the gesture detector, whose
 * listener is given this view and drives currentX and scroller. While a fling runs, each pass
 * reads the scroller's position and posts another layout, so the motion is a chain of layout
 * passes.
 */
package com.velsavel.glow.pic.photo.editor.TextStickerViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import app.sticker.HorizontalGestureListener;

import java.util.ArrayList;

/**
 * Horizontal list of an adapter's rows (the text screen's fonts), scrolled and flung by
 * HorizontalGestureListener. Only rows in view are children; leftViewIndex is the last row
 * scrolled out on the left (-1 for none), so child i is row leftViewIndex + 1 + i.
 */
public class HorizontalView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Pixels the strip is scrolled to the left; onLayout clamps it to 0..maxX on every pass.
     */
    public int currentX;
    public int maxX;
    /**
     * Reset to -1 and recomputed on every layout pass, so it is only current right after onLayout.
     */
    public int leftViewIndex = -1;
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;
    /** Every row's view, made once per adapter. */
    public final ArrayList<View> rows = new ArrayList<>();

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Cached rows are indexed by position, so rows left from the old adapter would be shown in
        // place of the new adapter's rows.
        this.rows.clear();
        this.currentX = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Rows are not selectable. */
    @Override
    public void setSelection(int position) {
    }

    /**
     * Moves to the scroller's position while it runs, keeps currentX within 0 to maxX (the rows'
     * width beyond the view's) and lays out the rows that are in view.
     */
    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }
        // computeScrollOffset advances the scroller and reports whether it is still running; only
        // then does the scroller decide currentX.
        if (this.scroller.computeScrollOffset()) {
            this.currentX = this.scroller.getCurrX();
        }
        int width = right - left;
        int height = bottom - top;
        int total = 0;
        for (int i = 0; i < this.adapter.getCount(); i++) {
            // Rows are created lazily in position order, so rows.size() is always the next
            // position to build; getView gets no recycled view, and the row is kept from then on.
            if (i == this.rows.size()) {
                this.rows.add(this.adapter.getView(i, null, this));
            }
            View row = this.rows.get(i);
            row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            total += row.getMeasuredWidth();
        }
        // Example: five rows 100 wide in a view 250 wide give total 500 and maxX 250; rows
        // narrower than the view give 0, so the strip cannot scroll.
        this.maxX = Math.max(0, total - width);
        if (this.currentX < 0 || this.currentX > this.maxX) {
            this.currentX = Math.max(0, Math.min(this.currentX, this.maxX));
            // Stopping the scroller at an edge ends the chain of posted layouts instead of letting
            // a fling push past the edge.
            this.scroller.forceFinished(true);
        }
        // Children are rebuilt on every pass; addViewInLayout attaches them without requesting
        // another layout.
        removeAllViewsInLayout();
        this.leftViewIndex = -1;
        int x = -this.currentX;
        // Example with the numbers above and currentX 120: row 0 spans -120..-20 and only sets
        // leftViewIndex to 0; rows 1 to 3 are laid at -20, 80 and 180; x reaches 280, past 250,
        // and the loop stops.
        for (int i = 0; i < this.adapter.getCount() && x < width; i++) {
            View row = this.rows.get(i);
            int w = row.getMeasuredWidth();
            if (x + w <= 0) {
                this.leftViewIndex = i;
            } else {
                // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
                addViewInLayout(row, -1, new LayoutParams(-2, -1), true);
                row.layout(x, 0, x + w, height);
            }
            x += w;
        }
        if (!this.scroller.isFinished()) {
            // Posting keeps the request out of the pass that is running; each following pass posts
            // again until the scroller finishes.
            post(this::requestLayout);
        }
    }

    /** Children see the touch first; the gesture detector always sees it too. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean handled = super.dispatchTouchEvent(motionEvent);
        // The bitwise | evaluates both sides, so the detector gets the event even when a child has
        // already handled it.
        return this.gestureDetector.onTouchEvent(motionEvent) | handled;
    }
}
