// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (also called interstitial.LoadCallback
// in the code): onLoaded gets the Interstitial.
package interstitial;

import ads.LoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
