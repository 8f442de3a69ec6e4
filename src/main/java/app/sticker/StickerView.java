/*
 * Draws one sticker bitmap through a Matrix and lets the user move it, pinch-scale it, rotate and
 * scale it from a corner handle, flip it, or ask for its deletion. setBitmap must run before any
 * touch, since onTouchEvent reads the bitmap; it resets the matrix, derives scale limits from the
 * view width, sizes the handles and centres the sticker. Each onDraw maps the four bitmap corners
 * through the matrix and places the delete, zoom, rotate and flip hit rects on them, so touches
 * are tested against the positions from the last draw. Gesture flags set on a down or a
 * second-finger down steer each following move until up or cancel. Delete, rotate and per-event
 * onTouchUp calls go to the optional StickerOperationListener.
 */
package app.sticker;

import app.ads.tasks.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.velsavel.glow.pic.photo.editor.R;

public final class StickerView extends AppCompatImageView
{
    /**
     * Pivot for pinch and corner-handle scaling and rotation; updateCenter sets it.
     */
    public final PointF center = new PointF();
    public int deleteHeight;
    public int deleteWidth;
    /**
     * Replaced in setBitmap; the pinch and corner-handle code refuse to scale past these limits.
     */
    public float maxScale = 1.2f;
    public float minScale = 0.5f;
    /**
     * Finger distance at the second-finger down, which every later pinch move compares against.
     */
    public float startDistance;
    /**
     * Set once, from the display metrics at construction; whether width and height are swapped
     * depends on AppUtils.SCREEN_ORIENTATION.
     */
    public final int viewWidth, viewHeight;

    /**
     * Modes 1 and any unlisted value keep the display's width and height, while 2 and 3 swap them.
     * Each branch returns so that the final fields are assigned exactly once on every path.
     */
    public StickerView(final Context context)
    {
        super(context, null);
        // This paint outlines the sticker while inEdit is true.
        this.strokePaint.setColor(getResources().getColor(R.color.color21));
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(4.0f);
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        final int mode = AppUtils.SCREEN_ORIENTATION;
        if (mode == 1)
        {
            this.viewWidth = displayMetrics.widthPixels;
            this.viewHeight = displayMetrics.heightPixels;
            return;
        }
        if (mode == 2)
        {
            this.viewWidth = displayMetrics.heightPixels;
            this.viewHeight = displayMetrics.widthPixels;
            return;
        }
        if (mode == 3)
        {
            this.viewWidth = displayMetrics.heightPixels;
            this.viewHeight = displayMetrics.widthPixels;
            return;
        }
        this.viewWidth = displayMetrics.widthPixels;
        this.viewHeight = displayMetrics.heightPixels;
    }

    /**
     * Only the first pointer is tested, and the edges count as inside.
     */
    public static boolean isInsideRect(final MotionEvent motionEvent, final Rect rect)
    {
        return motionEvent.getX(0) >= rect.left && motionEvent.getX(0) <= rect.right && motionEvent.getY(0) >= rect.top && motionEvent.getY(0) <= rect.bottom;
    }

    /**
     * Returns 0 unless exactly two pointers are down; fingers at (0,0) and (30,40) give 50.
     */
    public static float getPinchDistance(final MotionEvent motionEvent)
    {
        if (motionEvent.getPointerCount() == 2)
        {
            final float dx = motionEvent.getX(0) - motionEvent.getX(1);
            final float dy = motionEvent.getY(0) - motionEvent.getY(1);
            return (float)Math.sqrt(dx * dx + dy * dy);
        }
        return 0.0f;
    }

    public final float distanceToCenter(final MotionEvent motionEvent)
    {
        return (float)Math.hypot(motionEvent.getX(0) - this.center.x, motionEvent.getY(0) - this.center.y);
    }

    /**
     * Grows zoomRect by 20 px on each side, so with zoomRect.left at 100 a touch at x = 80 still
     * counts.
     */
    public final boolean isInsideZoomArea(final MotionEvent motionEvent)
    {
        return motionEvent.getX(0) >= this.zoomRect.left - 20 && motionEvent.getX(0) <= this.zoomRect.right + 20 && motionEvent.getY(0) >= this.zoomRect.top - 20 && motionEvent.getY(0) <= this.zoomRect.bottom + 20;
    }

    /**
     * values[2] and values[5] are where the bitmap's (0,0) corner lands, so the pivot is the
     * midpoint between that corner and the first finger: corner (100,200) and finger (300,400)
     * give (200,300).
     */
    public final void updateCenter(final MotionEvent motionEvent)
    {
        final float[] values = new float[9];
        this.matrix.getValues(values);
        this.center.set((values[0] * 0.0f + values[1] * 0.0f + values[2] + motionEvent.getX(0)) / 2.0f, (values[3] * 0.0f + values[4] * 0.0f + values[5] + motionEvent.getY(0)) / 2.0f);
    }

    /**
     * Angle in degrees, from -180 to 180, from the mapped top-left corner to the first finger.
     */
    public final float angleToCenter(final MotionEvent motionEvent)
    {
        final float[] values = new float[9];
        this.matrix.getValues(values);
        return (float)Math.toDegrees(Math.atan2(motionEvent.getY(0) - (values[3] * 0.0f + values[4] * 0.0f + values[5]), motionEvent.getX(0) - (values[0] * 0.0f + values[1] * 0.0f + values[2])));
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        if (this.bitmap != null)
        {
            final float[] values = new float[9];
            this.matrix.getValues(values);
            // Each corner is the affine map x' = values[0]*x + values[1]*y + values[2], y' =
            // values[3]*x + values[4]*y + values[5] of (0,0), (w,0), (0,h) or (w,h); the
            // perspective row is ignored.
            final float topLeftX = values[0] * 0.0f + values[1] * 0.0f + values[2];
            final float topLeftY = values[3] * 0.0f + values[4] * 0.0f + values[5];
            final float topRightX = values[0] * this.bitmap.getWidth() + values[1] * 0.0f + values[2];
            final float topRightY = values[3] * this.bitmap.getWidth() + values[4] * 0.0f + values[5];
            final float bottomLeftX = values[0] * 0.0f + values[1] * this.bitmap.getHeight() + values[2];
            final float bottomLeftY = values[3] * 0.0f + values[4] * this.bitmap.getHeight() + values[5];
            final float bottomRightX = values[0] * this.bitmap.getWidth() + values[1] * this.bitmap.getHeight() + values[2];
            final float bottomRightY = values[3] * this.bitmap.getWidth() + values[4] * this.bitmap.getHeight() + values[5];
            canvas.save();
            canvas.drawBitmap(this.bitmap, this.matrix, null);
            // Handles sit centred on corners: delete at top-right, zoom at bottom-right, rotate at
            // top-left and flip at bottom-left. The rects are refreshed even when not in edit, so
            // the handles stay touchable while hidden.
            this.deleteRect.left = (int)(topRightX - this.deleteWidth / 2);
            this.deleteRect.right = (int)(this.deleteWidth / 2 + topRightX);
            this.deleteRect.top = (int)(topRightY - this.deleteHeight / 2);
            this.deleteRect.bottom = (int)(this.deleteHeight / 2 + topRightY);
            this.zoomRect.left = (int)(bottomRightX - this.zoomWidth / 2);
            this.zoomRect.right = (int)(bottomRightX + this.zoomWidth / 2);
            this.zoomRect.top = (int)(bottomRightY - this.zoomHeight / 2);
            this.zoomRect.bottom = (int)(this.zoomHeight / 2 + bottomRightY);
            this.rotateRect.left = (int)(topLeftX - this.rotateWidth / 2);
            this.rotateRect.right = (int)(this.rotateWidth / 2 + topLeftX);
            this.rotateRect.top = (int)(topLeftY - this.rotateHeight / 2);
            this.rotateRect.bottom = (int)(this.rotateHeight / 2 + topLeftY);
            this.flipRect.left = (int)(bottomLeftX - this.flipWidth / 2);
            this.flipRect.right = (int)(this.flipWidth / 2 + bottomLeftX);
            this.flipRect.top = (int)(bottomLeftY - this.flipHeight / 2);
            this.flipRect.bottom = (int)(this.flipHeight / 2 + bottomLeftY);
            if (this.inEdit)
            {
                canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, this.strokePaint);
                canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, this.strokePaint);
                canvas.drawLine(bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, this.strokePaint);
                canvas.drawLine(bottomLeftX, bottomLeftY, topLeftX, topLeftY, this.strokePaint);
                // rotateRect gets no icon; only the outline and these three icons are drawn.
                canvas.drawBitmap(this.deleteBitmap, null, this.deleteRect, null);
                canvas.drawBitmap(this.zoomBitmap, null, this.zoomRect, null);
                canvas.drawBitmap(this.flipBitmap, null, this.flipRect, null);
            }
            canvas.restore();
        }
    }

    /**
     * Returns false only for a down outside the sticker and all handles, so that gesture goes to
     * the view underneath. onTouchUp fires after every handled event, not only on up.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent)
    {
        float scale = 1.0f;
        boolean handled = true;
        switch (motionEvent.getActionMasked())
        {
            // Tests run in this order and the first match wins: delete, zoom with its 20 px
            // margin, flip, rotate, then the sticker body. A touch where a handle overlaps the
            // body therefore acts on the handle.
            case MotionEvent.ACTION_DOWN:
            {
                if (isInsideRect(motionEvent, this.deleteRect))
                {
                    if (this.operationListener != null)
                    {
                        this.operationListener.onDelete();
                    }
                    break;
                }
                if (isInsideZoomArea(motionEvent))
                {
                    this.rotating = true;
                    // lastAngle is taken before updateCenter moves the pivot, and it is measured
                    // from the top-left corner, not from center.
                    this.lastAngle = angleToCenter(motionEvent);
                    this.updateCenter(motionEvent);
                    this.lastDistance = distanceToCenter(motionEvent);
                    break;
                }
                if (isInsideRect(motionEvent, this.flipRect))
                {
                    final PointF pivot = new PointF();
                    final float[] values = new float[9];
                    this.matrix.getValues(values);
                    // The pivot is the midpoint of the mapped top-left and bottom-right corners,
                    // which is the sticker's middle, so mirroring across it flips the sticker
                    // horizontally in place on screen.
                    pivot.set((values[0] * 0.0f + values[1] * 0.0f + values[2] + values[0] * this.bitmap.getWidth() + values[1] * this.bitmap.getHeight() + values[2]) / 2.0f, (values[3] * 0.0f + values[4] * 0.0f + values[5] + values[3] * this.bitmap.getWidth() + values[4] * this.bitmap.getHeight() + values[5]) / 2.0f);
                    this.matrix.postScale(-1.0f, 1.0f, pivot.x, pivot.y);
                    this.invalidate();
                    break;
                }
                if (isInsideRect(motionEvent, this.rotateRect))
                {
                    if (this.operationListener != null)
                    {
                        this.operationListener.onRotate();
                    }
                    break;
                }
                // The body test splits the sticker into four triangles, one per side, each with
                // the touch point as apex.
                final float[] values = new float[9];
                this.matrix.getValues(values);
                final float topLeftX = values[0] * 0.0f + values[1] * 0.0f + values[2];
                final float topLeftY = values[3] * 0.0f + values[4] * 0.0f + values[5];
                final float topRightX = values[0] * this.bitmap.getWidth() + values[1] * 0.0f + values[2];
                final float topRightY = values[3] * this.bitmap.getWidth() + values[4] * 0.0f + values[5];
                final float bottomRightX = values[0] * this.bitmap.getWidth() + values[1] * this.bitmap.getHeight() + values[2];
                final float bottomRightY = values[3] * this.bitmap.getWidth() + values[4] * this.bitmap.getHeight() + values[5];
                final float bottomLeftX = values[0] * 0.0f + values[1] * this.bitmap.getHeight() + values[2];
                final float bottomLeftY = values[3] * 0.0f + values[4] * this.bitmap.getHeight() + values[5];
                final float[] cornersX = {topLeftX, topRightX, bottomRightX, bottomLeftX};
                final float[] cornersY = {topLeftY, topRightY, bottomRightY, bottomLeftY};
                final float x = motionEvent.getX(0);
                final float y = motionEvent.getY(0);
                final double sideTop = Math.hypot(cornersX[0] - cornersX[1], cornersY[0] - cornersY[1]);
                final double sideRight = Math.hypot(cornersX[1] - cornersX[2], cornersY[1] - cornersY[2]);
                final double sideBottom = Math.hypot(cornersX[3] - cornersX[2], cornersY[3] - cornersY[2]);
                final double sideLeft = Math.hypot(cornersX[0] - cornersX[3], cornersY[0] - cornersY[3]);
                final double toTopLeft = Math.hypot(x - cornersX[0], y - cornersY[0]);
                final double toTopRight = Math.hypot(x - cornersX[1], y - cornersY[1]);
                final double toBottomRight = Math.hypot(x - cornersX[2], y - cornersY[2]);
                final double toBottomLeft = Math.hypot(x - cornersX[3], y - cornersY[3]);
                final double halfTop = (sideTop + toTopLeft + toTopRight) / 2.0;
                final double halfRight = (sideRight + toTopRight + toBottomRight) / 2.0;
                final double halfBottom = (sideBottom + toBottomRight + toBottomLeft) / 2.0;
                final double halfLeft = (sideLeft + toBottomLeft + toTopLeft) / 2.0;
                // Heron's formula: the touch point lies inside when the four triangles add up to the sticker's area
                final double areaTop = Math.sqrt((halfTop - toTopRight) * ((halfTop - toTopLeft) * ((halfTop - sideTop) * halfTop)));
                final double areaTopRight = Math.sqrt((halfRight - toBottomRight) * ((halfRight - toTopRight) * ((halfRight - sideRight) * halfRight))) + areaTop;
                final double areaTopRightBottom = Math.sqrt((halfBottom - toBottomLeft) * ((halfBottom - toBottomRight) * ((halfBottom - sideBottom) * halfBottom))) + areaTopRight;
                // sideTop * sideRight is the sticker's area, and a tolerance of 0.5 allows for
                // rounding. For an unscaled 100 by 50 sticker at the origin, a touch at (50,25)
                // gives four triangles of 1250 each, 5000 in total, which matches; a touch outside
                // gives a larger sum.
                if (Math.abs(sideTop * sideRight - (Math.sqrt((halfLeft - toTopLeft) * ((halfLeft - toBottomLeft) * ((halfLeft - sideLeft) * halfLeft))) + areaTopRightBottom)) < 0.5)
                {
                    this.dragging = true;
                    this.lastX = motionEvent.getX(0);
                    this.lastY = motionEvent.getY(0);
                }
                else
                {
                    // This is the only path that returns false, and it also skips onTouchUp.
                    handled = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            {
                // A pinch starts only when the fingers are more than 20 px apart; either way, a
                // drag or corner rotation in progress stops.
                if (getPinchDistance(motionEvent) > 20.0f)
                {
                    this.startDistance = getPinchDistance(motionEvent);
                    this.scaling = true;
                    // Only the first pointer enters updateCenter, so the pivot lies between the
                    // top-left corner and that finger.
                    this.updateCenter(motionEvent);
                }
                else
                {
                    this.scaling = false;
                }
                this.dragging = false;
                this.rotating = false;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                if (this.scaling)
                {
                    final float pinchDistance = getPinchDistance(motionEvent);
                    final float pinchScale;
                    if (pinchDistance == 0.0f || pinchDistance < 20.0f)
                    {
                        pinchScale = 1.0f;
                    }
                    else
                    {
                        // The scale change is damped: startDistance 100 with the fingers now 200
                        // apart gives 1 + 0.09 × 1 = 1.09. startDistance is not updated, so
                        // holding that spread applies ×1.09 again on each move event.
                        pinchScale = 1.0f + 0.09f * (pinchDistance / this.startDistance - 1.0f);
                    }
                    // Estimates the current scale from the distance between the flip
                    // (bottom-left) and zoom (bottom-right) handles, divided by the bitmap width.
                    final float edgeDistance = (float)Math.hypot(this.flipRect.left - this.zoomRect.left, this.flipRect.top - this.zoomRect.top);
                    final float scaledWidth = edgeDistance * pinchScale / this.imageWidth;
                    // Shrinking is refused at or below minScale and growing at or above maxScale,
                    // but a step back toward the range is allowed. When a step is refused, scale
                    // stays 1 and the postScale below does nothing. With minScale 0.5 and
                    // scaledWidth 0.48, a pinchScale of 0.99 is refused and 1.02 is applied.
                    if (!(scaledWidth <= this.minScale && pinchScale < 1.0f) && !(scaledWidth >= this.maxScale && pinchScale > 1.0f))
                    {
                        this.lastDistance = this.distanceToCenter(motionEvent);
                        scale = pinchScale;
                    }
                    this.matrix.postScale(scale, scale, this.center.x, this.center.y);
                    this.invalidate();
                }
                else if (this.rotating)
                {
                    // The sticker turns about center by twice the finger's angle change, so a move
                    // from 30° to 35° rotates it 10°.
                    this.matrix.postRotate(2.0f * (this.angleToCenter(motionEvent) - this.lastAngle), this.center.x, this.center.y);
                    // Re-read after postRotate because the top-left corner the angle is measured
                    // from has just moved.
                    this.lastAngle = this.angleToCenter(motionEvent);
                    // Scale follows the finger's distance to center, so lastDistance 100 and a
                    // current distance of 110 give ×1.1. The limits compare that distance against
                    // halfDiagonal, the unscaled half-diagonal.
                    final float distanceRatio = this.distanceToCenter(motionEvent) / this.lastDistance;
                    if (this.distanceToCenter(motionEvent) / this.halfDiagonal <= this.minScale && distanceRatio < 1.0f || this.distanceToCenter(motionEvent) / this.halfDiagonal >= this.maxScale && distanceRatio > 1.0f)
                    {
                        // At a limit, the corner gesture ends once the finger leaves the enlarged
                        // zoom area from the last draw.
                        if (!this.isInsideZoomArea(motionEvent))
                        {
                            this.rotating = false;
                        }
                    }
                    else
                    {
                        this.lastDistance = this.distanceToCenter(motionEvent);
                        scale = distanceRatio;
                    }
                    this.matrix.postScale(scale, scale, this.center.x, this.center.y);
                    this.invalidate();
                }
                else if (this.dragging)
                {
                    final float x = motionEvent.getX(0);
                    final float y = motionEvent.getY(0);
                    // Moves the sticker by the finger's change since the previous event.
                    this.matrix.postTranslate(x - this.lastX, y - this.lastY);
                    this.lastX = x;
                    this.lastY = y;
                    this.invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                // Up and cancel end every gesture. A second finger lifting (ACTION_POINTER_UP) is
                // not handled.
                this.rotating = false;
                this.dragging = false;
                this.scaling = false;
                break;
            }
        }
        if (handled && this.operationListener != null)
        {
            this.operationListener.onTouchUp(this);
        }
        return handled;
    }

    /**
     * The handle rects keep updating while not in edit; only their drawing stops.
     */
    public void setInEdit(final boolean inEdit)
    {
        this.inEdit = inEdit;
        this.invalidate();
    }

    /**
     * Must run before touches reach the view, and the reset discards any earlier moves, flips and
     * scales.
     */
    public void setBitmap(final Bitmap bitmap)
    {
        this.matrix.reset();
        this.bitmap = bitmap;
        this.halfDiagonal = Math.hypot(this.bitmap.getWidth(), this.bitmap.getHeight()) / 2.0;
        // The limits come from the longer side, and a square bitmap uses its width. minScale
        // brings that side to viewWidth / 8 and maxScale brings it to viewWidth, each set to 1 if
        // the bitmap is already past that size. With viewWidth 1080 and a 200 by 400 bitmap,
        // minScale is 135 / 400 = 0.3375 and maxScale is 1080 / 400 = 2.7.
        if (this.bitmap.getWidth() < this.bitmap.getHeight())
        {
            if (this.bitmap.getHeight() < this.viewWidth / 8)
            {
                this.minScale = 1.0f;
            }
            else
            {
                this.minScale = this.viewWidth / 8 * 1.0f / this.bitmap.getHeight();
            }
            if (this.bitmap.getHeight() > this.viewWidth)
            {
                this.maxScale = 1.0f;
            }
            else
            {
                this.maxScale = this.viewWidth * 1.0f / this.bitmap.getHeight();
            }
        }
        else
        {
            if (this.bitmap.getWidth() < this.viewWidth / 8)
            {
                this.minScale = 1.0f;
            }
            else
            {
                this.minScale = this.viewWidth / 8 * 1.0f / this.bitmap.getWidth();
            }
            if (this.bitmap.getWidth() > this.viewWidth)
            {
                this.maxScale = 1.0f;
            }
            else
            {
                this.maxScale = this.viewWidth * 1.0f / this.bitmap.getWidth();
            }
        }
        // The icons are decoded again on each call; rotateBitmap is used only to size rotateRect.
        this.rotateBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.delete_btn_items);
        this.deleteBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.delete_btn_items);
        this.flipBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.flip_btn_items);
        this.zoomBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.zoom_btn_items);
        // Handle rects are 70% of the decoded icon sizes.
        this.deleteWidth = (int)(this.deleteBitmap.getWidth() * 0.7f);
        this.deleteHeight = (int)(this.deleteBitmap.getHeight() * 0.7f);
        this.zoomWidth = (int)(this.zoomBitmap.getWidth() * 0.7f);
        this.zoomHeight = (int)(this.zoomBitmap.getHeight() * 0.7f);
        this.rotateWidth = (int)(this.rotateBitmap.getWidth() * 0.7f);
        this.rotateHeight = (int)(this.rotateBitmap.getHeight() * 0.7f);
        this.flipWidth = (int)(this.flipBitmap.getWidth() * 0.7f);
        this.flipHeight = (int)(this.flipBitmap.getHeight() * 0.7f);
        final int width = this.bitmap.getWidth();
        final int height = this.bitmap.getHeight();
        // The unscaled width, used as the divisor in the pinch branch's scale estimate.
        this.imageWidth = (float)width;
        // The sticker starts midway between its limits: (0.3375 + 2.7) / 2 = 1.51875 in the
        // example above.
        final float scale = (this.minScale + this.maxScale) / 2.0f;
        // Scaling about the bitmap's own centre keeps that centre fixed, so the translation below
        // only has to move it.
        this.matrix.postScale(scale, scale, (float)(width / 2), (float)(height / 2));
        if (AppUtils.SCREEN_ORIENTATION == 2)
        {
            // Both offsets use the same view dimension d, which places the bitmap's centre at
            // (d/2, d/2). For viewWidth 1080 and a 200 by 400 bitmap, the shift is (440, 340),
            // putting the centre at (540, 540). Mode 2 uses viewHeight, which the constructor set
            // from the display width.
            this.matrix.postTranslate((float)(this.viewHeight / 2 - width / 2), (float)(this.viewHeight / 2 - height / 2));
        }
        else
        {
            this.matrix.postTranslate((float)(this.viewWidth / 2 - width / 2), (float)(this.viewWidth / 2 - height / 2));
        }
        this.invalidate();
    }

    /**
     * Routes the standard setter to setBitmap without calling super, so the base class never holds
     * the image and drawing stays with the matrix.
     */
    @Override
    public void setImageBitmap(final Bitmap bitmap)
    {
        this.setBitmap(bitmap);
    }

    @Override
    public void setImageResource(final int resId)
    {
        this.setBitmap(BitmapFactory.decodeResource(this.getResources(), resId));
    }

    /**
     * May be null; every call site checks it before use.
     */
    public void setOperationListener(final StickerOperationListener operationListener)
    {
        this.operationListener = operationListener;
    }

    /**
     * Maps bitmap coordinates to view coordinates; onDraw and the touch code read it through
     * getValues.
     */
    public final Matrix matrix = new Matrix();
    public double halfDiagonal;
    public float lastX;
    public float lastY;
    public StickerOperationListener operationListener;
    public boolean rotating = false;
    public float lastAngle;
    public float lastDistance;
    public boolean dragging;
    public Bitmap rotateBitmap;
    public Bitmap deleteBitmap;
    public Bitmap flipBitmap;
    public Bitmap zoomBitmap;
    public Bitmap bitmap;
    public boolean scaling = false;
    /**
     * Starts true, so a new sticker shows its outline and handles.
     */
    public boolean inEdit = true;
    public int zoomWidth;
    public int zoomHeight;
    public int rotateWidth;
    public int rotateHeight;
    public int flipWidth;
    public int flipHeight;
    public float imageWidth = 0.0f;
    /**
     * Empty until the first onDraw fills them from the matrix.
     */
    public final Rect deleteRect = new Rect();
    public final Rect zoomRect = new Rect();
    public final Rect flipRect = new Rect();
    public final Rect rotateRect = new Rect();
    public final Paint strokePaint = new Paint();
}
