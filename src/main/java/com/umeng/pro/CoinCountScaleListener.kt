/*
 * On each animation frame, shrinks the activity's total-coin text view, scaling both axes by one
 * minus the animated value.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.activity.CoinBonusActivity

class CoinCountScaleListener(val activity: CoinBonusActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val alpha = animator.animatedValue as Float
        // An animated value of 0.25 gives scale 0.75, and a value of 1 collapses the view to zero
        // size.
        val scale = 1 - alpha
        activity.tvRewardTotalCoinCount.scaleX = scale
        activity.tvRewardTotalCoinCount.scaleY = scale
    }
}
