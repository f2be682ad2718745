package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** After the "+n" diamond pulse, the scale goes back to 1 so the label rests at its own size. */
class DiamondRewardAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.scaleX = 1F
        view.scaleY = 1F
    }
}
