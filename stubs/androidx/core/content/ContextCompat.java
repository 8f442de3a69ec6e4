// Stand-in for AndroidX ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        // Unlike AndroidX, a null permission isn't rejected.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
