/*
 * Receives the result of an interstitial load and uses its action code to decide what happens
 * next. On failure, the first attempt reloads once with a new callback at action 1. The retry
 * instead dismisses InterstitialGate's progress dialog and runs the pending ActionTask, and the
 * splash variant moves on to the next screen. On success, the ad is shown and given an
 * InterstitialAdListener whose code matches the stage. The progress dialog and pendingAction are
 * static on InterstitialGate and shared with whoever started the load.
 */
package app.ads.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Splash;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback, where the action sets the retry stage. 0 is the first attempt and
 * retries once on failure. 1 is the retry and gives up on failure. Other values, used from the
 * splash screen, go on to the next screen on failure.
 */
public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    public final int action;
    public final Activity activity;

    public InterstitialAdCallback(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (action) {
            case 0:
                Log.i("interstitialAd==>", error.message);
                // The retry builds a fresh request for the same ad unit. Its callback uses action
                // 1, so a second failure does not load again.
                AdRequest.Builder config = new AdRequest.Builder(4);
                AdRequest request = new AdRequest(config);
                InterstitialAd.load(activity, activity.getString(R.string.ads_interstial), request, new InterstitialAdCallback(activity, 1));
                return;
            case 1:
                Log.i("interstitialAd==>", error.message);
                Dialog dialog = InterstitialGate.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    InterstitialGate.progressDialog.dismiss();
                }
                // Once the retry has failed, the pending step runs in place of the ad. It is then
                // cleared so no later callback can run it a second time.
                ActionTask actionTask = InterstitialGate.pendingAction;
                if (actionTask != null) {
                    actionTask.launch();
                    InterstitialGate.pendingAction = null;
                    return;
                }
                return;
            default:
                Log.i("interstitialAd==>", error.message);
                // The splash goes on without the ad.
                ((Activity_Splash) activity).navigateToNextScreen();
                return;
        }
    }

    /**
     * All actions take the same path; only onAdLoaded(InterstitialAd) tells them apart.
     */
    @Override
    public final void onAdLoaded(Object ad) {
        switch (this.action) {
            case 0:
                onAdLoaded((InterstitialAd) ad);
                return;
            case 1:
                onAdLoaded((InterstitialAd) ad);
                return;
            default:
                onAdLoaded((InterstitialAd) ad);
                return;
        }
    }

    /**
     * The two ad stages dismiss the shared progress dialog, show the ad over activity, and pass
     * the follow-up to an InterstitialAdListener. That listener is coded 1 after the first attempt
     * and 2 after the retry. The splash stage does not touch the dialog and uses code 0.
     */
    public final void onAdLoaded(InterstitialAd ad) {
        switch (action) {
            case 0:
                Log.i("interstitialAd==>", "onAdLoaded");
                Dialog dialog = InterstitialGate.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    InterstitialGate.progressDialog.dismiss();
                }
                ad.show(activity);
                ad.setFullScreenContentCallback(new InterstitialAdListener(this, 1));
                return;
            case 1:
                Log.i("interstitialAd==>", "onAdLoaded");
                Dialog dialog2 = InterstitialGate.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    InterstitialGate.progressDialog.dismiss();
                }
                ad.show(activity);
                ad.setFullScreenContentCallback(new InterstitialAdListener(this, 2));
                return;
            default:
                // This cast requires the splash stage to be created with an Activity_Splash.
                Activity_Splash activity_Splash = (Activity_Splash) activity;
                Log.i("interstitialAd==>", "onAdLoaded");
                ad.show(activity_Splash);
                ad.setFullScreenContentCallback(new InterstitialAdListener(this, 0));
                return;
        }
    }
}
