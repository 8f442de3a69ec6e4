// Stand-in for the UMP SDK's failure listeners (consent update and form load):
// OnConsentInfoUpdateFailureListener and OnConsentFormLoadFailureListener in one.
package com.google.android.ump;

public interface ConsentFormErrorListener {
    void onConsentFailed(FormError error);
}
