// Stand-in for Google Mobile Ads' internal provider interface.
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
