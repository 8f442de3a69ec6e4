/*
 * Keeps a view offset from its laid-out position, by targetTop vertically and by zero
 * horizontally.
 */
package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class OffsetHelper {
    public final View view;
    public int targetTop;
    public int layoutLeft;
    public int layoutTop;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Shifts only by the difference from the current offset; e.g. layoutTop 100, top 110 and
        // targetTop 30 give a shift of 20, leaving the top at 130.
        ViewCompat.offsetTopAndBottom(this.view, this.targetTop - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
    }
}
