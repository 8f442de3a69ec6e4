// Stand-in for the Huawei Task API's TaskExecutors: uiThread is the main-thread executor.
package com.huawei.hmf.tasks;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final UiThreadExecutor uiThread = new UiThreadExecutor();
}
