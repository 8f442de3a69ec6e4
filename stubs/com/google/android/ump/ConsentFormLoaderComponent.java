// Stand-in for the UMP SDK's form-loader component: formLoaderProvider provides the loader for
// the given form.
package com.google.android.ump;

public final class ConsentFormLoaderComponent {
    public final LazyProvider formLoaderProvider;

    public ConsentFormLoaderComponent(ConsentStore store, AvailableForm form) {
        formLoaderProvider = new LazyProvider(() -> new ConsentFormLoader(store, form));
    }
}
