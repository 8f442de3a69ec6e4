package app.ads;

import com.google.android.gms.internal.ads.km1;

import adengine.AdsEngine;

public final class EngineProvider implements km1 {

    /**
     * Creates a new AdsEngine on every call, so no instance is shared.
     */
    @Override
    public final Object i() {
        return new AdsEngine();
    }
}
