/*
 * A RelativeLayout that measures itself to the largest size that fits the available width and
 * height at the designWidth:designHeight ratio read from its XML attributes.
 */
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
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttributes.ScaleRelativeLayout);
        // Index 0 is the width and index 1 the height, and both default to 640. With neither
        // attribute set the ratio is square, since these reads always replace the 640x360 initial
        // values.
        designWidth = typedArray.getInt(0, 640);
        designHeight = typedArray.getInt(1, 640);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (designHeight == designWidth) {
            // For a square ratio, the width spec is also passed as the height here. The fit below
            // still runs and measures again.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Fit the design aspect ratio inside the available width and height
        int scaledHeight = (int) (((float) (designHeight * width)) / ((float) designWidth));
        if (scaledHeight > height) {
            width = (int) (((float) (designWidth * height)) / ((float) designHeight));
        } else {
            height = scaledHeight;
        }
        // MeasureSpec.EXACTLY imposes the fitted size on the layout.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
