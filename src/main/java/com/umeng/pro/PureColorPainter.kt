package com.umeng.pro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream

/**
 * A pure colour picture (type 1) is coloured with one solid colour a group: its finished image,
 * which the drawing facility decodes section by section, is each section filled with its group's
 * delegate colour on white, at the picture's design size. It is made once, when the config is
 * parsed and the content holds no finished image yet.
 */
object PureColorPainter {

    @JvmStatic
    fun paintFinished(task: PaintingTask, contourSvgPath: String, finishedPath: String) {
        val finishedFile = File(finishedPath)
        if (finishedPath.isEmpty() || finishedFile.exists()) {
            return
        }
        val bitmap = Bitmap.createBitmap(task.getWidth(), task.getHeight(), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        for (group in task.sectionGroupSet) {
            paint.color = group.delegateColor
            for (section in group.sectionList) {
                canvas.drawPath(section.path, paint)
            }
        }
        finishedFile.parentFile?.mkdirs()
        FileOutputStream(finishedFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
    }
}
