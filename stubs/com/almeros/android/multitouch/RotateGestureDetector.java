// Stand-in for the Almeros gesture-detector library's RotateGestureDetector: while two fingers are
// down it reports, from real MotionEvents, how many degrees the line between them turned since the
// last consumed step.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {
    /** Told of each rotation step; returning true consumes the step. */
    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);
    }

    public final OnRotateGestureListener listener;
    private float prevAngle = Float.NaN;
    private float delta;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || event.getPointerCount() < 2) {
            prevAngle = Float.NaN;
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (Float.isNaN(prevAngle)) {
            prevAngle = angle;
            return true;
        }
        // Kept within -180..180 so crossing the atan2 seam is a small step, not a full turn.
        delta = (prevAngle - angle + 540f) % 360f - 180f;
        if (listener.onRotate(this)) {
            prevAngle = angle;
        }
        return true;
    }

    /** Degrees the fingers turned back since the last consumed step (clockwise turns are negative). */
    public float getRotationDegreesDelta() {
        return delta;
    }
}
