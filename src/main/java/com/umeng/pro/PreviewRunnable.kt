/*
 * Loads an image file into an ImageView through Glide and hides an optional loading view once the
 * image is ready. The two extra constructors take the image view and the loading view from the
 * list cell holder and the search cell holder.
 */
package com.umeng.pro

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.io.File

/**
 * Shows a picture's image saved on this device (finished image, progress preview or contour) in
 * its cell. The file's time is part of the cache key, so a picture painted since is shown anew.
 */
class PreviewRunnable(
    private val image: ImageView,
    private val loadingView: View?,
    private val path: String
) : Runnable {
    constructor(holder: PaintingTaskListAdapter.PaintingViewHolder, path: String) :
        this(holder.previewImage, holder.loadingView, path)

    constructor(holder: SearchListAdapter.TaskViewHolder, path: String) :
        this(holder.previewView, holder.loadingView, path)

    override fun run() {
        val context = image.context
        // Glide.with throws for a destroyed activity, so a cell whose screen is closing skips the
        // load.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        val file = File(path)
        // For example, a file saved at time 1000 and painted again at 2000 gets a new cache key,
        // so the old cached bitmap is not reused; a missing file gives a lastModified of 0.
        Glide.with(context).load(file)
            .signature(ObjectKey(file.lastModified()))
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                             dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Hidden only on success; a failed load leaves the loading view showing.
                    loadingView?.visibility = View.GONE
                    // Returning false lets Glide put the drawable into the view as usual.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>,
                                          isFirstResource: Boolean): Boolean = false
            })
            .into(image)
    }
}
