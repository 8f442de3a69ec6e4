package touch;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import gestures.RotateDetector;

/**
 * Two-finger turn: turns the overlay with the fingers.
 */
public final class RotateListener implements RotateDetector.OnRotateListener {
    public final TouchActivity activity;

    public RotateListener(TouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onRotate(RotateDetector detector) {
        activity.rotation -= detector.getRotationDegreesDelta();
        return true;
    }
}
