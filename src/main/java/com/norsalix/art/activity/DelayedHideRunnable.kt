package com.norsalix.art.activity

import android.view.View

class DelayedHideRunnable(private val listener: ModuleDetailActivity.TaskClickListener) : Runnable {
    override fun run() {
        // The view is set GONE before its animation is cancelled.
        ModuleDetailActivity.getCollectAnimation(listener.activity).visibility = View.GONE
        ModuleDetailActivity.getCollectAnimation(listener.activity).cancelAnimation()
    }
}
