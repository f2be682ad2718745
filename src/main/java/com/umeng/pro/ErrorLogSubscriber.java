/*
 * Download-error callback for the Fetch library: rejects a null error argument, then reads the
 * shared tag and, when a cause is present, its message.
 */
package com.umeng.pro;

import com.tonyodev.fetch2.Error;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogSubscriber<R> implements Callback2<Error> {
    /**
     * The callback holds no state, so one shared instance serves every caller.
     */
    public final static ErrorLogSubscriber INSTANCE = new ErrorLogSubscriber();

    @Override
    public final void call(Error downloadError) {
        Intrinsics.checkParameterIsNotNull(downloadError, "it");
        String tag = FetchDownloadUtils.TAG;
        Throwable errorStatus = downloadError.cause;
        if (errorStatus != null) {
            errorStatus.getMessage();
        }
    }
}
