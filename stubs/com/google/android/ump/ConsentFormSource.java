// Stand-in for the UMP SDK's form source: store is the consent store.
package com.google.android.ump;

public final class ConsentFormSource {
    public final ConsentStore store;

    public ConsentFormSource(ConsentStore store) {
        this.store = store;
    }
}
