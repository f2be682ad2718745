/*
 * Task failure listener that passes every failure exception, unchanged, to the wrapped callback's
 * onError method.
 */
package com.umeng.pro;

import com.huawei.hmf.tasks.OnFailureListener;

public final class FailureForwarder implements OnFailureListener {
    public final ResultCallback3 callback;

    public FailureForwarder(ResultCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        this.callback.onError(error);
    }
}
