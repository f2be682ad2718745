package com.umeng.pro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder
import com.norsalix.art.view.PaintingTaskView

/**
 * The tiles of the painting view: the picture's outlines (the facility's contour paths) drawn on
 * transparent tiles at any zoom, over the coloured bitmap that the view draws beneath. The source
 * is as large as PaintingTaskView.coordSize: 8 tiles wide, its height following the design's
 * aspect ratio.
 */
class ContourTileDecoderFactory(private val facility: TaskDrawingFacility) : DecoderFactory<ImageRegionDecoder> {

    override fun make(): ImageRegionDecoder = ContourTileDecoder(facility)

    private class ContourTileDecoder(private val facility: TaskDrawingFacility) : ImageRegionDecoder {
        private var sourceWidth = 0
        private var ready = false

        override fun init(context: Context, uri: Uri): Point {
            sourceWidth = 8 * PaintingTaskView.computeMaxTileSize(context)
            val aspectRatio = facility.task.getHeight().toFloat() / facility.task.getWidth()
            ready = true
            return Point(sourceWidth, (sourceWidth * aspectRatio).toInt())
        }

        override fun decodeRegion(sRect: Rect, sampleSize: Int): Bitmap {
            val tile = Bitmap.createBitmap(
                maxOf(1, sRect.width() / sampleSize), maxOf(1, sRect.height() / sampleSize),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(tile)
            // design units to tile pixels
            val scale = sourceWidth.toFloat() / facility.task.getWidth() / sampleSize
            canvas.translate(-sRect.left.toFloat() / sampleSize, -sRect.top.toFloat() / sampleSize)
            canvas.scale(scale, scale)
            synchronized(facility.contourList) {
                for (item in facility.contourList) {
                    if (item.paintFill.style == Paint.Style.FILL) canvas.drawPath(item.path, item.paintFill)
                    if (item.paintStroke.style == Paint.Style.STROKE) canvas.drawPath(item.path, item.paintStroke)
                }
            }
            return tile
        }

        override fun isReady(): Boolean = ready

        override fun recycle() {
            ready = false
        }
    }
}
