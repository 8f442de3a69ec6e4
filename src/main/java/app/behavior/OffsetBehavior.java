/*
 * Lays out a CoordinatorLayout child normally and then moves it by a stored top offset, keeping
 * the child's laid-out position in an OffsetHelper created on the first layout. An offset
 * requested before the helper exists waits in pendingOffset and is applied at the next layout.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetBehavior extends CoordinatorLayout.Behavior {
    /**
     * Offset to apply at the next layout; reset to 0 once applied, so 0 means nothing is pending.
     */
    public int pendingOffset = 0;
    public OffsetHelper offsetHelper;



    public OffsetBehavior() {
    }

    public OffsetBehavior(int flags) {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        // Records the fresh layout position as the baseline before reapplying, because layout
        // resets the view's top and left and the helper measures its offsets from these values.
        this.offsetHelper.layoutTop = this.offsetHelper.view.getTop();
        this.offsetHelper.layoutLeft = this.offsetHelper.view.getLeft();
        this.offsetHelper.applyOffsets();
        // Example: pendingOffset 40 with targetTop 0 sets targetTop to 40 and moves the view 40 px
        // below its layout top.
        int pending = this.pendingOffset;
        if (pending != 0) {
            if (this.offsetHelper.targetTop != pending) {
                this.offsetHelper.targetTop = pending;
                this.offsetHelper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
