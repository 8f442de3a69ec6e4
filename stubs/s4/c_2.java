// Stand-in for the UMP SDK's component (shrunk name s4.c_2), one per application: l provides the
// ConsentInformation, f the form manager.
package s4;

import android.content.Context;

import consent.ConsentInfoState;
import consent.ConsentStore;

public final class c_2 {
    private static c_2 instance;

    public final Context context;
    public final ConsentStore store;
    public final l_2 formManager;
    public final p0_2 l;
    public final p0_2 f;

    private c_2(Context context) {
        this.context = context;
        store = new ConsentStore(context);
        formManager = new l_2(new p0_2(() -> new d_2(store)));
        l = new p0_2(() -> new ConsentInfoState(store, new y0_2(store, formManager)));
        f = new p0_2(() -> formManager);
    }

    public static synchronized c_2 c(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }
}
