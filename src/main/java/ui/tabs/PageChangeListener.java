/*
 * Keeps a RecyclerTabSync in step with tab picks. Every pick updates the selected position. The
 * list jumps only when ScrollCallback has marked it IDLE.
 */
package ui.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab chosen while the list is at rest scrolls the list so the tab's section comes first.
 */
public final class PageChangeListener implements TabLayout.OnTabSelectedListener {
    public final RecyclerTabSync sync;

    public PageChangeListener(RecyclerTabSync sync) {
        this.sync = sync;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        sync.setSelectedPosition(tab.position);
        // Jumping while the list moves would pull it away from the user's drag, so in that case
        // only the selection changes.
        if (sync.getScrollState() == ScrollState.IDLE) {
            // Example: with offsets [0, 12, 30], picking tab 2 puts list row 30 at the top, with
            // an offset of 0.
            sync.getLayoutManager().scrollToPositionWithOffset(sync.getOffsets().get(tab.position), 0);
        }
    }
}
