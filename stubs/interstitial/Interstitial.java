// Stand-in for Google Mobile Ads' InterstitialAd (also called r3.a_2 and
// interstitial.InterstitialLoader in the code): the ad network is a service that can't be had, so
// a load succeeds on the main thread, and show puts up a full-screen "Interstitial ad" dialog that
// is dismissed at once, telling the callback set with setCallback.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import adsdk.FullScreenAdCallback;
import com.google.android.gms.ads.AdRequest;

public final class Interstitial {
    public FullScreenAdCallback callback;
    public Dialog dialog;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new Interstitial()));
    }

    public void setCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Interstitial ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(63, 81, 181));
        dialog.setContentView(view);
        dialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShown();
            }
        });
        handler.post(() -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
