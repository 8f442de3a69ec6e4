// Stand-in for Google Mobile Ads' internal ad engine object that EngineProvider hands out.
package adengine;

public final class AdsEngine {
}
