// Stand-in for the UMP SDK's main-thread handler holder.
package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
