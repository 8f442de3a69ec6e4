// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeLoadedListener {
    void onNativeLoaded(NativeAd ad);
}
