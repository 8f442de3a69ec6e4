/*
 * Runs when the consent form closes, or when it could not be shown. If consent info is ready and
 * the stored status is 3, it saves true under getLoadAdShared in the LoadAdShared preferences and
 * shows the interstitial. In every case it then asks the splash to load the consent form again.
 */
package app.ads.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

public final class ConsentFinisher implements OnConsentFormDismissedListener {
    public final ConsentCallback consentCallback;

    public ConsentFinisher(ConsentCallback consentCallback) {
        this.consentCallback = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed() {
        ConsentInformation consentInfo = consentCallback.activity.consentInfo;
        boolean ready;
        synchronized (consentInfo.lock) {
            ready = consentInfo.ready;
        }
        if (ready && consentInfo.store.preferences.getInt("consent_status", 0) == 3) {
            SharedPreferences.Editor edit = consentCallback.activity.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE).edit();
            edit.putBoolean("getLoadAdShared", true);
            edit.apply();
            consentCallback.activity.showInterstitialAd();
        }
        consentCallback.activity.loadConsentForm();
    }
}
