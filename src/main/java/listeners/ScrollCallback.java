/*
 * Forwards RecyclerView scroll-state changes to the target selected by code; any code other than 1
 * ignores them.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

import ui.tabs.RecyclerTabSync;
import ui.tabs.ScrollState;

/**
 * Scroll listener chosen by code. 1: keeps a RecyclerTabSync's scroll state (dragging while the
 * user moves the list, idle otherwise).
 */
public final class ScrollCallback extends RecyclerView.OnScrollListener {
    public final int code;
    public final Object target;

    public ScrollCallback(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (code) {
            case 1:
                ((RecyclerTabSync) target).setScrollState(newState == RecyclerView.SCROLL_STATE_IDLE ? ScrollState.IDLE : ScrollState.DRAGGING);
                break;
            default:
        }
    }
}
