// Stand-in for AndroidX ActivityCompat.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    /** requestPermissions: the answer arrives in the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No pre-Marshmallow fallback, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
