// Stand-in for the Task API's listener entry (shrunk name l6.b_2): one success or failure
// listener and the executor it runs on.
package asyncimpl;

import java.util.concurrent.Executor;

import callbacks.FailureCallback;
import callbacks.SuccessCallback;

public final class CallbackEntry {
    public final Executor executor;
    public final SuccessCallback success;
    public final FailureCallback failure;

    public CallbackEntry(Executor executor, SuccessCallback success) {
        this.executor = executor;
        this.success = success;
        this.failure = null;
    }

    public CallbackEntry(Executor executor, FailureCallback failure) {
        this.executor = executor;
        this.success = null;
        this.failure = failure;
    }

    void deliver(PendingResultImpl task) {
        Exception e = task.exception;
        Object result = task.result;
        if (e == null && success != null) {
            executor.execute(() -> success.onSuccess(result));
        } else if (e != null && failure != null) {
            executor.execute(() -> failure.onFailure(e));
        }
    }
}
