// Stand-in for Google Mobile Ads' video options parcel, built from the VideoOptions builder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoOptions;

public final class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions.Builder builder) {
    }
}
