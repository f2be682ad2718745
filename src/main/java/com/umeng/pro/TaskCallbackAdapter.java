/*
 * Passes a Completable's outcome to a CloudSaveManager.SaveCallback. On completion it refreshes
 * the tag's type in CloudSaveManager before reporting success, and an error is forwarded
 * unchanged.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class TaskCallbackAdapter implements CompletableObserver {
    public final String tag;
    public final CloudSaveManager.SaveCallback callback;

    public TaskCallbackAdapter(String tag, CloudSaveManager.SaveCallback callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        CloudSaveManager.INSTANCE.refreshType(this.tag);
        this.callback.onSuccess();
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.callback.onError(error);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is checked for null and then dropped, so this observer cannot cancel the
        // work.
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
