// Stand-in for Google Mobile Ads' internal context provider (shrunk name wy).
package com.google.android.gms.internal.ads;

public interface wy extends sm1 {
}
