// Stand-in for the UMP SDK's consent-update runnable (shrunk name k0.t0_2; kind is its shrunk
// tag): the consent server is a service that can't be had, so without internet the update fails;
// otherwise consent is required (2) until the form stored an answer (3), a form is available
// either way, and the success listener is told on the main thread.
package k0;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import consent.MainThreadUtil;
import consentapi.ConsentFormErrorListener;
import consentapi.ConsentInfoUpdateListener;
import errors.ConsentFormError;
import s4.m_2;
import s4.y0_2;
import w5.b_2;

public final class t0_2 implements Runnable {
    public final y0_2 requester;
    public final Activity activity;
    public final ConsentInfoUpdateListener success;
    public final ConsentFormErrorListener failure;

    public t0_2(y0_2 requester, Activity activity, b_2 params, ConsentInfoUpdateListener success, ConsentFormErrorListener failure, int kind) {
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
            MainThreadUtil.handler.post(() -> failure.onConsentFailed(new ConsentFormError(2, "No internet connection.")));
            return;
        }
        if (requester.store.preferences.getInt("consent_status", 0) != 3) {
            requester.store.preferences.edit().putInt("consent_status", 2).apply();
        }
        requester.formManager.c.set(new m_2());
        MainThreadUtil.handler.post(success::onConsentInfoUpdateSuccess);
    }
}
