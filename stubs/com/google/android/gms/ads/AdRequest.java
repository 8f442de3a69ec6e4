// Stand-in for Google Mobile Ads' AdRequest, built from its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** The int is a tag the callers pass; the stand-in network needs no request settings. */
    public static final class Builder {
        public Builder(int kind) {
        }
    }
}
