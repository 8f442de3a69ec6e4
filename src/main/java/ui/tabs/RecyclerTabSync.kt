/*
 * Keeps a TabLayout in step with a RecyclerView that uses a LinearLayoutManager. findOffsetIndex
 * maps an adapter position to a tab index through the offsets list. The scroll callback and page
 * listener receive this instance, so they share its mutable state.
 */
package ui.tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import callbacks.TabChangeCallback
import listeners.ScrollCallback

internal class RecyclerTabSync(
    @JvmField val tabLayout: TabLayout,
    @JvmField val recyclerView: RecyclerView,
    val offsets: ArrayList<Int>,
    tabChangeCallback: TabChangeCallback?
) {
    var scrollState = ScrollState.IDLE

    /**
     * This is passed before later properties such as layoutManager are initialized.
     */
    @JvmField val scrollCallback = ScrollCallback(1, this)

    var selectedPosition = 0

    @JvmField val pageChangeListener = PageChangeListener(this)

    @JvmField var ignoreUpdates = false

    /**
     * Property initializers run in order, so both listeners already exist when this throws for a
     * missing or non-linear layout manager.
     */
    val layoutManager: LinearLayoutManager =
        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.layoutManager as LinearLayoutManager
        } else {
            throw IllegalArgumentException("Only LinearLayoutManager is supported.")
        }

    @JvmField val indicatorHolder = IndicatorHolder().apply {
        state = IndicatorState.INITIAL
    }

    // Index of the last offset that is not greater than position, or -1 if there is none.
    fun findOffsetIndex(position: Int): Int {
        var offsetIndex = -1
        // With no early exit, offsets [0, 5, 12] give index 1 for position 7 and index 2 for
        // position 12. An empty list gives -1.
        offsets.forEachIndexed { index, offset ->
            if (position >= offset) {
                offsetIndex = index
            }
        }
        return offsetIndex
    }
}
