package advertising;

/**
 * Stand-in for Google Mobile Ads' AdRequest.Builder (also called f3.e_2, adsdk.AdRequestBuilder and
 * ads.LoadRequestConfig in the code). The int is the builder's shrunk constructor tag.
 */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
