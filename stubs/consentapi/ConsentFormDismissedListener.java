package consentapi;

/**
 * Stand-in for the UMP SDK's OnConsentFormDismissedListener.
 */
public interface ConsentFormDismissedListener {
    void finishConsent();
}
