/*
 * Observes the completable that shares an image from the task-finished screen. It stores the
 * subscription in the activity's shareDisposable field and hides the loading indicator on success.
 * On error it also shows a failure toast, records the exception and logs an analytics event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.R;
import com.norsalix.art.activity.TaskFinishedActivity;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class ShareImageObserver implements CompletableObserver {
    public final TaskFinishedActivity activity;

    public ShareImageObserver(TaskFinishedActivity taskFinishedActivity) {
        this.activity = taskFinishedActivity;
    }

    @Override
    public void onComplete() {
        TaskFinishedActivity.hideLoadingOnUi(this.activity);
    }

    @Override
    public void onError(Throwable th) {
        ToastHelper.INSTANCE.makeText(this.activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
        FirebaseCrashlytics.getInstance().recordException(th);
        // Loading is hidden on both the completion path and the error path.
        TaskFinishedActivity.hideLoadingOnUi(this.activity);
        AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Failed to share image"));
    }

    @Override
    public void onSubscribe(Disposable disposable2) {
        this.activity.shareDisposable = disposable2;
    }
}
