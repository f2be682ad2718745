package com.umeng.pro

/**
 * Posted for a picture whose animated preview is a video. A cell has no video view, so it keeps
 * showing the still preview.
 */
object Mp4PreviewRunnable : Runnable {
    override fun run() {
    }
}
