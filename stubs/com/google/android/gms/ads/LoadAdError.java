// Stand-in for Google Mobile Ads' LoadAdError: domain, code and message of a failed load (an
// interstitial load reports only the message).
package com.google.android.gms.ads;

public final class LoadAdError {
    public final String domain;
    public final int code;
    public final String message;

    public LoadAdError(String domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    public LoadAdError(String message) {
        this(null, 0, message);
    }
}
