// Stand-in for the UMP SDK's UserMessagingPlatform, for its OnConsentFormLoadSuccessListener,
// which gets the loaded form.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }
}
