// Stand-in for the Task API's listener entry (shrunk name l6.b_2): one success or failure
// listener and the executor it runs on. The stand-in tasks never fail, so a failure listener is
// never called.
package asyncimpl;

import java.util.concurrent.Executor;

import callbacks.FailureCallback;
import callbacks.SuccessCallback;

public final class CallbackEntry {
    public final Executor executor;
    public final SuccessCallback success;

    public CallbackEntry(Executor executor, SuccessCallback success) {
        this.executor = executor;
        this.success = success;
    }

    public CallbackEntry(Executor executor, FailureCallback failure) {
        this.executor = executor;
        this.success = null;
    }

    void deliver(Object result) {
        if (success != null) {
            executor.execute(() -> success.onSuccess(result));
        }
    }
}
