package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the gift animation: the gift is hidden and reset to rest, and the holder's listener hears
 * the end once.
 */
public final class FlyOutAnimatorListener extends AnimatorListenerAdapter {
    public final GiftAnimationHolder holder;

    public FlyOutAnimatorListener(GiftAnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View container = GiftAnimationHolder.getClContainer(holder);
        container.setVisibility(View.GONE);
        container.setTranslationX(0f);
        container.setTranslationY(0f);
        container.setScaleX(1f);
        container.setScaleY(1f);
        container.setAlpha(1f);
        if (!holder.isFinished) {
            holder.isFinished = true;
            if (holder.listener != null) {
                holder.listener.onFinish();
            }
        }
    }
}
