/*
 * Renders a painting task's contour SVG into an RGB_565 bitmap of width mSize with proportional
 * height, then paints single sections onto it with a bitmap shader so that each fill can be passed
 * to a GlVideoEncoder as a frame. render must run first, since it creates the bitmap and canvas
 * that fillSection and encodeSection draw on. recycle releases both, after which encodeSection
 * returns false. The synchronized methods share mBitmap and mCanvas. A companion helper decodes a
 * finished image file scaled to a requested width.
 */
package com.umeng.pro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.model.PaintingTask

import java.io.File

open class BitmapLoader(val mTask: PaintingTask, val mSize: Int) {
    var mBitmap: Bitmap?= null
    var mCanvas: Canvas?= null
    /**
     * Height keeps the task's aspect ratio, so a 1000x1500 task drawn at mSize 500 gives 750.
     */
    var mHeight = (mSize.toFloat() / mTask.getWidth() * mTask.getHeight()).toInt()
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mShapes = mutableListOf<SvgPathValue>()
    open fun render(context: Context) {
        val bitmap = Bitmap.createBitmap(
            mSize, mHeight, Bitmap.Config.RGB_565
        )
        mBitmap = bitmap
        val canvas = Canvas(bitmap)
        mCanvas = canvas
        canvas.drawColor(Color.WHITE)
        val contourPath = mTask.getContourSvgImagePath(context)
        if (!TextUtils.isEmpty(contourPath)) {
            val svgFile = File(contourPath)
            if (svgFile.exists()) {
                SvgParser.parse(mShapes, svgFile, false)
            }
        }

        for (svg in mShapes) {
            svg.setTranslation(0f, 0f)
            // Shapes are scaled by mSize / task width only while they are drawn, so a 1000-wide
            // task at mSize 500 draws at 0.5.
            svg.setScale(mSize.toFloat() / mTask.getWidth())

            if (svg.paintFill.style == Paint.Style.FILL) {
                canvas.drawPath(svg.path, svg.paintFill)
            }
            if (svg.paintStroke.style == Paint.Style.STROKE) {
                canvas.drawPath(svg.path, svg.paintStroke)
            }
            svg.setScale(1f)
        }
    }

    @Synchronized
    open fun fillSection(paint: Int, src: Bitmap?): Bitmap? {
        // Without a usable source bitmap nothing is drawn, and the current bitmap, which may be
        // null, is returned unchanged.
        if (src == null || src.isRecycled) return mBitmap
        for (group in mTask.sectionGroupSet) {
            for (sec in group.sectionList) {
                // Only the first section whose id matches paint is drawn, because the method
                // returns right after it. An id that matches no section leaves the bitmap
                // untouched.
                if (sec.id != paint) {
                    continue
                }
                try {
                    mCanvas?.let {
                        val path = sec.path
                        val matrix = Matrix()
                        // The section path, which is in task coordinates, is scaled to the source
                        // bitmap's pixel size so the shader samples src at matching positions. For
                        // example, a 1000-wide task and a 500-wide src scale the path by 0.5. When
                        // src width differs from mSize, the canvas is scaled to the output size
                        // first and restored after drawing.
                        val scale = mTask.getWidth().toFloat() / src.width
                        if (src.width != mSize) {
                            it.save()
                            val scaleW = mSize.toFloat() / src.width
                            val scaleH = mSize.toFloat() / src.width
                            it.scale(scaleW, scaleH)
                        }
                        matrix.setScale(1 / scale, 1 / scale, 0f, 0f)
                        path.transform(matrix)
                        mPaint.shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        it.drawPath(path, mPaint)
                        if (src.width != mSize) {
                            it.restore()
                        }
                    }
                } catch (t: Throwable) {
                    // A drawing failure is reported to Crashlytics, and the bitmap is still
                    // returned.
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
                return mBitmap
            }
        }
        return mBitmap
    }

    @Synchronized
    fun recycle() {
        mBitmap?.also {
            it.recycle()
            mBitmap = null
        }
        mCanvas = null
    }

    @Synchronized
    fun encodeSection(encoder: GlVideoEncoder, paintId: Int, src: Bitmap?): Boolean {
        // Returns false without encoding if render has not run, the bitmap was recycled, or src is
        // null or recycled. A true result means one frame went to the encoder.
        if (mBitmap == null || mBitmap!!.isRecycled || src == null || src.isRecycled) {
            return false
        }
        val dst = fillSection(paintId, src)
        dst?.let {
            if (!it.isRecycled) {
                encoder.drawFrame(it)
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun decodeFinishedBitmap(reqWidth: Int, finishedPath: String): Bitmap? {
            var dstBmp: Bitmap? = null
            try {
                // The first pass reads only the file's dimensions, so reqHeight keeps the image's
                // aspect ratio. For example, a 2000x3000 file at reqWidth 500 gives 750.
                val options1 = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(finishedPath, options1)
                val reqHeight = (reqWidth.toFloat() * options1.outHeight / options1.outWidth).toInt()

                val options = BitmapFactory.Options().apply {
                    inMutable = true
                    // The second pass decodes at half resolution in RGB_565. If the decoded size
                    // is not exactly reqWidth x reqHeight, it is rescaled to that size and the
                    // intermediate bitmap is recycled.
                    inSampleSize = 2
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                val bmp = BitmapFactory.decodeFile(finishedPath, options)
                if (bmp.width != reqWidth || bmp.height != reqHeight) {
                    dstBmp = Bitmap.createScaledBitmap(bmp, reqWidth, reqHeight, true)
                    bmp.recycle()
                } else {
                    dstBmp = bmp
                }
            } catch (e: Exception) {
                // Any failure, including a file BitmapFactory cannot decode, is logged and results
                // in null.
                val message = "getFinishedBitmap finishedPath:${finishedPath} ex: $e"
                Log.e("BitmapLoader", message, e)
            }
            return dstBmp
        }
    }


}
