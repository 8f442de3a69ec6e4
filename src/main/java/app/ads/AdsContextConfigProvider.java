package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.km1;
import com.google.android.gms.internal.ads.sm1;
import com.google.android.gms.internal.ads.wy;

public final class AdsContextConfigProvider implements km1 {

    public final sm1 contextProvider;
    public final sm1 configProvider;

    public AdsContextConfigProvider(wy contextProvider, ez configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds a new config on every call from whatever the two providers return at that moment.
     * Nothing is cached.
     */
    @Override
    public final Object i() {
        Context context = (Context) contextProvider.i();
        common.AdsSettings settings = (common.AdsSettings) configProvider.i();
        return new AdsContextConfig(context, settings);
    }
}
