// Stand-in for Google Mobile Ads' FullScreenContentCallback: told when an interstitial is shown,
// fails to show or is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    /**
     * Takes no AdError argument, unlike the real SDK callback.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
