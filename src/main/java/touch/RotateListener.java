/*
 * Subtracts each rotation step from the activity's rotation. The total is never wrapped into
 * 0..360, so it can grow without limit.
 */
package touch;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import com.almeros.android.multitouch.RotateGestureDetector;

/**
 * Two-finger turn: turns the overlay with the fingers.
 */
public final class RotateListener implements RotateGestureDetector.OnRotateGestureListener {
    public final TouchActivity activity;

    public RotateListener(TouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onRotate(RotateGestureDetector detector) {
        activity.rotation -= detector.getRotationDegreesDelta();
        return true;
    }
}
