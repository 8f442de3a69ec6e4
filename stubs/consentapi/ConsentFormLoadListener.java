// Stand-in for the UMP SDK's OnConsentFormLoadSuccessListener: gets the loaded form.
package consentapi;

import consent.ConsentFormController;

public interface ConsentFormLoadListener {
    void onConsentInfoUpdated(ConsentFormController form);
}
