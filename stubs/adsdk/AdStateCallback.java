// Stand-in for Google Mobile Ads' AdListener: the banner and ad loader tell it what happened.
package adsdk;

public abstract class AdStateCallback {
    public void onAdLoaded() {
    }

    public void onAdFailed(AdErrorInfo error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdPaused() {
    }

    public void onAdDismissed() {
    }
}
