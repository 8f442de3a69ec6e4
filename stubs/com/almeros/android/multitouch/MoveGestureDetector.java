// Stand-in for the Almeros gesture-detector library's MoveGestureDetector: reports, from real
// MotionEvents, how far the focus (the mean of the fingers down) moved since the last consumed step.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {
    /** Told of each move step; returning true consumes the step. */
    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);
    }

    public final OnMoveGestureListener listener;
    private final PointF prevFocus = new PointF();
    private final PointF focusDelta = new PointF();
    private boolean tracking;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            return true;
        }
        // A finger going up leaves the focus of the others; a finger going down starts afresh.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        float focusX = sumX / count, focusY = sumY / count;
        if (action == MotionEvent.ACTION_MOVE && tracking) {
            focusDelta.set(focusX - prevFocus.x, focusY - prevFocus.y);
            if (!listener.onMove(this)) {
                return true;
            }
        }
        prevFocus.set(focusX, focusY);
        tracking = true;
        return true;
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }
}
