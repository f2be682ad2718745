package com.umeng.pro;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Ends the preparation of a drawing facility: once the section images are loaded it is READY and
 * the observer completes; a failure leaves it in ERROR and passes the error on.
 */
public final class SectionLoadObserver implements CompletableObserver {
    public final TaskDrawingFacility facility;
    public final TaskDrawingFacility.RenderObserver observer;

    public SectionLoadObserver(TaskDrawingFacility facility, TaskDrawingFacility.RenderObserver observer) {
        this.facility = facility;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        facility.setState(TaskDrawingFacility.RenderState.READY);
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        facility.setState(TaskDrawingFacility.RenderState.ERROR);
        observer.onError(e);
    }
}
