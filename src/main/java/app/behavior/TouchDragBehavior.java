/*
 * Adds vertical drag handling on top of OffsetBehavior by following one active pointer and its
 * last Y position across the intercept and touch callbacks. Intercept decides whether a move
 * during a drag is taken over, using the system touch slop loaded on first use. onTouchEvent
 * handles the end of a gesture, pointer changes and velocity tracking. isBeingDragged,
 * activePointerId, lastTouchY and the VelocityTracker are shared by both callbacks.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

public abstract class TouchDragBehavior extends OffsetBehavior {
    public VelocityTracker velocityTracker;
    /**
     * Pointer being followed; -1 means none, and both callbacks then decline moves.
     */
    public int activePointerId;
    public int lastTouchY;
    /**
     * Stays -1 until the first intercept call reads the scaled slop from ViewConfiguration, which
     * needs the layout's context.
     */
    public int touchSlop = -1;
    public boolean isBeingDragged;

    public TouchDragBehavior() {
    }

    public TouchDragBehavior(int flags) {
        super(flags);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // While already dragging, a move is intercepted once the
        // finger is more than the slop away from lastTouchY.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            // No pointer is being followed, so there is no position to measure against.
            if (this.activePointerId == -1) {
                return false;
            }
            int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            // Example: with slop 8 and lastTouchY 100, Y 109 is taken over and becomes the new
            // reference, while Y 105 falls through to the tracker below and is not intercepted.
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Any action other than ACTION_DOWN only feeds the velocity tracker and is not
        // intercepted.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(ev);
            }
            return false;
        }
        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        Objects.requireNonNull(child);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(View child, MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        // ACTION_UP and ACTION_CANCEL both end the drag, and the tracker is recycled and
        // set to null so it is never reused.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    Objects.requireNonNull(child);
                    throw null;
                }
            }
            // Reached for cancel, and for up when no tracker exists.
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            // The followed pointer may be absent from this event, in which case the move is not
            // handled.
            int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            this.lastTouchY = (int) ev.getY(pointerIndex);
            Objects.requireNonNull(child);
            throw null;
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            // a pointer went up: continue with the other one
            int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
            this.activePointerId = ev.getPointerId(newIndex);
            // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 99.6 becomes 100.
            this.lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
        }
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(ev);
        }
        // Other actions, such as a second pointer going down, only feed the tracker and report
        // whether a drag is in progress.
        return this.isBeingDragged;
    }
}
