/*
 * Chains two animations in CoinBonusActivity: when the watched animation ends, the activity's
 * button animator starts, but only while the activity's started flag is true.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.norsalix.art.activity.CoinBonusActivity;

public final class CoinBonusAnimatorListener implements Animator.AnimatorListener {
    public final CoinBonusActivity activity;
    
    @Override
    public void onAnimationStart(final Animator animator) {
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still starts
        // the button animator unless started is false.
        if (this.activity.started) {
            final ValueAnimator btnAnimator = this.activity.btnAnimator;
            btnAnimator.start();
        }
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
    }
    
    @Override
    public void onAnimationRepeat(final Animator animator) {
    }
    
    public CoinBonusAnimatorListener(final CoinBonusActivity activity) {
        super();
        this.activity = activity;
    }
}
