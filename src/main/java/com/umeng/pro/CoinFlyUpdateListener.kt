package com.umeng.pro

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.norsalix.art.activity.CoinBonusActivity

/**
 * Moves one coin of the coin bonus flight from its start point to the coin counter. Both points
 * are window coordinates of the coin's centre; the coin sits in parent, so they are taken relative
 * to it.
 */
class CoinFlyUpdateListener(
    private val animator: ValueAnimator,
    private val coin: AppCompatImageView,
    private val activity: CoinBonusActivity,
    private val parent: ViewGroup,
    private val start: IntArray,
    private val end: IntArray,
    private val view: AppCompatImageView,
    private val duration: Long,
    private val index: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val parentLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        val x = start[0] + (end[0] - start[0]) * fraction - parentLocation[0]
        val y = start[1] + (end[1] - start[1]) * fraction - parentLocation[1]
        view.x = x - view.width / 2f
        view.y = y - view.height / 2f
        coin.visibility = View.VISIBLE
    }
}
