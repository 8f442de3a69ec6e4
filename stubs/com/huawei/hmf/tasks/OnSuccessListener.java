// Stand-in for the Huawei Task API's OnSuccessListener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
