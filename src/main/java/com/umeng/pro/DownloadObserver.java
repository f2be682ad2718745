/*
 * Adapts a Completable's outcome to a SingleEmitter. A failure becomes a "Fail to download" error
 * on the emitter while it is still live, and goes to RxJavaPlugins when tryOnError refuses it.
 * Completion reports the brief's id to AppState and leaves the emitter untouched. The Disposable
 * given to onSubscribe is ignored.
 */
package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

public final class DownloadObserver implements CompletableObserver {
    public final SingleEmitter emitter;
    public final PaintingTaskBrief brief;

    public DownloadObserver(SingleEmitter emitter, PaintingTaskBrief brief) {
        super();
        this.emitter = emitter;
        this.brief = brief;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        SingleEmitter errorEmitter = (SingleEmitter) emitter;
        if (!errorEmitter.isDisposed()) {
            Throwable error = new Throwable("Fail to download: " + e.getMessage());
            if (!errorEmitter.tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        }

    }

    @Override
    public void onComplete() {
        AppState.onDownloadComplete(brief.getId());
    }
}
