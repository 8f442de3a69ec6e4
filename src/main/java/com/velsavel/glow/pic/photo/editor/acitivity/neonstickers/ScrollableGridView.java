/*
 * Changes only how the grid is measured. The width spec passes through unchanged, while the height
 * is always offered as a very large AT_MOST bound. As a result the grid reports the height of all
 * its rows and never scrolls by itself.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that takes the full height of its rows, so several grids scroll together inside one
 * ScrollView.
 */
public class ScrollableGridView extends GridView {

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can carry lets the grid measure every row.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
