package consent;

/**
 * Stand-in for the UMP SDK's client runnable; kind 0 marks the form presented.
 */
public final class ConsentClientTask implements Runnable {
    public final ConsentFormClient client;
    public final int kind;

    public ConsentClientTask(ConsentFormClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.presented = true;
        }
    }
}
