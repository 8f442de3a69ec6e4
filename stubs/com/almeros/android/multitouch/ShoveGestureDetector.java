// Stand-in for the Almeros gesture-detector library's ShoveGestureDetector: two fingers held about
// level and moved up or down together; reports, from real MotionEvents, how far they moved since the
// last consumed step.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class ShoveGestureDetector {
    /** Told of each shove step; returning true consumes the step. */
    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);
    }

    /** Settings shared by every shove detector (the library's companion object). */
    public static final class Companion {
        /** The line between the fingers may tilt at most this many degrees from level. */
        public final float maxTilt = 35f;
    }

    public static final Companion Companion = new Companion();

    public final OnShoveGestureListener listener;
    private float prevY = Float.NaN;
    private float delta;

    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || event.getPointerCount() != 2) {
            prevY = Float.NaN;
            return true;
        }
        double tilt = Math.toDegrees(Math.atan2(Math.abs(event.getY(1) - event.getY(0)), Math.abs(event.getX(1) - event.getX(0))));
        if (tilt > Companion.maxTilt) {
            prevY = Float.NaN;
            return true;
        }
        float y = (event.getY(0) + event.getY(1)) / 2f;
        if (Float.isNaN(prevY)) {
            prevY = y;
            return true;
        }
        delta = prevY - y;
        if (listener.onShove(this)) {
            prevY = y;
        }
        return true;
    }

    /** Pixels the fingers moved up since the last consumed step. */
    public float getShoveDelta() {
        return delta;
    }
}
