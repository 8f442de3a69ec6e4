// Stand-in for Google Mobile Ads' internal settings provider (shrunk name ez).
package com.google.android.gms.internal.ads;

public interface ez extends sm1 {
}
