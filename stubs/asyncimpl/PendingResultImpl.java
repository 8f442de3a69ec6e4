// Stand-in for the Task API's task implementation (shrunk name l6.c_2): holds the result or the
// failure and hands it to every callback entry, before or after it arrives.
package asyncimpl;

import java.util.ArrayList;

import async.PendingResult;

public final class PendingResultImpl extends PendingResult {
    final ArrayList<CallbackEntry> entries = new ArrayList<>();
    boolean complete;
    Object result;
    Exception exception;

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    synchronized void finish(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (CallbackEntry entry : entries) {
            entry.deliver(this);
        }
        entries.clear();
    }

    public synchronized PendingResultImpl addCallback(CallbackEntry entry) {
        if (complete) {
            entry.deliver(this);
        } else {
            entries.add(entry);
        }
        return this;
    }
}
