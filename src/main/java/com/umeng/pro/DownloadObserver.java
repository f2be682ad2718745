package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Reports the outcome of the asset zip copy to emitter.
 */
public final class DownloadObserver implements bf4 {
    public final tf4 emitter;
    public final PaintingTaskBrief brief;

    public DownloadObserver(tf4 emitter, PaintingTaskBrief brief) {
        super();
        this.emitter = emitter;
        this.brief = brief;
    }

    @Override
    public void onSubscribe(ag4 d) {
    }

    @Override
    public void onError(Throwable e) {
        vh4.a errorEmitter = (vh4.a) emitter;
        if (!errorEmitter.d()) {
            // Uses the same "Fail to download: " prefix as the DownloadManager error path.
            Throwable error = new Throwable("Fail to download: " + e.getMessage());
            if (!errorEmitter.a(error)) {
                RxJavaPlugins.onError(error);
            }
        }

    }

    @Override
    public void onComplete() {
        // brief must be non-null here.
        AnalyticsTracker.onDownloadComplete(brief.getId());
    }
}
