// Stand-in for Google Mobile Ads' LoadAdError as an interstitial load reports it.
package ads;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
