// Stand-in for AndroidX ViewCompat.offsetTopAndBottom / offsetLeftAndRight.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    /**
     * Skips AndroidX's pre-API-23 redraw workarounds.
     */
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
