/*
 * Plain holder for a ConstraintLayout container and a Lottie animation view; nothing here sets
 * either field.
 */
package com.umeng.pro;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutHolder {

    public ConstraintLayout allContainer;

    public LottieAnimationView lottieView;
}
