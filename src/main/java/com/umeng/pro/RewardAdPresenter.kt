package com.umeng.pro

import android.app.Activity

/** Shows the placement ad loaded for a place (AdPlacementManager), with no callback of its own. */
object RewardAdPresenter {
    @JvmStatic
    fun show(activity: Activity, place: String) {
        if (activity.isFinishing) return
        AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, place, false, null, 6, null)
    }
}
