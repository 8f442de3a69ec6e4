package advertising;

/**
 * Stand-in for Google Mobile Ads' AdRequest (also called f3.f_2, adsdk.AdRequestWrapper and
 * ads.LoadRequest in the code), built from its builder.
 */
public final class AdRequestWrapper {
    public final AdRequestBuilder builder;

    public AdRequestWrapper(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
