/*
 * Adapts a task success callback by casting the result to ProductInfoResult and forwarding it to
 * the wrapped ResultCallback3; a result of another type throws ClassCastException before the
 * callback runs.
 */
package com.umeng.pro;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.ProductInfoResult;

public final class ProductInfoSuccessListener implements OnSuccessListener {
    public final ResultCallback3 callback;

    public ProductInfoSuccessListener(ResultCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        ProductInfoResult result = (ProductInfoResult) obj;
        callback.onSuccess(result);
    }
}
