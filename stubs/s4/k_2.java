// Stand-in for the UMP SDK's form loader (shrunk name s4.k_2): a builds the form and hands it to
// the success listener on the main thread.
package s4;

import android.app.Application;

import consent.ConsentFormController;
import consent.ConsentStore;
import consent.MainThreadUtil;
import consentapi.ConsentFormErrorListener;
import consentapi.ConsentFormLoadListener;

public final class k_2 {
    public final ConsentStore store;
    public final m_2 form;

    public k_2(ConsentStore store, m_2 form) {
        this.store = store;
        this.form = form;
    }

    public void a(ConsentFormLoadListener success, ConsentFormErrorListener failure) {
        MainThreadUtil.handler.post(() -> success.onConsentInfoUpdated(new ConsentFormController((Application) store.context, store)));
    }
}
