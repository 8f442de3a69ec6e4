// Stand-in for the UMP SDK's form client: handles the form's actions ("consent" stores status 3
// and dismisses).
package consent;

public final class ConsentFormClient {
    public final ConsentFormController form;

    public ConsentFormClient(ConsentFormController form) {
        this.form = form;
    }

    public void handleAction(String action) {
        if ("consent".equals(action)) {
            form.dismiss(3);
        }
    }
}
