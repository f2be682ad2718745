/*
 * Shows the fragment's diamond reward label as "+N", resets its scale to 1 and its translation to
 * 0, then starts a 0-to-1 animator that runs for 500 ms after a 2000 ms delay. Two listeners drive
 * the animator: one transforms the view on each update, and the other handles the animator's
 * lifecycle. Both listeners get the same four IntRef holders.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Diamond Animation implementation
 */
public final class DiamondRewardAnimRunnable implements Runnable {
    public final PaintingTaskListContainerFragment host;
    public final int amount;

    public DiamondRewardAnimRunnable(PaintingTaskListContainerFragment paintingTaskListContainerFragment, int diamondCount) {
        this.host = paintingTaskListContainerFragment;
        this.amount = diamondCount;
    }

    @Override
    public final void run() {
        PaintingTaskListContainerFragment owner = this.host;
        int diamondCount = this.amount;

        // The label field is re-read and null-checked before every use. A null field throws an
        // uninitialized-property exception naming it, so the throw null after it is never reached.
        TextView view = owner.tvDiamondRewardNotifyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
            throw null;
        }

        view.setVisibility(View.VISIBLE);
        view = owner.tvDiamondRewardNotifyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
            throw null;
        }

        view.setScaleX(1.0F);
        view = owner.tvDiamondRewardNotifyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
            throw null;
        }

        view.setScaleY(1.0F);
        view = owner.tvDiamondRewardNotifyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
            throw null;
        }

        view.setTranslationX(0.0F);
        view = owner.tvDiamondRewardNotifyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
            throw null;
        }

        view.setTranslationY(0.0F);
        view = owner.tvDiamondRewardNotifyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
            throw null;
        }

        // With diamondCount 5 the label reads "+5".
        view.setText("+".concat(String.valueOf(diamondCount)));

        // The four start and end coordinates begin at 0. Both listeners hold the same IntRef
        // objects, so a value written by one is visible to the other.
        final IntRef startPoint = new IntRef();
        startPoint.element = 0;
        final IntRef startPointY = new IntRef();
        startPointY.element = 0;
        final IntRef endPoint = new IntRef();
        endPoint.element = 0;
        final IntRef endPointY = new IntRef();
        endPointY.element = 0;

        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new AnimatedViewTransformListener(owner, startPoint, startPointY, endPoint, endPointY));
        animator.addListener(
                new ValueAnimatorListener(owner, startPoint, startPointY, endPoint, endPointY)
        );

        animator.setDuration(500L);
        // The label stays in its reset state for 2 seconds before updates begin, and the updates
        // then last half a second.
        animator.setStartDelay(2000L);
        animator.start();
    }
}
