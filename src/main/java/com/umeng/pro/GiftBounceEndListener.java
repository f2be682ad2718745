package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/** Ends the gift bounce of the reward screen: the gift gives way to the light and diamond. */
public final class GiftBounceEndListener extends AnimatorListenerAdapter {
    public final ModuleEventFinishActivity activity;

    public GiftBounceEndListener(ModuleEventFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.giftImage.setVisibility(View.GONE);
        activity.lightImage.setVisibility(View.VISIBLE);
        activity.diamondImage.setVisibility(View.VISIBLE);
    }
}
