// Stand-in for AndroidX ContextCompat (shrunk name n4.f_2).
package n4;

import android.content.Context;
import android.os.Process;

public final class f_2 {
    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int d(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
