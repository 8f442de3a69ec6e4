// Stand-in for the Huawei Task API's listener entry: one success or failure
// listener and the executor it runs on. The stand-in tasks never fail, so a failure listener is
// never called.
package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;

public final class CallbackEntry {
    public final Executor executor;
    public final OnSuccessListener success;

    public CallbackEntry(Executor executor, OnSuccessListener success) {
        this.executor = executor;
        this.success = success;
    }

    public CallbackEntry(Executor executor, OnFailureListener failure) {
        this.executor = executor;
        this.success = null;
    }

    void deliver(Object result) {
        if (success != null) {
            executor.execute(() -> success.onSuccess(result));
        }
    }
}
