package interstitial;

import ads.LoadError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (also called interstitial.LoadCallback
 * in the code): onLoaded gets the Interstitial.
 */
public abstract class InterstitialLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
