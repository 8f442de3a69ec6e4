// Stand-in for the UMP SDK's ConsentRequestParameters: tagForUnderAgeOfConsent is the under-age
// tag, consentDebugSettings the debug settings, adMobAppId the ad-mob app id.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public Object consentDebugSettings;
    public Object adMobAppId;
}
