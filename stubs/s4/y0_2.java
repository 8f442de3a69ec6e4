// Stand-in for the UMP SDK's consent-information requester (shrunk name s4.y0_2): c is the
// executor that runs the update; it works on the main thread's queue.
package s4;

import java.util.concurrent.Executor;

import consent.ConsentStore;
import consent.MainThreadUtil;

public final class y0_2 {
    public final ConsentStore store;
    public final l_2 formManager;
    public final Executor c = MainThreadUtil.handler::post;

    public y0_2(ConsentStore store, l_2 formManager) {
        this.store = store;
        this.formManager = formManager;
    }
}
