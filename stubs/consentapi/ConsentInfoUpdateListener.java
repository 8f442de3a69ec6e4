// Stand-in for the UMP SDK's OnConsentInfoUpdateSuccessListener.
package consentapi;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
