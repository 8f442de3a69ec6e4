// Stand-in for Google Mobile Ads' MobileAds: the ad network is a service that can't be had, so
// initialisation only tells the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener callback) {
        // Only posts the callback; the real SDK initialises and passes an InitializationStatus.
        new Handler(Looper.getMainLooper()).post(callback::onInitializationComplete);
    }
}
