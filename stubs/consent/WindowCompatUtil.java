// Stand-in for AndroidX WindowCompat as the UMP SDK uses it.
package consent;

import android.os.Build;
import android.view.Window;

public final class WindowCompatUtil {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
        }
    }
}
