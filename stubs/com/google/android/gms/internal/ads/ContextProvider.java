// Stand-in for Google Mobile Ads' internal context provider.
package com.google.android.gms.internal.ads;

public interface ContextProvider extends Provider {
}
