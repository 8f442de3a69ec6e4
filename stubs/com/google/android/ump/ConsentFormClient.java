// Stand-in for the UMP SDK's form client: handles the form's actions ("consent" stores status 3
// and dismisses).
package com.google.android.ump;

public final class ConsentFormClient {
    public final ConsentForm form;

    public ConsentFormClient(ConsentForm form) {
        this.form = form;
    }

    public void handleAction(String action) {
        if ("consent".equals(action)) {
            form.dismiss(3);
        }
    }
}
