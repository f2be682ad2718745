/*
 * Holds the views and state for a gift-opening animation, with static getters that return each
 * view field or throw when it has not been assigned yet. The fields are public and are set from
 * outside; isFinished and listener are plain fields with no checked getter.
 */
package com.umeng.pro;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.view.DoubleHintsOpenGiftView;
import kotlin.jvm.internal.Intrinsics;

public final class GiftAnimationHolder {
    public boolean isFinished;
    public OnFinishListener listener;
    public ConstraintLayout clContainer;
    public ConstraintLayout clTarget;
    public AppCompatImageView ivGift;
    public DoubleHintsOpenGiftView lottieAnimation;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * The four getters share one pattern: a view must be assigned before it is read through them,
     * and a null field is never returned.
     */
    public static final ConstraintLayout getClContainer(GiftAnimationHolder holder) {
        ConstraintLayout constraintLayout = holder.clContainer;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        // Mirrors Kotlin lateinit access: an unset view raises
        // UninitializedPropertyAccessException naming the field, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("clContainer");
        throw null;
    }

    public static final ConstraintLayout getClTarget(GiftAnimationHolder holder) {
        ConstraintLayout constraintLayout = holder.clTarget;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clTarget");
        throw null;
    }

    public static final AppCompatImageView getIvGift(GiftAnimationHolder holder) {
        AppCompatImageView appCompatImageView = holder.ivGift;
        if (appCompatImageView != null) {
            return appCompatImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivGift");
        throw null;
    }

    public static final DoubleHintsOpenGiftView getLottieAnimation(GiftAnimationHolder holder) {
        DoubleHintsOpenGiftView lottieAnimationView = holder.lottieAnimation;
        if (lottieAnimationView != null) {
            return lottieAnimationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lottieAnimation");
        throw null;
    }
}
