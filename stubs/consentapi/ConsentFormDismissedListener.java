// Stand-in for the UMP SDK's OnConsentFormDismissedListener.
package consentapi;

public interface ConsentFormDismissedListener {
    void finishConsent();
}
