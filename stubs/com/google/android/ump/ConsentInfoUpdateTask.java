// Stand-in for the UMP SDK's consent-update runnable (kind is an unused tag): the consent server
// is a service that can't be had, so without internet the update fails; otherwise consent is
// required (2) until the form stored an answer (3), a form is available either way, and the
// success listener is told on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

public final class ConsentInfoUpdateTask implements Runnable {
    public final ConsentInfoRequester requester;
    public final Activity activity;
    public final OnConsentInfoUpdateSuccessListener success;
    public final ConsentFormErrorListener failure;

    public ConsentInfoUpdateTask(ConsentInfoRequester requester, Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success, ConsentFormErrorListener failure, int kind) {
        this.requester = requester;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService("connectivity");
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            MainThreadUtil.handler.post(() -> failure.onConsentFailed(new FormError(2, "No internet connection.")));
            return;
        }
        // Status 1, not required, never arises here; the UMP server would report it where consent
        // is not needed.
        if (requester.store.preferences.getInt("consent_status", 0) != 3) {
            requester.store.preferences.edit().putInt("consent_status", 2).apply();
        }
        requester.formManager.availableForm.set(new AvailableForm());
        MainThreadUtil.handler.post(success::onConsentInfoUpdateSuccess);
    }
}
