// Stand-in for the UMP SDK's form loader: load builds the form and hands it to the success
// listener on the main thread.
package com.google.android.ump;

import android.app.Application;

import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

public final class ConsentFormLoader {
    public final ConsentStore store;
    public final AvailableForm form;

    public ConsentFormLoader(ConsentStore store, AvailableForm form) {
        this.store = store;
        this.form = form;
    }

    public void load(OnConsentFormLoadSuccessListener success, ConsentFormErrorListener failure) {
        MainThreadUtil.handler.post(() -> success.onConsentFormLoadSuccess(new ConsentForm((Application) store.context, store)));
    }
}
