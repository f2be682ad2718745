/*
 * Insets listener that copies the bottom of the mandatory system gesture insets into a
 * BottomInsetHandler's container, refreshes the container, and returns the insets unchanged. The
 * target must really be a BottomInsetHandler, because the cast made when insets arrive fails
 * otherwise.
 */
package com.umeng.pro;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Tagged target;
    public final PaddingState padding;

    public InsetsListener(Tagged view, PaddingState padding) {
        this.target = view;
        this.padding = padding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Tagged view = this.target;
        PaddingState padding = this.padding;
        int left = padding.left;
        int top = padding.top;
        int right = padding.right;
        int bottom = padding.bottom;
        // Mandatory gesture insets cover the edges where system gestures take priority over app
        // touches.
        Insets gestureInsets = insets.getMandatorySystemGestureInsets();
        BottomInsetHandler host = (BottomInsetHandler) view;
        host.container.bottomInset = gestureInsets.bottom;
        host.container.update(false);
        return insets;
    }
}
