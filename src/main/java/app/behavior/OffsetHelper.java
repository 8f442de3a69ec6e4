package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class OffsetHelper {
    public final View view;
    public int targetTop;
    public int layoutLeft;
    public int layoutTop;

    public OffsetHelper(View view2) {
        this.view = view2;
    }

    /**
     * Shifts by the distance from the wanted position: with layoutTop 100, top 110 and targetTop
     * 30, the view moves down 20; left returns to layoutLeft.
     */
    public final void applyOffsets() {
        View view2 = this.view;
        ViewCompat.offsetTopAndBottom(view2, this.targetTop - (view2.getTop() - this.layoutTop));
        View view3 = this.view;
        ViewCompat.offsetLeftAndRight(view3, 0 - (view3.getLeft() - this.layoutLeft));
    }
}
