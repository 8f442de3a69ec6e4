// Stand-in for the Huawei Task API's task implementation: the stand-in analyzer
// computes the result before any listener is added, so each callback entry gets it at once (on
// its executor).
package com.huawei.hmf.tasks;

public final class TaskImpl extends Task {
    final Object result;

    public TaskImpl(Object result) {
        this.result = result;
    }

    public TaskImpl addCallback(CallbackEntry entry) {
        entry.deliver(result);
        return this;
    }
}
