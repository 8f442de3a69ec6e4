// Stand-in for AndroidX LinearLayoutManager: rows in one column (orientation 1) or one row (0).
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    int spans() {
        return 1;
    }

    @Override
    boolean vertical() {
        return orientation == 1;
    }

    /** First row whose far edge is past the scroll offset, or -1 when empty. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Returns the child index as the position; AndroidX returns the adapter position of
            // that child.
            if ((vertical() ? child.getBottom() - recyclerView.getScrollY() : child.getRight() - recyclerView.getScrollX()) > 0) return i;
        }
        return -1;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) recyclerView.scrollToChild(position, offset);
    }
}
