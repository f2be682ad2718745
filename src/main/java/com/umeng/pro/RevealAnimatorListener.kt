/*
 * Drives a painting reveal by copying each animated Float into the view's reveal radius and
 * requesting a redraw.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.view.PaintingRevealImageView

class RevealAnimatorListener(val view: PaintingRevealImageView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.revealRadius = value
        // Without this call the new radius shows only at the next unrelated redraw.
        view.invalidate()
    }


}
