// Stand-in for AndroidX ViewCompat.offsetTopAndBottom / offsetLeftAndRight.
package viewcompat;

import android.view.View;

public final class ViewOffsets {
    public static void offsetVertically(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
