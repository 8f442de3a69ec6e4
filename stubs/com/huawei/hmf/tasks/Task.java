// Stand-in for the Huawei Task API's Task: a result that arrives later (see TaskImpl).
package com.huawei.hmf.tasks;

/**
 * Empty here, unlike Huawei's Task, which declares methods for adding listeners and reading the
 * result.
 */
public abstract class Task {
}
