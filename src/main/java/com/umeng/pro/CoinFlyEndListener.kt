/*
 * Handles only the visibility of one coin's flight: the coin is shown when the flight starts, and
 * when it ends it is hidden and its view is taken out of parent.
 */
package com.umeng.pro

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.norsalix.art.activity.CoinBonusActivity

/** Shows one flying coin when its flight starts and takes it off the screen when it lands. */
class CoinFlyEndListener(
    private val coin: AppCompatImageView,
    private val activity: CoinBonusActivity,
    private val parent: ViewGroup,
    private val start: IntArray,
    private val end: IntArray,
    private val view: AppCompatImageView,
    private val duration: Long,
    private val index: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        coin.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        coin.visibility = View.GONE
        // parent must be the group that holds view, since the view is removed from it here.
        parent.removeView(view)
    }

    /**
     * Nothing is done here: on Android a cancel is followed by onAnimationEnd, which still hides
     * and removes the coin.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
