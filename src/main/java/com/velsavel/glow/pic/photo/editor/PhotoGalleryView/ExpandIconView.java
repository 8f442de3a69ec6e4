/*
 * Custom view that draws a white chevron from two round-capped lines scaled to its own size.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tray header's arrow: a chevron pointing up, toward where the tray opens.
 */
public class ExpandIconView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        // A 4 dp stroke, converted to pixels by the screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The lines meet at the centre, 40% down, and end 60% down at a quarter and three quarters
        // across. A 100x50 view draws (25,30) to (50,20) to (75,30).
        canvas.drawLine(w * 0.25f, h * 0.6f, w * 0.5f, h * 0.4f, paint);
        canvas.drawLine(w * 0.5f, h * 0.4f, w * 0.75f, h * 0.6f, paint);
    }
}
