package app.sticker;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.HorizontalView;

public final class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HorizontalView horizontalView;

    public HorizontalGestureListener(HorizontalView horizontalView2) {
        this.horizontalView = horizontalView2;
    }

    /**
     * Compares the view's on-screen rectangle with the event's raw coordinates, so the test does
     * not depend on scroll position or nesting.
     */
    public static boolean isTouchInside(View view, MotionEvent motionEvent) {
        Rect rect = new Rect();
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int width = view.getWidth() + i;
        int i2 = iArr[1];
        rect.set(i, i2, width, view.getHeight() + i2);
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    public final boolean onDown(MotionEvent motionEvent) {
        // Touching down stops any running fling, so the list halts under the finger.
        this.horizontalView.scroller.forceFinished(true);
        return true;
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        HorizontalView horizontalView2 = this.horizontalView;
        // The velocity is negated so that a leftward fling moves currentX forward; the result is
        // kept within 0 to maxX.
        synchronized (horizontalView2) {
            horizontalView2.scroller.fling(horizontalView2.currentX, 0, (int) (-f), 0, 0, horizontalView2.maxX, 0, 0);
        }
        horizontalView2.requestLayout();
        return true;
    }

    public final void onLongPress(MotionEvent motionEvent) {
        HorizontalView horizontalView2 = this.horizontalView;
        // Only the first child under the finger is considered; with no long-click listener the
        // press is ignored.
        int childCount = horizontalView2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = horizontalView2.getChildAt(i);
            if (isTouchInside(childAt, motionEvent)) {
                if (!(horizontalView2.itemLongClickListener == null)) {
                    AdapterView.OnItemLongClickListener onItemLongClickListener = horizontalView2.itemLongClickListener;
                    // The adapter position is leftViewIndex + 1 + the child index; e.g.
                    // leftViewIndex 4 and child 2 give position 7.
                    int i2 = horizontalView2.leftViewIndex +1+ i;
                    onItemLongClickListener.onItemLongClick(horizontalView2, childAt, i2, horizontalView2.adapter.getItemId(i2));
                    return;
                }
                return;
            }
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        HorizontalView horizontalView2;
        synchronized (this.horizontalView) {
            horizontalView2 = this.horizontalView;
            // Dragging left gives a positive distance and so increases currentX; nothing here
            // clamps it to 0 to maxX.
            horizontalView2.currentX += (int) f;
        }
        horizontalView2.requestLayout();
        return true;
    }

    /**
     * Only the first child under the tap gets the click and selection callbacks; the tap is
     * consumed even when no child is hit.
     */
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        HorizontalView horizontalView2 = this.horizontalView;
        int childCount = horizontalView2.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = horizontalView2.getChildAt(i);
            if (isTouchInside(childAt, motionEvent)) {
                if (horizontalView2.itemClickListener != null) {
                    AdapterView.OnItemClickListener onItemClickListener = horizontalView2.itemClickListener;
                    int i2 = horizontalView2.leftViewIndex +1+ i;
                    onItemClickListener.onItemClick(horizontalView2, childAt, i2, horizontalView2.adapter.getItemId(i2));
                }
                if (horizontalView2.itemSelectedListener != null) {
                    AdapterView.OnItemSelectedListener onItemSelectedListener = horizontalView2.itemSelectedListener;
                    int i3 = horizontalView2.leftViewIndex +1+ i;
                    onItemSelectedListener.onItemSelected(horizontalView2, childAt, i3, horizontalView2.adapter.getItemId(i3));
                }
                return true;
            }
            i++;
        }
        return true;
    }
}
