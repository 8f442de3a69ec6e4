package consentapi;

/**
 * Stand-in for the UMP SDK's OnConsentInfoUpdateSuccessListener.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
