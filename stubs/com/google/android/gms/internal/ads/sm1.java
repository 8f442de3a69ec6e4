package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' internal provider interface (shrunk name sm1).
 */
public interface sm1 {
    Object i();
}
