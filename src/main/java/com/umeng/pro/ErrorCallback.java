/*
 * Callback for reporting a failure; the exception passed in may be null.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(@Nullable Exception exception);
}
