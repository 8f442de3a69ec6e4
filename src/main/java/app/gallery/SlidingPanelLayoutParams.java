/*
 * Layout parameters for children of a sliding panel, adding a weighted flag to the margin
 * parameters.
 */
package app.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SlidingPanelLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Holds the single android layout_weight attribute id.
     */
    public static final int[] attrs = {android.R.attr.layout_weight};
    public boolean weighted;

    public SlidingPanelLayoutParams(int width, int height) {
        super(width, height);
    }

    public SlidingPanelLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The copy constructors let any plain or margin LayoutParams be converted, keeping its sizes
     * and, for margin ones, its margins.
     */
    public SlidingPanelLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public SlidingPanelLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
