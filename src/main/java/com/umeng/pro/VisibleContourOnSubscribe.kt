package com.umeng.pro

import android.graphics.Bitmap
import android.graphics.PointF
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.Single

/**
 * Renders the part of a PDF contour (content file `contourf`) that the view shows, at the view's
 * scale and offset (PdfPageRenderer); a picture without a PDF contour gives nothing.
 */
class VisibleContourOnSubscribe(
    private val facility: TaskDrawingFacility,
    private val scale: Float,
    private val offsetX: Float,
    private val width: Int,
    private val offsetY: Float,
    private val height: Int
) : MaybeOnSubscribe<TaskDrawingFacility.VectorContourInfoCompact> {

    override fun subscribe(emitter: MaybeEmitter<TaskDrawingFacility.VectorContourInfoCompact>) {
        if (facility.pdfPage == null || width <= 0 || height <= 0) {
            emitter.onComplete()
            return
        }
        val bitmap: Bitmap = Single.create(PdfPageRenderer<Bitmap>(facility, scale, offsetX, width, offsetY, height)).blockingGet()
        emitter.onSuccess(TaskDrawingFacility.VectorContourInfoCompact(PointF(offsetX, offsetY), scale, bitmap))
    }
}
