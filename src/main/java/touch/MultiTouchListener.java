/*
 * Turns each shove step into a change of the activity's alpha. Returning true reports the event as
 * handled.
 */
package touch;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import com.almeros.android.multitouch.ShoveGestureDetector;

/**
 * Two-finger shove: raises the overlay's alpha when pushed up, lowers it when pulled down (0..255).
 */
public final class MultiTouchListener implements ShoveGestureDetector.OnShoveGestureListener {
    public final TouchActivity activity;

    public MultiTouchListener(TouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShove(ShoveGestureDetector detector) {
        // Example: alpha 250 plus a delta of 10.6 gives 260.6, which the cast truncates to 260 and
        // the clamp lowers to 255.
        activity.alpha = Math.max(0, Math.min((int) (activity.alpha + detector.getShoveDelta()), 255));
        return true;
    }
}
