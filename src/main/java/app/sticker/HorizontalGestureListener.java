/*
 * Turns gestures on a horizontal scrolling list into scroll position changes and item callbacks.
 * Scrolls change currentX and flings start the view's scroller, then layout is requested so the
 * view places its children again. Taps and long presses find the child under the touch by its
 * screen bounds and report its adapter position, leftViewIndex plus one plus the child's index.
 * Scroll state is changed while holding the view's lock.
 */
package app.sticker;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.HorizontalView;

public final class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HorizontalView horizontalView;

    public HorizontalGestureListener(HorizontalView horizontalView) {
        this.horizontalView = horizontalView;
    }

    /**
     * Builds the child's bounds on screen and tests the raw screen position of the event against
     * them, so both share one coordinate system; e.g. a 100x50 view at (20, 300) contains raw (60,
     * 320).
     */
    public static boolean isTouchInside(View view, MotionEvent motionEvent) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = view.getWidth() + left;
        int top = location[1];
        rect.set(left, top, right, view.getHeight() + top);
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    public final boolean onDown(MotionEvent motionEvent) {
        // Stops any running fling at touch down so the finger takes over at once.
        this.horizontalView.scroller.forceFinished(true);
        return true;
    }

    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        synchronized (horizontalView) {
            // onScroll adds distanceX, which is positive when the finger moves left, while a
            // leftward fling has a negative velocityX, so negating keeps both in one direction;
            // the fling stays within 0 to maxX and has no vertical range.
            horizontalView.scroller.fling(horizontalView.currentX, 0, (int) (-velocityX), 0, 0, horizontalView.maxX, 0, 0);
        }
        horizontalView.requestLayout();
        return true;
    }

    public final void onLongPress(MotionEvent motionEvent) {
        int childCount = horizontalView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = horizontalView.getChildAt(i);
            // Only the first child containing the point is used; without a long-click listener the
            // press is dropped.
            if (isTouchInside(child, motionEvent)) {
                if (!(horizontalView.itemLongClickListener == null)) {
                    // Example: with leftViewIndex 4, the first child on screen (i 0) is adapter
                    // position 5.
                    int position = horizontalView.leftViewIndex +1+ i;
                    horizontalView.itemLongClickListener.onItemLongClick(horizontalView, child, position, horizontalView.adapter.getItemId(position));
                    return;
                }
                return;
            }
        }
    }

    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        synchronized (this.horizontalView) {
            // distanceX is cast to int on each event, so fractions of a pixel are dropped.
            horizontalView.currentX += (int) distanceX;
        }
        horizontalView.requestLayout();
        return true;
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int childCount = horizontalView.getChildCount();
        int i = 0;
        while (i < childCount) {
            View child = horizontalView.getChildAt(i);
            if (isTouchInside(child, motionEvent)) {
                if (horizontalView.itemClickListener != null) {
                    int position = horizontalView.leftViewIndex +1+ i;
                    horizontalView.itemClickListener.onItemClick(horizontalView, child, position, horizontalView.adapter.getItemId(position));
                }
                if (horizontalView.itemSelectedListener != null) {
                    int position = horizontalView.leftViewIndex +1+ i;
                    horizontalView.itemSelectedListener.onItemSelected(horizontalView, child, position, horizontalView.adapter.getItemId(position));
                }
                return true;
            }
            i++;
        }
        // The tap counts as handled whether or not it landed on a child.
        return true;
    }
}
