// Stand-in for Google Mobile Ads' internal factory interface (shrunk name km1), a provider.
package com.google.android.gms.internal.ads;

public interface km1 extends sm1 {
}
