package com.umeng.pro;

import android.animation.ValueAnimator;

import com.norsalix.art.view.PaintingRevealImageView;

/** Grows the reveal circle of a painted section with the animated radius. */
public final class RevealRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PaintingRevealImageView view;

    public RevealRadiusUpdateListener(PaintingRevealImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.revealRadius = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
