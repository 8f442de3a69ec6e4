// Stand-in for Google Mobile Ads' AdLoader (shrunk name f3.d_2): the ad network is a service that
// can't be had, so a request delivers, on the main thread, one native ad with plain fields to the
// registered native-ad listener.
package f3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class d_2 {
    public final c_2 builder;

    public d_2(c_2 builder) {
        this.builder = builder;
    }

    public void a(com.google.android.gms.ads.AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = new NativeAd();
            ad.c = new NativeAd.Image(new ColorDrawable(Color.rgb(255, 152, 0)));
            if (builder.b.nativeListener != null) {
                builder.b.nativeListener.listener.onNativeLoaded(ad);
            }
        });
    }
}
