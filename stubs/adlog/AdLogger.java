// Stand-in for Google Mobile Ads' client logger (also shrunk as q3.g_2.h): logs an error.
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logError(Throwable e, String message) {
        Log.e("Ads", message, e);
    }
}
