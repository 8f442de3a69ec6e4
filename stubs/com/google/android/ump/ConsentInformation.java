// Stand-in for the UMP SDK's ConsentInformation: ready is set under lock once an update was asked
// for; requester requests the update; store holds the consent status.
package com.google.android.ump;

/**
 * A final class here, whereas the UMP SDK's ConsentInformation is an interface.
 */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean ready;
    public final ConsentStore store;
    public final ConsentInfoRequester requester;

    public ConsentInformation(ConsentStore store, ConsentInfoRequester requester) {
        this.store = store;
        this.requester = requester;
    }

    /** Told when the consent information update succeeded. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
