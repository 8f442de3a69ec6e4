// Stand-in for AndroidX ActivityCompat (shrunk name a0.c_2).
package a0;

import android.app.Activity;

public final class c_2 {
    /** requestPermissions: the answer arrives in the activity's onRequestPermissionsResult. */
    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
