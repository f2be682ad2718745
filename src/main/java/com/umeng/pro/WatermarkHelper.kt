package com.umeng.pro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.norsalix.art.R

/**
 * Draws the app's watermark (the same mark the finished screen shows over the picture) into the
 * bottom-right corner of a saved or shared picture. The bitmap must be mutable.
 */
object WatermarkHelper {

    @JvmStatic
    fun addWatermark(context: Context, bitmap: Bitmap) {
        val mark = BitmapFactory.decodeResource(context.resources, R.drawable.watermark2) ?: return
        // A quarter of the picture's width, keeping the mark's aspect ratio, with a margin of a
        // fortieth of the width.
        val width = bitmap.width / 4
        val height = width * mark.height / mark.width
        val margin = bitmap.width / 40
        val dst = Rect(bitmap.width - margin - width, bitmap.height - margin - height,
            bitmap.width - margin, bitmap.height - margin)
        Canvas(bitmap).drawBitmap(mark, null, dst, Paint(Paint.FILTER_BITMAP_FLAG))
        mark.recycle()
    }

    /** The task detail dialog's name for addWatermark. */
    @JvmStatic
    fun drawWatermark(context: Context, bitmap: Bitmap) = addWatermark(context, bitmap)
}
