package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** Hides the daily-quest reward screen's gift once its shake has ended, so the diamond shows in its place. */
public final class GiftAnimatorListener extends AnimatorListenerAdapter {
    public final DiamondRewardFinishActivity activity;

    public GiftAnimatorListener(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.ivAnimationGift.setVisibility(View.INVISIBLE);
    }
}
