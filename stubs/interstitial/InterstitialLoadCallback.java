// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (also called interstitial.LoadCallback
// in the code): onLoaded gets the Interstitial.
package interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadAdError error);
}
