/*
 * Scroll listener that keeps a TabLayout in step with a RecyclerView through RecyclerTabSync. The
 * sync maps a list position to a section index and remembers which tab is selected.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ui.tabs.RecyclerTabSync;
import ui.tabs.ScrollState;

/**
 * While the user drags the list, selects the tab of the section whose item is first in sight.
 */
public final class SyncScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerTabSync sync;

    public SyncScrollListener(RecyclerTabSync sync) {
        this.sync = sync;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only drag scrolls act; settling or programmatic scrolls leave the tab alone.
        if (sync.getScrollState() != ScrollState.DRAGGING) {
            return;
        }
        int section = sync.findOffsetIndex(sync.getLayoutManager().findFirstVisibleItemPosition());
        TabLayout tabLayout = sync.tabLayout;
        // The last offset is the end of the list, which has no tab.
        if (section >= 0 && section < tabLayout.tabs.size() && section != sync.getSelectedPosition()) {
            // Recording the new position before selecting stops the comparison above from firing
            // again on later scroll events within the same section.
            sync.setSelectedPosition(section);
            tabLayout.selectTab((TabLayout.Tab) tabLayout.tabs.get(section));
        }
    }
}
