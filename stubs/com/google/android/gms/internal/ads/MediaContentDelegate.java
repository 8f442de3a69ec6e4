// Stand-in for Google Mobile Ads' internal media-content delegate; the stand-in ad has no video,
// so it holds no video controller.
package com.google.android.gms.internal.ads;

public final class MediaContentDelegate {
    public Object getVideoDelegate() {
        return null;
    }
}
