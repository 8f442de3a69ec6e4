// Stand-in for the UMP SDK's component, one per application: consentInformationProvider
// provides the ConsentInformation, formManagerProvider the form manager.
package com.google.android.ump;

import android.content.Context;

public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Context context;
    public final ConsentStore store;
    public final ConsentFormManager formManager;
    public final LazyProvider consentInformationProvider;
    public final LazyProvider formManagerProvider;

    private ConsentComponent(Context context) {
        this.context = context;
        store = new ConsentStore(context);
        formManager = new ConsentFormManager(new LazyProvider(() -> new ConsentFormSource(store)));
        consentInformationProvider = new LazyProvider(() -> new ConsentInformation(store, new ConsentInfoRequester(store, formManager)));
        formManagerProvider = new LazyProvider(() -> formManager);
    }

    public static synchronized ConsentComponent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentComponent(app);
        }
        return instance;
    }
}
