// Stand-in for Google Mobile Ads' internal factory interface, a provider.
package com.google.android.gms.internal.ads;

public interface Factory extends Provider {
}
