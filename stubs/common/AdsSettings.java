// Stand-in for Google Mobile Ads' internal ad settings: the app id they carry.
package common;

public class AdsSettings {
    public String appId;
}
