// Stand-in for Material HeaderBehavior's touch-target checks; what remains of them is the
// check that the child is there.
package touch;

import android.view.View;

import java.util.Objects;

public final class TouchOffsetHelper {
    public static void checkDownTarget(View child) {
        Objects.requireNonNull(child);
    }

    public static void checkTouchTarget(View child) {
        Objects.requireNonNull(child);
    }
}
