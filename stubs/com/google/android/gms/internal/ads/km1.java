package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' internal factory interface (shrunk name km1), a provider.
 */
public interface km1 extends sm1 {
}
