package app.ads.tasks;

import android.content.SharedPreferences;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Splash;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

/**
 * Runs when the consent form ends or cannot be shown.
 */
public final class ConsentFinisher implements OnConsentFormDismissedListener {
    public final ConsentCallback consentCallback;

    public ConsentFinisher(ConsentCallback consentCallback) {
        this.consentCallback = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed() {
        ConsentCallback callback = this.consentCallback;
        ConsentInformation consentInfo = callback.activity.consentInfo;
        boolean ready;
        synchronized (consentInfo.lock) {
            ready = consentInfo.ready;
        }
        // With status 3 the LoadAdShared flag is saved and the interstitial is shown.
        // loadConsentForm runs in every case, after this.
        if (ready && consentInfo.store.preferences.getInt("consent_status", 0) == 3) {
            Activity_Splash splash = callback.activity;
            SharedPreferences.Editor edit = splash.getSharedPreferences("LoadAdShared", 0).edit();
            edit.putBoolean("getLoadAdShared", true);
            // apply() writes to disk asynchronously, but the new value is visible to readers at
            // once.
            edit.apply();
            callback.activity.showInterstitialAd();
        }
        callback.activity.loadConsentForm();
    }
}
