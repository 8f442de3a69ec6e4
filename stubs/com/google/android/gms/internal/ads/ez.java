package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' internal settings provider (shrunk name ez).
 */
public interface ez extends sm1 {
}
