package consentapi;

import errors.ConsentFormError;

/**
 * Stand-in for the UMP SDK's failure listeners (consent update and form load).
 */
public interface ConsentFormErrorListener {
    void onConsentFailed(ConsentFormError error);
}
