package com.umeng.pro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hears that a finished task's brief was marked done: the my-works lists are read again and
 * onDone, when given, runs. A failure is only recorded.
 */
public final class TaskBriefDoneObserver implements SingleObserver<Object> {
    public final Runnable onDone;

    public TaskBriefDoneObserver(Runnable onDone) {
        this.onDone = onDone;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object brief) {
        AppState.refreshMyWorks();
        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
    public void onError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
