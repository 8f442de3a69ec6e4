// Stand-in for the UMP SDK's failure listeners (consent update and form load).
package consentapi;

import errors.ConsentFormError;

public interface ConsentFormErrorListener {
    void onConsentFailed(ConsentFormError error);
}
