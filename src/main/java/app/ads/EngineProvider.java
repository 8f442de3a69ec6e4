/*
 * Factory whose get returns a newly constructed AdsEngine on every call, with no caching.
 */
package app.ads;

import com.google.android.gms.internal.ads.Factory;

import com.google.android.gms.internal.ads.AdsEngine;

public final class EngineProvider implements Factory {

    @Override
    public final Object get() {
        return new AdsEngine();
    }
}
