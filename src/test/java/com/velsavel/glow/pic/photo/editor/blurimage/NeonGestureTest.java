/*
 * Checks that touches on the neon screen's photo move, scale and turn the photo and its background
 * together. Each gesture goes through send, which builds events with NeonTestSupport.touch and
 * dispatches them to the static TouchActivity.imageView. It then lifts every finger and checks
 * that both static image views show activity.matrix. The test then checks the activity's scale,
 * rotation or centre, and checks that the shown matrix differs from the one before the gesture.
 */
package com.velsavel.glow.pic.photo.editor.blurimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NeonGestureTest {
    /**
     * The pointer index 1 is packed into the bits above ACTION_POINTER_INDEX_SHIFT, so these
     * actions name the second finger; without it the view would read the first finger going down
     * or up.
     */
    private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int POINTER_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void pinchRotateAndDragMoveBothLayersTogether() throws Exception {
        TouchActivity activity = NeonTestSupport.start();
        // The layers show a chosen item (ImageView keeps a matrix only with a picture).
        TouchActivity.imageView.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        TouchActivity.bgImage.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // Captured before the pinch and the turn. Both keep their finger midpoint at (150, 100),
        // so only the final drag is expected to move the centre.
        float x = activity.centerX, y = activity.centerY;

        // One finger goes down at (100, 100), then a second at (200, 100). The pair spreads from
        // 100 px apart to 300 px (0 to 300), with its midpoint fixed.
        Matrix before = send(activity, new float[][]{{100, 100}, {100, 100, 200, 100}, {90, 100, 210, 100},
                {50, 100, 250, 100}, {0, 100, 300, 100}}, POINTER_DOWN);
        assertEquals(0.6f, activity.scale, 0.01f);
        // Compared with the copy taken before the gesture, so this fails if the gesture left the
        // view's matrix as it was.
        assertNotEquals(before, TouchActivity.imageView.getImageMatrix());

        // Two fingers turn a quarter clockwise about their midpoint.
        before = send(activity, new float[][]{{100, 100}, {100, 100, 200, 100}, {100, 100, 200, 100},
                {107, 75, 193, 125}, {125, 57, 175, 143}, {150, 50, 150, 150}}, POINTER_DOWN);
        // The vector from the first finger to the second goes from (100, 0) to (0, 100), so its
        // angle goes from 0° to 90°; y grows downward on screen, which makes that clockwise.
        assertEquals(90f, activity.rotation, 0.5f);
        assertNotEquals(before, TouchActivity.imageView.getImageMatrix());

        // One finger moves from (100, 100) to (130, 140), a drag of (+30, +40). The last step has
        // two values, so send lifts it with ACTION_UP alone.
        before = send(activity, new float[][]{{100, 100}, {130, 140}}, MotionEvent.ACTION_MOVE);
        assertEquals(x + 30, activity.centerX, 0.01f);
        assertEquals(y + 40, activity.centerY, 0.01f);
        assertNotEquals(before, TouchActivity.imageView.getImageMatrix());
    }

    /** Sends a gesture: down, then `second` for the next step, then moves; returns the matrix before it. */
    private static Matrix send(TouchActivity activity, float[][] steps, int second) {
        // Copied, because getImageMatrix can hand back the view's own matrix, which the gesture
        // would then change in place.
        Matrix before = new Matrix(TouchActivity.imageView.getImageMatrix());
        for (int i = 0; i < steps.length; i++) {
            // Step 0 is always the first finger's ACTION_DOWN, and step 1 uses the caller's
            // action. Every later step is a move carrying all of that step's pointers.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? second : MotionEvent.ACTION_MOVE;
            TouchActivity.imageView.dispatchTouchEvent(NeonTestSupport.touch(action, steps[i]));
        }
        float[] last = steps[steps.length - 1];
        // A four-value last step means two fingers are still down, so the second finger is lifted
        // before the first.
        if (last.length == 4) {
            TouchActivity.imageView.dispatchTouchEvent(NeonTestSupport.touch(POINTER_UP, last));
        }
        // Only the first finger's coordinates are passed, so this ACTION_UP carries a single
        // pointer.
        TouchActivity.imageView.dispatchTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_UP, last[0], last[1]));
        // Both layers must end on exactly the activity's matrix; a gesture that updated only one
        // view fails here.
        assertEquals(activity.matrix, TouchActivity.imageView.getImageMatrix());
        assertEquals(activity.matrix, TouchActivity.bgImage.getImageMatrix());
        return before;
    }
}
