// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told once MobileAds is ready.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no InitializationStatus, unlike the SDK listener.
     */
    default void onInitializationComplete() {
    }
}
