/*
 * Reveals the gift preview: as the animated value rises to 1, the preview grows from zero to full
 * size about its centre and turns from 180 to 360 degrees.
 */
package com.umeng.pro

import android.animation.ValueAnimator

class GiftPreviewScaleListener(private val holder: DailyLegacyListAdapter.GiftViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scalar = animation.animatedValue as Float
        // Frames that run before the preview has a width leave it untouched.
        if (holder.giftPreview.width > 0) {
            holder.giftPreview.scaleX = scalar
            holder.giftPreview.scaleY = scalar
            holder.giftPreview.pivotX = holder.giftPreview.width * 0.5f
            holder.giftPreview.pivotY = holder.giftPreview.height * 0.5f
            holder.giftPreview.rotation = 180 + scalar * 180f
        }
    }
}
