/*
 * Image view that, whenever an image is set by resource id, redraws it as a bitmap with corners
 * rounded at 2dp and shows that bitmap instead. It then sets its own margins based on the resource
 * id. The rounding draws a rounded rectangle into a transparent bitmap the size of the drawable
 * and paints the image over it with SRC_IN, so only the pixels inside the shape stay.
 */
package com.norsalix.art.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.norsalix.art.R
import com.umeng.pro.UiUtils

open class PaintingTaskTagImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Maps a resource id to margins in dp: corner_right_blue_rb gets 4dp on the left and top, and
     * every other id gets none; it is open so subclasses can map more ids.
     */
    open fun setImageMargins(resources: Int) {
        when (resources) {
            R.drawable.corner_right_blue_rb -> {
                setMargins(4, 4, 0,  0)
            }

            else -> {
                setMargins(0, 0, 0,  0)
            }
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        try {
            drawable.toBitmap().run {
                val shadowSize = UiUtils.dpToPx(2.0f).toInt()
                val w: Int = width // 图片宽度
                val h: Int = height // 图片高度
                // 创建同原图一样大小的圆角图片
                val output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val paint = Paint()
                val rect = Rect(0,0,w + shadowSize, h + shadowSize)
                val rectF = RectF(rect)
                val roundPx: Float = shadowSize.toFloat() // 圆角度
                paint.isAntiAlias = true // 抗锯齿
                canvas.drawARGB(0, 0, 0, 0) // 透明背景
                paint.color = 0xff424242.toInt()
                // 画圆角矩形
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                // SRC_IN keeps the image only where the rounded rectangle was drawn, which leaves
                // the corners transparent.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) // 取两者的交集
                canvas.drawBitmap(this, rect, rect, paint) // 图片和圆角矩形做交集
                // Inside run the receiver is the source bitmap, so this call goes to the view and
                // replaces the image set just before.
                setImageBitmap(output) // 设置合成后的Bitmap
            }
        } catch (e: Exception) {
        }
        setImageMargins(resId)
        invalidate();
    }

    fun setMargins(left : Int, top : Int, right : Int, bottom : Int) {
        // Needs the view to already have MarginLayoutParams, and that also holds whenever
        // setImageResource is called; assigning layoutParams again applies the new margins.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            leftMargin = UiUtils.dpToPx(left.toFloat()).toInt()
            topMargin = UiUtils.dpToPx(top.toFloat()).toInt()
            rightMargin = UiUtils.dpToPx(right.toFloat()).toInt()
            bottomMargin = UiUtils.dpToPx(bottom.toFloat()).toInt()
        }
        layoutParams = params
    }
}
