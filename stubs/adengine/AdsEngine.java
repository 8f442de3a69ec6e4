package adengine;

/**
 * Stand-in for Google Mobile Ads' internal ad engine object that EngineProvider hands out.
 */
public final class AdsEngine {
}
