// Stand-in for AndroidX RecyclerView: a scrolling ViewGroup that creates and binds a holder for
// every item of its adapter, lays them out as its layout manager says and re-binds on notifies.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    /** Scroll states: at rest, and being dragged by the user. */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public Adapter adapter;
    public LayoutManager layoutManager;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                adapter.onBindViewHolder(holders.get(i), i);
            }
        }
    };
    int contentSize;
    float lastTouch;
    boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null layout manager throws here, unlike RecyclerView, which accepts null.
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored in this stub; RecyclerView animates item changes with the animator it is given.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * Ignored here, unlike RecyclerView, which uses it to skip relayout when adapter changes keep
     * its size.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    /** Adds a scroll listener. */
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls so that this item comes first. */
    public void scrollToPosition(int position) {
        // Puts the item's leading edge at the start, clamped to the content, unlike
        // LinearLayoutManager, which scrolls the least needed to make the item visible.
        scrollToChild(position, 0);
    }

    /** Creates holders for new positions, re-binds the rest and drops those past the count. */
    void bindAll() {
        // Every item gets its own holder and child view, with no recycling and no limit to the
        // visible ones, unlike RecyclerView.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            if (i >= holders.size() || holders.get(i).itemViewType != type) {
                ViewHolder holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
                if (i < holders.size()) {
                    removeViewAt(i);
                    holders.set(i, holder);
                } else {
                    holders.add(holder);
                }
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                addView(holder.itemView, i, lp != null ? lp : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    boolean vertical() {
        return layoutManager == null || layoutManager.vertical();
    }

    int spans() {
        return layoutManager == null ? 1 : layoutManager.spans();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        int spans = spans();
        int along = 0, across = 0, rowSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (vertical()) {
                int cellW = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : w / spans;
                int cw = spans > 1 || lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(widthSpec, 0, lp.width);
                child.measure(cw, lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                rowSize = Math.max(rowSize, child.getMeasuredHeight());
                across = Math.max(across, spans > 1 ? w : child.getMeasuredWidth());
            } else {
                child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), getChildMeasureSpec(heightSpec, 0, lp.height));
                rowSize = child.getMeasuredWidth();
                across = Math.max(across, child.getMeasuredHeight());
            }
            if ((i + 1) % spans == 0 || i == getChildCount() - 1) {
                along += rowSize;
                rowSize = 0;
            }
        }
        contentSize = along;
        int mw = vertical() ? across : along, mh = vertical() ? along : across;
        setMeasuredDimension(resolveSize(mw, widthSpec), resolveSize(mh, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans(), pos = 0, rowSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (vertical()) {
                int x = (i % spans) * ((r - l) / spans);
                child.layout(x, pos, x + cw, pos + ch);
                rowSize = Math.max(rowSize, ch);
            } else {
                child.layout(pos, 0, pos + cw, ch);
                rowSize = cw;
            }
            if ((i + 1) % spans == 0 || i == getChildCount() - 1) {
                pos += rowSize;
                rowSize = 0;
            }
        }
    }

    int maxScroll() {
        return Math.max(0, contentSize - (vertical() ? getHeight() : getWidth()));
    }

    /** Scrolls by this distance along the list, within the content, and tells the listeners. */
    public void scrollByDistance(int distance) {
        // Moves this view's own scroll offset with scrollTo, whereas RecyclerView offsets its
        // children and leaves scrollTo unsupported, so getScrollX and getScrollY differ from the
        // real widget.
        int old = vertical() ? getScrollY() : getScrollX();
        int now = Math.max(0, Math.min(maxScroll(), old + distance));
        if (vertical()) scrollTo(0, now); else scrollTo(now, 0);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vertical() ? 0 : now - old, vertical() ? now - old : 0);
        }
    }

    void scrollToChild(int position, int offset) {
        if (position < 0 || position >= getChildCount()) return;
        View child = getChildAt(position);
        int target = (vertical() ? child.getTop() : child.getLeft()) - offset;
        scrollByDistance(target - (vertical() ? getScrollY() : getScrollX()));
    }

    void setScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float at = vertical() ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = at;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(at - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float at = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                scrollByDistance((int) (lastTouch - at));
                lastTouch = at;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift goes straight to idle, with no fling and no SCROLL_STATE_SETTLING, unlike
                // RecyclerView.
                if (dragging) setScrollState(SCROLL_STATE_IDLE);
                dragging = false;
                return true;
            default:
                lastTouch = at;
                return true;
        }
    }

    /** The adapter of the RecyclerView replacement; observers hear every notify. */
    public abstract static class Adapter {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    /** Holds one row; itemViewType is the type it was created for. */
    public static class ViewHolder {
        public final View itemView;
        public int itemViewType;

        /**
         * A null itemView is accepted here, unlike RecyclerView.ViewHolder, which throws
         * IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Places the adapter's rows: LinearLayoutManager, GridLayoutManager. */
    public abstract static class LayoutManager {
        public RecyclerView recyclerView;

        abstract int spans();

        abstract boolean vertical();
    }

    /** Stand-in for the row animator; rows change at once. */
    public abstract static class ItemAnimator {
    }

    /** Told of adapter changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Falls back to onChanged here; in RecyclerView this default does nothing.
            onChanged();
        }
    }

    /** The adapter's list of observers. */
    public static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemChanged(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(position, 1);
            }
        }
    }

    /** Told of scrolls: the new state (SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING); dx/dy the distance moved. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
