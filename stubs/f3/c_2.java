// Stand-in for Google Mobile Ads' AdLoader.Builder (shrunk name f3.c_2): keeps the native-ad
// listener for the loader it builds.
package f3;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.vj;

public final class c_2 {
    public final Delegate b = new Delegate();

    public c_2(android.content.Context context, String adUnitId) {
    }

    /** The builder's remote side: takes the native-ad listener (E2) and options (a3). */
    public static final class Delegate {
        public nl nativeListener;

        public void E2(nl listener) throws RemoteException {
            this.nativeListener = listener;
        }

        public void a3(vj options) throws RemoteException {
        }
    }

    /** The stand-in ad never fails or gets clicked, so the ad listener is not called. */
    public c_2 b(AdListener listener) {
        return this;
    }

    public d_2 a() {
        return new d_2(this);
    }
}
