package com.umeng.pro

import android.os.Bundle
import android.view.View
import com.norsalix.art.activity.TaskFinishedActivity

/**
 * The finished screen's buttons, told apart by index: 0 the optional panel, 1 continue, 2 and 3
 * save (icon and label), 4 share video, 5 and 6 share image (icon and label), 7 the watermark.
 */
class IndexedClickListener(private val index: Int, private val activity: TaskFinishedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps during a save or share are ignored, as back is.
        if (activity.loadingView.visibility == View.VISIBLE) {
            return
        }
        val button = when (index) {
            0 -> "optional_panel"
            1 -> "continue"
            2, 3 -> "save"
            4 -> "share_video"
            5, 6 -> "share"
            else -> "watermark"
        }
        val bundle = Bundle()
        bundle.putString("button", button)
        AnalyticsReporter.logEvent(activity.getPageName() + "_onClick", bundle)
        when (index) {
            0 -> activity.showFestivalInfo(0L)
            1 -> activity.continueAfterAd()
            2, 3 -> activity.saveToGallery()
            4 -> activity.shareVideo()
            5, 6 -> activity.shareImage()
            7 -> {
                val dialog = RemoveWatermarkDialog()
                dialog.listener = RemoveWatermarkDialog.Listener {
                    AnalyticsReporter.logEvent("WaterMark_Remove_onClick")
                    activity.ivWaterMark.visibility = View.GONE
                }
                dialog.show(activity.supportFragmentManager, "remove_watermark")
            }
        }
    }
}
