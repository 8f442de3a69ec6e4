// Stand-in for AndroidX WindowCompat as the UMP SDK uses it.
package androidx.core.view;

import android.os.Build;
import android.view.Window;

public final class WindowCompat {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        // No pre-R flag fallback, unlike AndroidX.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(fits);
        }
    }
}
