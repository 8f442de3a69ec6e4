package consent;

/**
 * Stand-in for the UMP SDK's form client: handles the form's actions ("consent" stores status 3
 * and dismisses) and knows when it was presented.
 */
public final class ConsentFormClient {
    public final ConsentFormController form;
    public boolean presented;

    public ConsentFormClient(ConsentFormController form) {
        this.form = form;
    }

    public void handleAction(String action) {
        if ("consent".equals(action)) {
            form.dismiss(3);
        }
    }
}
