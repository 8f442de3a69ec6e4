// Stand-in for Google Mobile Ads' internal wrapper of an on-native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class OnNativeAdLoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public OnNativeAdLoadedListenerWrapper(int type, NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
