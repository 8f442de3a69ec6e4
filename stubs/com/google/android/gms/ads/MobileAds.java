package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.Callback;

/**
 * Stand-in for Google Mobile Ads' MobileAds: the ad network is a service that can't be had, so
 * initialisation only marks the SDK ready and tells the listener on the main thread.
 */
public final class MobileAds {
    public static boolean initialized;

    public static void a(Context context, Callback callback) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(callback::onInitializationComplete);
    }
}
