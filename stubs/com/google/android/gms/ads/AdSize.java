// Stand-in for Google Mobile Ads' AdSize: getCurrentOrientationAnchoredAdaptiveBannerAdSize is the
// anchored adaptive banner size for a width in dp, 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int height;

    public AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Always 50; the SDK's adaptive height varies with width.
        return new AdSize(50);
    }
}
