// Stand-in for Google Mobile Ads' FullScreenContentCallback: told when an interstitial is shown,
// fails to show or is dismissed.
package adsdk;

public abstract class FullScreenAdCallback {
    public void onAdShown() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdDismissed() {
    }
}
