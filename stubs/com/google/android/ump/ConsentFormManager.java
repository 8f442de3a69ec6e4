// Stand-in for the UMP SDK's form manager: formSourceProvider provides the form source,
// availableForm holds the form that the last consent update made available (null before).
package com.google.android.ump;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager {
    public final LazyProvider formSourceProvider;
    public final AtomicReference<AvailableForm> availableForm = new AtomicReference<>();

    public ConsentFormManager(LazyProvider formSourceProvider) {
        this.formSourceProvider = formSourceProvider;
    }
}
