// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad with plain fields.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    /** An image asset and its drawable. */
    public static final class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    /** Told when the ad loader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public Image icon;
    /**
     * Fixed sample values, where a loaded SDK ad gets its assets from the ad server.
     */
    public String headline = "Neon Photo Studio";
    public String body = "Glow frames for your photos";
    public String callToAction = "Install";
    public String advertiser = "Sample Apps";
    public String price = "Free";
    public String store = "Google Play";
    public Double starRating = 4.5;
    public final MediaContent mediaContent = new MediaContent();

    /** Destroys the ad; the stand-in holds nothing to free. */
    public void destroy() {
    }

    public String getBody() {
        return body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }
}
