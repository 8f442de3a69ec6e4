// Stand-in for the UMP SDK's consent-information requester: executor runs the update; it works
// on the main thread's queue.
package com.google.android.ump;

import java.util.concurrent.Executor;

public final class ConsentInfoRequester {
    public final ConsentStore store;
    public final ConsentFormManager formManager;
    public final Executor executor = MainThreadUtil.handler::post;

    public ConsentInfoRequester(ConsentStore store, ConsentFormManager formManager) {
        this.store = store;
        this.formManager = formManager;
    }
}
