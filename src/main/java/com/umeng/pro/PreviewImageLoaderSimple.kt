/*
 * Loads an image URL into an AppCompatImageView with Glide once the Activity checks pass, and
 * hides the required placeholder view when the image is ready. Unlike PreviewImageLoader, it
 * leaves caching at Glide's defaults, so repeated runs may be served from the cache. The size cap
 * works the same way.
 */
package com.umeng.pro

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.min

class PreviewImageLoaderSimple(val imageView: AppCompatImageView, val imageUrl: String, val placeholderView: View) : Runnable{
    override fun run() {
        // 页面已销毁或正在关闭时不加载
        if (imageView.context is Activity){
            if ((imageView.context as Activity).isDestroyed) {
                return
            }
            if ((imageView.context as Activity).isFinishing) {
                return
            }
        }

        val request = Glide.with(imageView.context).load(imageUrl).addListener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            // Returning false lets Glide still set the drawable; a failed load leaves the
            // placeholder visible.
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                placeholderView.visibility = View.GONE
                return false
            }


        })

        // 限制加载尺寸，宽度最大 512
        if(imageView.getWidth() > 0) {
            val reqWidth = min(imageView.getWidth(), 512)
            val reqHeight = (1f * reqWidth).toInt()
            request.override(reqWidth,reqHeight)
        }

        request.into(imageView)
    }
}
