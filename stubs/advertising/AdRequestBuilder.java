// Stand-in for Google Mobile Ads' AdRequest.Builder (also called f3.e_2, adsdk.AdRequestBuilder and
// ads.LoadRequestConfig in the code). The int is the builder's shrunk constructor
// tag; the stand-in network needs no request settings.
package advertising;

public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
