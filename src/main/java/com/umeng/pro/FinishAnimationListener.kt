/*
 * Applies each ValueAnimator frame to views of a ModuleEventFinishActivity, with target choosing
 * the effect: 0 lifts and stretches the gift image, 1 scales the description, light and diamond
 * views alike, 2 rotates the light image. The holder must be that activity and the animated values
 * Floats, or the casts throw.
 */
package com.umeng.pro

import com.norsalix.art.activity.ModuleEventFinishActivity
import android.animation.ValueAnimator

class FinishAnimationListener(private  val target: Int, private  val holder: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (target) {
            0 ->{
                val value = animation.animatedValue as Float
                val ti = DensityUtil.dpToPx(-10f) * value
                (holder as ModuleEventFinishActivity).giftImage.translationY = ti
                // Value 1 lifts the gift 10 dp with scaleY 1.1; value 0 leaves it in place at
                // scaleY 0.9.
                holder.giftImage.scaleY = value * 0.2f + 0.9f
            }
            1-> {
                val scale = animation.animatedValue as Float
                val ddd = holder as ModuleEventFinishActivity
                ddd.descriptionView.scaleX = scale
                ddd.descriptionView.scaleY = scale
                ddd.lightImage.scaleX = scale
                ddd.lightImage.scaleY = scale
                ddd.diamondImage.scaleX = scale
                ddd.diamondImage.scaleY = scale
            }
            2 -> {
                val pr = animation.animatedValue as Float
                (holder as ModuleEventFinishActivity).lightImage.rotation = 360 * pr
            }
        }
    }

}
