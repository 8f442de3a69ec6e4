// Stand-in for Google Mobile Ads' internal provider interface (shrunk name sm1).
package com.google.android.gms.internal.ads;

public interface sm1 {
    Object i();
}
