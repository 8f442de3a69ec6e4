package common;

/**
 * Stand-in for Google Mobile Ads' internal ad settings: the app id they carry.
 */
public class AdsSettings {
    public String appId;
}
