/*
 * Renders a painting task to a PNG file: each section path is filled with its group's delegate
 * color on a bitmap of the task's size, then the contour SVG, if it exists, is parsed, scaled to
 * the bitmap and drawn on top.
 */
package com.umeng.pro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.WorkerThread
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream

/**
 * 线程还是外部开
 */
@WorkerThread
fun exportToPng(paintingTask: PaintingTask, contourSvgPath: String, finishedImagePath: String) {
    val bitmap = Bitmap.createBitmap(paintingTask.getWidth(), paintingTask.getHeight(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    for (sectionGroup in paintingTask.sectionGroupSet) {
        val color = sectionGroup.delegateColor
        for (sectionModel in sectionGroup.sectionList) {
            val path = sectionModel.path
            val paint = Paint()
            paint.color = color
            canvas.drawPath(path, paint)
        }
    }

    val file = File(contourSvgPath)
    if (file.exists()) {
        val values = ArrayList<SvgPathValue>()
        SvgParser.parse(values, file, false)

        // The SVG is taken as 2048 units wide, so a 1024-pixel-wide bitmap gives scale 0.5.
        val scale = canvas.width.toFloat() / 2048
        for (svgValue in values) {
            // Only values not yet marked dirty are transformed, so a path is scaled once; the
            // factor divides out the value's stored scale, which is then reset to 1.
            if (!svgValue.dirty) {
                svgValue.dirty = true
                val s = scale / svgValue.scale
                svgValue.matrix.setScale(s, s, 0f, 0f)
                svgValue.scale = 1f
                svgValue.path.transform(svgValue.matrix)
            }
            svgValue.setScale(1F)
            svgValue.setTranslation(0f, 0f)

            // Fill and stroke are drawn separately, each only when its paint has exactly that
            // style.
            if (svgValue.paintFill.style == Paint.Style.FILL) {
                canvas.drawPath(svgValue.path, svgValue.paintFill)
            }
            if (svgValue.paintStroke.style == Paint.Style.STROKE) {
                canvas.drawPath(svgValue.path, svgValue.paintStroke)
            }
        }
    }
    // PNG is lossless, so quality 100 has no effect; use closes the stream even if compress
    // throws.
    FileOutputStream(finishedImagePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
