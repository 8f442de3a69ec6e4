// Stand-in for Google Mobile Ads' native-ad options parcel (shrunk name vj); the stand-in loader
// ignores the options.
package com.google.android.gms.internal.ads;

import m3.f3_2;

public final class vj {
    public vj(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, f3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int mediaOrientation) {
    }
}
