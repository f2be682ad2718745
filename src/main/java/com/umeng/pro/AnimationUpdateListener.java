package com.umeng.pro;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Update listener of the daily-quest reward screen's three animations: type 0 shakes the gift
 * (values 0, 1, 0, 1, 0), type 1 grows the light, the diamond and the "+N" text from nothing, and
 * type 2 turns the light round once per run.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final DiamondRewardFinishActivity activity;

    public AnimationUpdateListener(int type, DiamondRewardFinishActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (type) {
            case 0:
                activity.ivAnimationGift.setScaleY(0.9f + 0.1f * value);
                activity.ivAnimationGift.setTranslationY(-10f * value);
                break;
            case 1:
                activity.tvDescription.setScaleX(value);
                activity.tvDescription.setScaleY(value);
                activity.ivAnimationLight.setScaleX(value);
                activity.ivAnimationLight.setScaleY(value);
                activity.ivAnimationDiamond.setScaleX(value);
                activity.ivAnimationDiamond.setScaleY(value);
                break;
            case 2:
                activity.ivAnimationLight.setRotation(360f * value);
                break;
            default:
                break;
        }
    }
}
