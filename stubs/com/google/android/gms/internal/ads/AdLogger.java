// Stand-in for Google Mobile Ads' client logger: logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLogger {
    public static void logError(Throwable e, String message) {
        Log.e("Ads", message, e);
    }
}
