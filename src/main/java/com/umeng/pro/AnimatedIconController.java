package com.umeng.pro;

import android.animation.ValueAnimator;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedIconController {
    public ValueAnimator animator;
    public AppCompatImageView iconView;

    public boolean stopped = false;
    public Handler handler = new Handler();
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public final void run() {
            // Does nothing while paused, so a task that was posted before a pause will not restart
            // the animator.
            if (!stopped) {
                ValueAnimator animator = AnimatedIconController.this.animator;
                // The animator must be assigned before this runs; if it is missing, Intrinsics.throwUninitializedPropertyAccessException is
                // called and the task throws.
                if (animator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("animator");
                    throw null;
                }
                animator.start();
            }

        }
    };
}
