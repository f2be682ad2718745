package com.umeng.pro;

public final class FlagOnCompleteObserver implements CompletableObserver {
    @Override
    public void onComplete() {
        AnalyticsTracker.getInstance().setEnabled(true);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.d(th, "e");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.d(disposable, "d");
    }
}
