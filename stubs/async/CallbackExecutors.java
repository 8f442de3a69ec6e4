// Stand-in for the Task API's TaskExecutors (shrunk name k6.g_2): the main-thread executor.
package async;

import e.q0_2;

public final class CallbackExecutors {
    public static final CallbackExecutors instance = new CallbackExecutors();
    public final q0_2 executor = new q0_2();
}
