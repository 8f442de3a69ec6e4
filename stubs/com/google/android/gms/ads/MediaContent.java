// Stand-in for Google Mobile Ads' MediaContent: the ad's video controller and its delegate.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.MediaContentDelegate;

/**
 * A final class here, whereas the SDK's MediaContent is an interface.
 */
public final class MediaContent {
    public final VideoController controller = new VideoController();
    public final MediaContentDelegate delegate = new MediaContentDelegate();
}
