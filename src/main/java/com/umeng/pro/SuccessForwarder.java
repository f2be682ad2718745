package com.umeng.pro;

import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Hands the result of an HMS task to a callback; FailureForwarder does the same for its error.
 */
public final class SuccessForwarder implements OnSuccessListener {
    public final ResultCallback3 callback;

    public SuccessForwarder(ResultCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }
}
