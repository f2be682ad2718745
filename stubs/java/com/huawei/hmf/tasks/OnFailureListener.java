// Stand-in for HMS's com.huawei.hmf.tasks.OnFailureListener (not served): told why a task failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
