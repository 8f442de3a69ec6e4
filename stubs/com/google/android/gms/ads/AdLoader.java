// Stand-in for Google Mobile Ads' AdLoader: the ad network is a service that can't be had, so a
// request delivers, on the main thread, one native ad with plain fields to the registered
// native-ad listener.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;

public final class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // The ad arrives on the next main-loop pass with no network wait, one per call.
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = new NativeAd();
            ad.icon = new NativeAd.Image(new ColorDrawable(Color.rgb(255, 152, 0)));
            if (builder.delegate.nativeListener != null) {
                builder.delegate.nativeListener.listener.onNativeAdLoaded(ad);
            }
        });
    }

    /** AdLoader.Builder: keeps the native-ad listener for the loader it builds. */
    public static final class Builder {
        public final Delegate delegate = new Delegate();

        public Builder(android.content.Context context, String adUnitId) {
        }

        /** The builder's remote side: takes the native-ad listener and options. */
        public static final class Delegate {
            public OnNativeAdLoadedListenerWrapper nativeListener;

            public void setOnNativeAdLoadedListener(OnNativeAdLoadedListenerWrapper listener) throws RemoteException {
                this.nativeListener = listener;
            }

            public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
            }
        }

        /** The stand-in ad never fails or gets clicked, so the ad listener is not called. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
