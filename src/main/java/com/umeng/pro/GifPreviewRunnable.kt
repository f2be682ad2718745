package com.umeng.pro

import android.app.Activity
import com.bumptech.glide.Glide

/** Plays a picture's animated preview in its cell. */
class GifPreviewRunnable(
    private val holder: PaintingTaskListAdapter.PaintingViewHolder,
    private val url: String
) : Runnable {
    override fun run() {
        val image = holder.previewImage
        val context = image.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        Glide.with(context).asGif().load(url).into(image)
    }
}
