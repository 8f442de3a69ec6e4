package touch;

import android.graphics.PointF;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import gestures.DragDetector;

/**
 * Drag: moves the overlay's centre with the fingers' focus.
 */
public final class DragListener implements DragDetector.OnMoveListener {
    public final TouchActivity activity;

    public DragListener(TouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMove(DragDetector detector) {
        PointF delta = detector.getFocusDelta();
        activity.centerX += delta.x;
        activity.centerY += delta.y;
        return true;
    }
}
