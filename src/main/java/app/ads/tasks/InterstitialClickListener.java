/*
 * Click handler for the interstitial screen: mode 0 closes the activity, and every other mode
 * sends the user to the app store through the activity's static openAppStore helper.
 */
package app.ads.tasks;

import android.view.View;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Interstitial_Activity;

public final class InterstitialClickListener implements View.OnClickListener {
    public final int mode;
    public final Interstitial_Activity activity;
    public InterstitialClickListener(Interstitial_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Modes other than 0 and 1 fall through to the same store action as mode 1.
        switch (mode){
            case 0:
                activity.finish();
                break;
            case 1:
                Interstitial_Activity.openAppStore(activity);
                break;
            default:
                Interstitial_Activity.openAppStore(activity);
        }
    }
}
