/*
 * Loads a URL into an image view as an animated GIF through Glide, posted as a Runnable from the
 * task list and search list view holders.
 */
package com.umeng.pro

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Plays a picture's animated preview in its cell. */
class GifPreviewRunnable(
    private val image: ImageView,
    private val url: String
) : Runnable {
    constructor(holder: PaintingTaskListAdapter.PaintingViewHolder, url: String) : this(holder.previewImage, url)

    constructor(holder: SearchListAdapter.TaskViewHolder, url: String) : this(holder.previewView, url)

    override fun run() {
        val context = image.context
        // Glide refuses a load for a destroyed activity, so a late run after the screen closes
        // does nothing.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        Glide.with(context).asGif().load(url).into(image)
    }
}
