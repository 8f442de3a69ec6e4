// Stand-in for the UMP SDK's main-thread handler holder (also called s4.z_2).
package consent;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
