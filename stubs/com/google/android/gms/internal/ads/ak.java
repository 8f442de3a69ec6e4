// Stand-in for Google Mobile Ads' internal media-content delegate (shrunk name ak); the stand-in
// ad has no video, so it holds no video controller.
package com.google.android.gms.internal.ads;

public final class ak {
    public Object g() {
        return null;
    }
}
