// Stand-in for Google Mobile Ads' LoadAdError: domain, code and message of a failed load.
package adsdk;

public final class AdErrorInfo {
    public final String domain;
    public final int code;
    public final String message;

    public AdErrorInfo(String domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }
}
