/*
 * Drives the consent step of Activity_Splash by working directly on the user messaging platform
 * objects. After a consent-info update the splash loads the form. A loaded form is shown in a
 * full-screen translucent dialog only when consent info is ready and the stored status is 2. The
 * form's shown flag makes sure it is shown at most once; a second attempt builds an error and goes
 * straight to the dismiss handler. ConsentFinisher takes each dismissal and reaches the splash
 * through this object's activity.
 */
package app.ads.tasks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Splash;

import java.util.Objects;

import com.google.android.ump.ConsentClientTask;
import com.google.android.ump.ConsentFormClient;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentFormView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentLifecycleCallbacks;
import com.google.android.ump.FormErrorHolder;
import com.google.android.ump.MainThreadUtil;
import androidx.core.view.WindowCompat;
import com.google.android.ump.ConsentFormErrorListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.FormError;

/**
 * Consent callbacks for the splash screen. An error moves on to the interstitial, a successful
 * update loads the consent form, and a loaded form may be shown.
 */
public final class ConsentCallback implements ConsentFormErrorListener, OnConsentFormLoadSuccessListener, OnConsentInfoUpdateSuccessListener {
    public final Activity_Splash activity;

    public ConsentCallback(Activity_Splash splash) {
        this.activity = splash;
    }

    @Override
    public final void onConsentFailed(FormError error) {
        // Any consent error skips the form and goes straight to the interstitial.
        this.activity.showInterstitialAd();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        this.activity.loadConsentForm();
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentInformation consentInfo = activity.consentInfo;
        boolean ready;
        // ready is read while holding consentInfo.lock, so this check sees a consistent value.
        synchronized (consentInfo.lock) {
            ready = consentInfo.ready;
        }
        // A stored consent_status of 2 is the only case that shows the form. Any other status, or
        // info that is not ready, returns without showing anything or calling the dismiss handler.
        if (ready && consentInfo.store.preferences.getInt("consent_status", 0) == 2) {
            ConsentFinisher consentFinisher = new ConsentFinisher(this);
            Handler mainHandler = MainThreadUtil.handler;
            // The form may only be shown on the main thread; any other thread gets an exception.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            } else if (!form.shown.compareAndSet(false, true)) {
                String message;
                if (form.loadingPrivacyOptions) {
                    message = "Privacy options form is being loading. Please try again later.";
                } else {
                    message = "ConsentForm#show can only be invoked once.";
                }
                new FormErrorHolder(3, message).build();
                consentFinisher.onConsentFormDismissed();
            } else {
                ConsentFormView formView = form.formView;
                ConsentFormClient client = formView.client;
                Objects.requireNonNull(client);
                // Posts a task for the form view's client onto the view's handler before the
                // dialog is built.
                formView.handler.post(new ConsentClientTask(client, 0));

                // The lifecycle callbacks are registered on the application and also kept on the
                // form, and the form records this activity as its host.
                ConsentLifecycleCallbacks lifecycleCallbacks = new ConsentLifecycleCallbacks(form, activity);
                form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.lifecycleCallbacks.set(lifecycleCallbacks);
                form.activityHolder.activity = activity;
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // When there is no window the form cannot be displayed. The error is built and the
                // dismiss handler runs so the flow continues.
                if (window == null) {
                    new FormErrorHolder(3, "Activity with null windows is passed in.").build();
                    consentFinisher.onConsentFormDismissed();
                    return;
                }

                // The window fills the screen, has a transparent background and hardware
                // acceleration, and draws edge to edge because decor no longer fits system
                // windows.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                WindowCompat.setDecorFitsSystemWindows(window, false);

                // The dismiss listener is set before show, so it is in place as soon as the dialog
                // is visible.
                form.dismissListener.set(consentFinisher);
                dialog.show();
                form.dialog = dialog;
                form.formView.dispatchEvent("UMP_messagePresented", "");
            }
        }
    }
}
