package com.umeng.pro

import android.animation.ValueAnimator
import android.view.View
import com.norsalix.art.activity.CoinBonusActivity

/**
 * Runs when the coins have landed: shows "+total" beside the coin counter, then shrinks it away
 * with CoinCountScaleListener.
 */
class CoinBonusTotalRunnable(private val activity: CoinBonusActivity) : Runnable {
    override fun run() {
        val label = activity.tvRewardTotalCoinCount
        label.text = "+${CoinBonusActivity.rewardTotal}"
        label.scaleX = 1f
        label.scaleY = 1f
        label.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(CoinCountScaleListener(activity))
        animator.duration = 500L
        animator.startDelay = 800L
        animator.start()
    }
}
