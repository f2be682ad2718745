package com.umeng.pro

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

/**
 * Takes the rendered contour of the view's last position and scale into the facility (the one
 * before it is dropped) and asks the view to redraw.
 */
class ContourRenderObserver(
    private val facility: TaskDrawingFacility,
    private val offsetX: Float,
    private val offsetY: Float,
    private val scale: Float
) : MaybeObserver<TaskDrawingFacility.VectorContourInfoCompact> {

    override fun onSubscribe(d: Disposable) {
        facility.contourDisposable = d
    }

    override fun onSuccess(info: TaskDrawingFacility.VectorContourInfoCompact) {
        facility.contourInfo?.contourBmp?.recycle()
        facility.contourInfo = info
        facility.listenerRef?.get()?.onRefresh()
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
