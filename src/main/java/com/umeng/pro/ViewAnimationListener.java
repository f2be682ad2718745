/*
 * Shows a view while an animation plays, hides it when the animation ends, and then runs an
 * optional end action.
 */
package com.umeng.pro;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Runnable endAction;

    public ViewAnimationListener(View view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE, unlike GONE, keeps the view's layout space. The end action runs only after
        // the view is hidden and is skipped when null.
        view.setVisibility(View.INVISIBLE);
        Runnable action = this.endAction;
        if (action != null) {
            action.run();
        }
    }
}
