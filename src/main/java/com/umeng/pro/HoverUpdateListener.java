/*
 * On each animation frame, finds the star under the centre of the moving hand and lights the stars
 * up to it. That star's position is kept as the chosen value.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** As the hand of the rating dialog moves along the row, the star under it lights up. */
public final class HoverUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HoverController controller;
    public final ImageView hand;
    public final ViewGroup row;

    public HoverUpdateListener(HoverController controller, ImageView hand, ViewGroup row) {
        this.controller = controller;
        this.hand = hand;
        this.row = row;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Gives the hand's centre in the row's own coordinates, which the children's left and
        // right edges use. A hand at 120 with width 40 in a row at 20 gives 120 + 20 - 20 = 120.
        int x = (int) (hand.getX() + hand.getWidth() / 2f - row.getX());
        View star = HoverController.findChildAt(controller, x, row);
        if (star != null) {
            HoverController.showInfo(controller, HoverController.findInfo(controller, star), row);
        }
    }
}
