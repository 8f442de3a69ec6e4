/*
 * Factory that builds an AdsContextConfig on demand from a Context and an AdsSettings supplied by
 * two injected providers.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdsSettingsProvider;
import com.google.android.gms.internal.ads.ContextProvider;
import com.google.android.gms.internal.ads.Factory;
import com.google.android.gms.internal.ads.Provider;

public final class AdsContextConfigProvider implements Factory {

    public final Provider contextProvider;
    public final Provider configProvider;

    public AdsContextConfigProvider(ContextProvider contextProvider, AdsSettingsProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each call asks both providers again and returns a new config; the casts throw
        // ClassCastException if a provider yields another type.
        Context context = (Context) contextProvider.get();
        com.google.android.gms.internal.ads.AdsSettings settings = (com.google.android.gms.internal.ads.AdsSettings) configProvider.get();
        return new AdsContextConfig(context, settings);
    }
}
