/*
 * Moves an app bar while a ValueAnimator runs. On each animation frame, the current animated value
 * is applied as the header's top and bottom offset, through the behavior, coordinator layout and
 * app bar fixed at construction.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 更新监听
 */
public class AppBarOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;

    public AppBarOffsetUpdateListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    //这里实现了一个监听者回调
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // would make this cast throw ClassCastException.
        this.behavior.setHeaderTopBottomOffset(this.coordinatorLayout, this.appBarLayout, (Integer) animation.getAnimatedValue());
    }
}
