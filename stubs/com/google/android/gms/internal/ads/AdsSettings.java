// Stand-in for Google Mobile Ads' internal ad settings: the app id they carry.
package com.google.android.gms.internal.ads;

public class AdsSettings {
    public String appId;
}
