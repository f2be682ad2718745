/*
 * Moves the task detail dialog's festival info container vertically on each animator frame; the
 * cast needs a float-valued animator.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import com.umeng.pro.TaskDetailDialog

class FestivalInfoOffsetListener(@JvmField val a: TaskDetailDialog) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 动画值直接作为容器的纵向偏移
        val translationY = animation.animatedValue as Float
        a.clFestivalInfoContainer.translationY = translationY
    }

}
