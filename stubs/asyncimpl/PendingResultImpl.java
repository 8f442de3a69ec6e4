// Stand-in for the Task API's task implementation (shrunk name l6.c_2): the stand-in analyzer
// computes the result before any listener is added, so each callback entry gets it at once (on
// its executor).
package asyncimpl;

import async.PendingResult;

public final class PendingResultImpl extends PendingResult {
    final Object result;

    public PendingResultImpl(Object result) {
        this.result = result;
    }

    public PendingResultImpl addCallback(CallbackEntry entry) {
        entry.deliver(result);
        return this;
    }
}
