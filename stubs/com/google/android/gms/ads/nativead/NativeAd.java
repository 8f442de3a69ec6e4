// Stand-in for Google Mobile Ads' NativeAd (also shrunk as internal.ads.oq): a loaded native ad
// with plain fields.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import admedia.AdMediaContent;

public class NativeAd {
    /** An image asset: its drawable is b. */
    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }

    public Image c;
    public String headline = "Neon Photo Studio";
    public String body = "Glow frames for your photos";
    public String callToAction = "Install";
    public String advertiser = "Sample Apps";
    public String price = "Free";
    public String store = "Google Play";
    public Double starRating = 4.5;
    public final AdMediaContent mediaContent = new AdMediaContent();

    /** Destroys the ad; the stand-in holds nothing to free. */
    public void a() {
    }

    public String b() {
        return body;
    }

    public String c() {
        return headline;
    }

    public String f() {
        return advertiser;
    }

    public String g() {
        return callToAction;
    }

    public AdMediaContent h() {
        return mediaContent;
    }

    public String i() {
        return price;
    }

    public Double j() {
        return starRating;
    }

    public String k() {
        return store;
    }
}
