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
        RecyclerView rv = recyclerView;
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if ((vertical() ? c.getBottom() - rv.getScrollY() : c.getRight() - rv.getScrollX()) > 0) return i;
        }
        return -1;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) recyclerView.scrollToChild(position, offset);
    }
}
