/*
 * Loads a search cell's preview from its address into the cell's image view through Glide. Unlike
 * PreviewRunnable it adds no signature, so Glide caches the image by the address alone.
 */
package com.umeng.pro

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Shows a search cell's picture from its preview address; the cell's loading view goes once it shows. */
class PreviewUriRunnable(
    private val holder: SearchListAdapter.TaskViewHolder,
    private val uri: String
) : Runnable {
    override fun run() {
        val image = holder.previewView
        val context = image.context
        // Skips the load when the hosting activity is closing, as Glide.with refuses a destroyed
        // activity.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        Glide.with(context).load(uri)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                             dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Hidden only on success; a failed load leaves the loading view showing.
                    holder.loadingView?.visibility = View.GONE
                    return false
                }

                // Returning false leaves the failure to Glide's usual handling, such as showing an
                // error drawable if one is set.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>,
                                          isFirstResource: Boolean): Boolean = false
            })
            .into(image)
    }
}
