// Stand-in for Google Mobile Ads' VideoOptions, of which only the Builder is used: start muted,
// custom controls, click to expand.
package com.google.android.gms.ads;

public final class VideoOptions {
    /**
     * Has no setters or build() like the SDK's Builder; fields are set directly.
     */
    public static final class Builder {
        public boolean startMuted;
        public boolean customControlsRequested;
        public boolean clickToExpandRequested;
    }
}
