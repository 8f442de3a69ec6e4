/*
 * Multiplies the activity's scale by each pinch step. The result is clamped so the overlay can
 * neither vanish nor grow without limit.
 */
package touch;

import android.view.ScaleGestureDetector;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

/**
 * Pinch: multiplies the overlay's scale, kept between 0.1 and 10.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchActivity activity;

    public ScaleListener(TouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Example: 8 × 1.5 = 12 is cut to 10, and 0.2 × 0.4 = 0.08 is raised to 0.1; returning
        // true makes each next factor relative to this step.
        activity.scale = Math.max(0.1f, Math.min(activity.scale * detector.getScaleFactor(), 10.0f));
        return true;
    }
}
