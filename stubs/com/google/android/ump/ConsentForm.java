// Stand-in for the UMP SDK's ConsentForm: its view, the dialog that shows it, and who hears when
// it is dismissed. dismiss stores the answer (3 obtained) and tells the dismissed listener.
package com.google.android.ump;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A final class here, whereas the UMP SDK's ConsentForm is an interface.
 */
public final class ConsentForm {
    public final Application application;
    public final ConsentStore store;
    public final ConsentFormView formView;
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public boolean loadingPrivacyOptions;
    public final AtomicReference<ConsentLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<OnConsentFormDismissedListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    /** The activity the form is shown over. */
    public static final class ActivityHolder {
        public Activity activity;
    }

    /** Told when the form is dismissed. */
    public interface OnConsentFormDismissedListener {
        /**
         * Takes no FormError, unlike the UMP SDK listener, which receives null or the error that
         * ended the form.
         */
        void onConsentFormDismissed();
    }

    public ConsentForm(Application application, ConsentStore store) {
        this.application = application;
        this.store = store;
        this.formView = new ConsentFormView(application, this);
    }

    public void dismiss(int status) {
        store.preferences.edit().putInt("consent_status", status).apply();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        ConsentLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
        OnConsentFormDismissedListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onConsentFormDismissed();
        }
    }
}
