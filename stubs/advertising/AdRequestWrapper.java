// Stand-in for Google Mobile Ads' AdRequest (also called f3.f_2, adsdk.AdRequestWrapper and
// ads.LoadRequest in the code), built from its builder.
package advertising;

public final class AdRequestWrapper {
    public AdRequestWrapper(AdRequestBuilder builder) {
    }
}
