/*
 * Shows the reward notification on a PaintingTaskActivity. It makes the view visible, resets alpha
 * to 1, translation to 0 and scale to 1 so the view starts from its resting state whatever was
 * applied before, then sets the count and starts the flash animation. The activity's
 * rewardNotifyView field is the shared state, and run() expects it to be set by the time the
 * runnable executes.
 */
package com.norsalix.art.activity;

import android.view.View;

import com.norsalix.art.view.RewardNotifyView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 显示奖励通知视图，更新奖励数量并播放动画。
 */
public final class RewardNotifyRunnable implements Runnable {

    private final PaintingTaskActivity activity;
    /**
     * The count passed to setNotifyCount; unlike rewardNotifyRunnable, it is fixed when the
     * runnable is built.
     */
    private final int notifyCount;

    public RewardNotifyRunnable(PaintingTaskActivity activity, int notifyCount) {
        this.activity = activity;
        this.notifyCount = notifyCount;
    }

    @Override
    public void run() {
        // Every step reads activity.rewardNotifyView again. If it is null at any step, Intrinsics.throwUninitializedPropertyAccessException is
        // called and an exception ends run(), leaving the earlier steps applied.
        RewardNotifyView rewardNotifyView = activity.rewardNotifyView;
        if (rewardNotifyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        } else {
            rewardNotifyView.setVisibility(View.VISIBLE);
        }
        RewardNotifyView rewardNotifyView2 = activity.rewardNotifyView;
        if (rewardNotifyView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        } else {
            // Alpha, translation and scale are each reset before the count and the animation, so
            // the flash always begins at full opacity, with no offset and at unit scale.
            rewardNotifyView2.setAlpha(1.0f);
        }
        RewardNotifyView rewardNotifyView3 = activity.rewardNotifyView;
        if (rewardNotifyView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        } else {
            rewardNotifyView3.setTranslationX(0.0f);
        }
        RewardNotifyView rewardNotifyView4 = activity.rewardNotifyView;
        if (rewardNotifyView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        } else {
            rewardNotifyView4.setTranslationY(0.0f);
        }
        RewardNotifyView rewardNotifyView5 = activity.rewardNotifyView;
        if (rewardNotifyView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        } else {
            rewardNotifyView5.setScaleX(1.0f);
        }
        RewardNotifyView rewardNotifyView6 = activity.rewardNotifyView;
        if (rewardNotifyView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        rewardNotifyView6.setScaleY(1.0f);
        RewardNotifyView rewardNotifyView7 = activity.rewardNotifyView;
        if (rewardNotifyView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        // The count is set before playFlashAnimation, so the new value is already in place when
        // the animation starts.
        rewardNotifyView7.setNotifyCount(notifyCount);
        RewardNotifyView rewardNotifyView8 = activity.rewardNotifyView;
        if (rewardNotifyView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        // rewardNotifyRunnable is read when this runs, not when the runnable was created.
        rewardNotifyView8.playFlashAnimation(activity.rewardNotifyRunnable);
    }
}
