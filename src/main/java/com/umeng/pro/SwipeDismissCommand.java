/*
 * Accessibility action that dismisses a view the way a swipe would. It slides the view one full
 * width sideways, makes it transparent and notifies the behavior's dismiss listener when one is
 * set.
 */
package com.umeng.pro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Impl accessibility command.
 */
public class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public boolean perform(@NonNull View view, @Nullable CommandArguments arguments) {
        boolean swipeBehaviour = this.behavior.a(view);
        if (swipeBehaviour) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            // With e equal to 1 in a left-to-right layout, or e equal to 0 in a right-to-left
            // layout, the multiplier is 1 and a 300-pixel-wide view moves by -300; in every other
            // case it moves by +300.
            int directionMultiplier = (this.behavior.e == 0 && isRtl) ||
                    (this.behavior.e == 1 && !isRtl) ? 1 : 0;
            int width = view.getWidth();
            ViewCompat.offsetLeftAndRight(view, width * (directionMultiplier != 0 ? -1 : 1));
            view.setAlpha(0.0f);
            if (this.behavior.b != null) {
                ((SwipeDismissListener) this.behavior.b).onDismiss(view);
            }
            return true;
        } else {
            return false;
        }
    }
}
