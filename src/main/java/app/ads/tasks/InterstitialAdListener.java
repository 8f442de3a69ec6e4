/*
 * Handles full-screen interstitial events, with kind choosing what happens after the ad. Kinds 0
 * and 1 cast owner to InterstitialAdCallback to reach its activity. Kind 0 moves the splash on
 * when the ad fails or is dismissed, and kind 1 requests a new interstitial when showing fails. On
 * dismissal, kind 1 and the other kinds close InterstitialGate's static progress dialog and run
 * its pending action once, then clear it.
 */
package app.ads.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Splash;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial callbacks selected by kind. 0 belongs to the splash screen, 1 reloads after a show
 * failure, and others use InterstitialGate's dialog and pending action.
 */
public final class InterstitialAdListener extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback owner;
    public final int kind;

    public InterstitialAdListener(InterstitialAdLoadCallback loadCallback, int kind) {
        this.kind = kind;
        this.owner = loadCallback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Every kind only logs here, so showing an ad changes no state.
        switch (this.kind) {
            case 0:
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
            case 1:
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
            default:
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("interstitialAd==>", "The ad failed to show.");
                // Without the ad the splash goes on at once, as it does when the ad is dismissed.
                ((Activity_Splash) ((InterstitialAdCallback) this.owner).activity).navigateToNextScreen();
                return;
            case 1:
                Log.d("interstitialAd==>", "The ad failed to show.");
                // The cast requires owner to be an InterstitialAdCallback for kinds 0 and 1.
                Activity activity = ((InterstitialAdCallback) this.owner).activity;
                // Builds a fresh request and loads a new interstitial using the ads_interstial
                // unit id. The new callback is also created with kind 1.
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder(4);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(activity, activity.getString(R.string.ads_interstial), adRequest, new InterstitialAdCallback(activity, 1));
                return;
            default:
                Log.d("interstitialAd==>", "The ad failed to show.");
                // The dialog is a static field, so it is checked for null and dismissed only if it
                // is still showing.
                Dialog progressDialog = InterstitialGate.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    InterstitialGate.progressDialog.dismiss();
                }
                ActionTask pendingAction = InterstitialGate.pendingAction;
                if (pendingAction != null) {
                    // The action runs before the static field is cleared. Clearing it stops a
                    // later callback from launching the same action again.
                    pendingAction.launch();
                    InterstitialGate.pendingAction = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Both casts hold only when the owner was built for Activity_Splash; any other
                // owner throws ClassCastException.
                InterstitialAdCallback interstitialAdCallback = (InterstitialAdCallback) this.owner;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                ((Activity_Splash) interstitialAdCallback.activity).navigateToNextScreen();
                return;
            // Kind 1 handles dismissal like the other kinds, by closing the dialog and running the
            // pending action. It reloads only after a show failure.
            case 1:
                Log.d("interstitialAd==>", "The ad was dismissed.");
                Dialog progressDialog = InterstitialGate.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    InterstitialGate.progressDialog.dismiss();
                }
                ActionTask pendingAction = InterstitialGate.pendingAction;
                if (pendingAction != null) {
                    pendingAction.launch();
                    InterstitialGate.pendingAction = null;
                    return;
                }
                return;
            default:
                Log.d("interstitialAd==>", "The ad was dismissed.");
                Dialog progressDialog2 = InterstitialGate.progressDialog;
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    InterstitialGate.progressDialog.dismiss();
                }
                ActionTask pendingAction2 = InterstitialGate.pendingAction;
                if (pendingAction2 != null) {
                    pendingAction2.launch();
                    InterstitialGate.pendingAction = null;
                    return;
                }
                return;
        }
    }
}
