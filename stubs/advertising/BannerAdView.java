// Stand-in for Google Mobile Ads' AdView (also called f3.h_2): the ad network is a service that
// can't be had, so loadAd shows a plain "Ad" banner of the set size on the main thread and reports
// the load through the listener's onAdDismissed, the callback the app's listeners use for a loaded
// banner. a, c and d are destroy, pause and resume (a plain banner has nothing to pause).
package advertising;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsdk.AdStateCallback;

public class BannerAdView extends FrameLayout {
    public AdSizeHelper adSize;
    public AdStateCallback listener;
    public boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    /** The stand-in network serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSizeHelper adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdStateCallback listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestWrapper request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(255, 213, 79));
            int height = (int) (adSize.height * density);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }

    public void a() {
        destroyed = true;
        removeAllViews();
    }

    public void c() {
    }

    public void d() {
    }
}
