package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import res.StyleableAttributes;

public class ScaleRelativeLayout extends RelativeLayout {
    /**
     * Each inflated instance keeps its own design ratio.
     */
    public int designHeight = 360;
    public int designWidth = 640;

    public ScaleRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttributes.ScaleRelativeLayout);
        designWidth = obtainStyledAttributes.getInt(0, 640);
        // The height defaults to 640 here, not the initial 360.
        designHeight = obtainStyledAttributes.getInt(1, 640);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (designHeight == designWidth) {
            super.onMeasure(i, i);
        }
        int size = MeasureSpec.getSize(i);
        int size2 = MeasureSpec.getSize(i2);
        // Fit the design aspect ratio inside the available width and height
        int scaledHeight = (int) (((float) (designHeight * size)) / ((float) designWidth));
        // Example: design 640x360 with width 1080 gives height 607. If only 500 is available, the
        // height stays 500 and the width becomes 640*500/360 = 888.
        if (scaledHeight > size2) {
            size = (int) (((float) (designWidth * size2)) / ((float) designHeight));
        } else {
            size2 = scaledHeight;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the fitted size is imposed on the layout.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, 1073741824), MeasureSpec.makeMeasureSpec(size2, 1073741824));
    }
}
