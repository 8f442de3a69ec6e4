/*
 * Adds each move event's focus delta to the activity's centerX and centerY, so the overlay follows
 * the fingers step by step. The centre is not bounded here and can leave the screen.
 */
package touch;

import android.graphics.PointF;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import com.almeros.android.multitouch.MoveGestureDetector;

/**
 * Drag: moves the overlay's centre with the fingers' focus.
 */
public final class DragListener implements MoveGestureDetector.OnMoveGestureListener {
    public final TouchActivity activity;

    public DragListener(TouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMove(MoveGestureDetector detector) {
        PointF delta = detector.getFocusDelta();
        activity.centerX += delta.x;
        activity.centerY += delta.y;
        return true;
    }
}
