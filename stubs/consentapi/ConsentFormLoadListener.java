package consentapi;

import consent.ConsentFormController;

/**
 * Stand-in for the UMP SDK's OnConsentFormLoadSuccessListener: gets the loaded form.
 */
public interface ConsentFormLoadListener {
    void onConsentInfoUpdated(ConsentFormController form);
}
