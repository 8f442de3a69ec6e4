// Stand-in for Google Mobile Ads' MediaContent: the ad's video controller and its delegate.
package admedia;

import androidx.activity.result.d_2;

import com.google.android.gms.internal.ads.ak;

public final class AdMediaContent {
    public final d_2 controller = new d_2();
    public final ak delegate = new ak();
}
