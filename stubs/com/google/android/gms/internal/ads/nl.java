// Stand-in for Google Mobile Ads' internal wrapper of an on-native-ad-loaded listener (shrunk
// name nl).
package com.google.android.gms.internal.ads;

import nativeads.NativeLoadedListener;

public final class nl {
    public final NativeLoadedListener listener;

    public nl(int type, NativeLoadedListener listener) {
        this.listener = listener;
    }
}
