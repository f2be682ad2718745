package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.activity.CoinBonusActivity

/**
 * Lifts the coin bonus screen's double-reward amount badge from offsetStart to offsetEnd and back
 * as btnAnimator runs 0 → 1 → 0.
 */
class CoinBonusButtonBounceListener(
    private val activity: CoinBonusActivity,
    private val offsetStart: Int,
    private val offsetEnd: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        activity.clDoubleRewardAmount.translationY = (offsetEnd - offsetStart) * value
    }
}
