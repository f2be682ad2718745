package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogSubscriber<R> implements Callback2<DownloadError> {
    public final static ErrorLogSubscriber INSTANCE = new ErrorLogSubscriber();

    @Override
    public final void accept(DownloadError downloadError) {
        // A null error fails at once and names the parameter "it".
        Intrinsics.checkParameterIsNotNull(downloadError, "it");
        DownloadManager manager = DownloadManager.INSTANCE;
        String tag = DownloadManager.TAG;
        Throwable errorStatus = downloadError.cause;
        // The error's cause may be null, so it is checked before it is read.
        if (errorStatus != null) {
            errorStatus.getMessage();
        }
    }
}
