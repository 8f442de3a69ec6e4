package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' internal context provider (shrunk name wy).
 */
public interface wy extends sm1 {
}
