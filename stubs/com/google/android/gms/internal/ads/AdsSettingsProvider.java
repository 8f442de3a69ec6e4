// Stand-in for Google Mobile Ads' internal settings provider.
package com.google.android.gms.internal.ads;

public interface AdsSettingsProvider extends Provider {
}
