/*
 * Moves the dialog's clFestivalInfoContainer vertically by copying each animated float straight
 * into its translationY.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import com.umeng.pro.TaskDetailDialog as DetailFragment

class FestivalTranslationListener(val detailFragment: DetailFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val translationY = animation.animatedValue as Float
        detailFragment.clFestivalInfoContainer.translationY = translationY
    }
}
