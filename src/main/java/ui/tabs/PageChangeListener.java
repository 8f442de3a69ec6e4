package ui.tabs;

import com.google.android.material.tabs.TabLayout;

import s5.e_2;

/**
 * A tab chosen while the list is at rest scrolls the list so the tab's section comes first.
 */
public final class PageChangeListener implements TabLayout.OnTabSelectedListener {
    public final RecyclerTabSync sync;

    public PageChangeListener(RecyclerTabSync sync) {
        this.sync = sync;
    }

    @Override
    public final void onTabSelected(e_2 tab) {
        sync.setSelectedPosition(tab.d);
        if (sync.getScrollState() == ScrollState.IDLE) {
            sync.getLayoutManager().scrollToPositionWithOffset(sync.getOffsets().get(tab.d), 0);
        }
    }
}
