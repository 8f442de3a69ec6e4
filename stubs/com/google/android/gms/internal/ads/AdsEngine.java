// Stand-in for Google Mobile Ads' internal ad engine object that EngineProvider hands out.
package com.google.android.gms.internal.ads;

public final class AdsEngine {
}
