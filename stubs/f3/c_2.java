// Stand-in for Google Mobile Ads' AdLoader.Builder (shrunk name f3.c_2): collects the native-ad
// listener, options and ad listener for the loader it builds.
package f3;

import android.content.Context;
import android.os.RemoteException;

import adsdk.AdStateCallback;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.vj;

public final class c_2 {
    public final Context context;
    public final String adUnitId;
    public final Delegate b = new Delegate();
    public AdStateCallback listener;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** The builder's remote side: takes the native-ad listener (E2) and options (a3). */
    public static final class Delegate {
        public nl nativeListener;
        public vj options;

        public void E2(nl listener) throws RemoteException {
            this.nativeListener = listener;
        }

        public void a3(vj options) throws RemoteException {
            this.options = options;
        }
    }

    public c_2 b(AdStateCallback listener) {
        this.listener = listener;
        return this;
    }

    public d_2 a() {
        return new d_2(this);
    }
}
