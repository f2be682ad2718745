/*
 * Reacts to pan and zoom events from the painting view on behalf of PaintingTaskActivity. Any
 * change of center or scale stops and hides the section-reveal and touch-animation overlays. A
 * scale change also shows the reset-scale button once the scaled image is over 1.5 times the view
 * in width or height.
 */
package com.umeng.pro;

import android.graphics.PointF;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.view.PaintingTaskView;

public final class PaintingTaskViewListener implements PaintingTaskView.StateChangedListener {

    public final PaintingTaskActivity holder;

    public PaintingTaskViewListener(PaintingTaskActivity holder) {
        this.holder = holder;
    }

    @Override
    public void onCenterChanged(PointF newCenter, int oldX) {
        // The reveal animator is cancelled before the view is hidden, so a running animation
        // cannot keep changing a hidden view.
        PaintingTaskActivity.getIvSectionReveal(this.holder).revealAnimator.cancel();
        PaintingTaskActivity.getIvSectionReveal(this.holder).setVisibility(View.GONE);
        PaintingTaskActivity.getIvTouchAnimation(this.holder).clearAnimation();
        PaintingTaskActivity.getIvTouchAnimation(this.holder).setVisibility(View.GONE);
    }

    @Override
    public void onScaleChanged(float newScale, int oldX) {
        PaintingTaskActivity.getIvSectionReveal(this.holder).revealAnimator.cancel();
        PaintingTaskActivity.getIvSectionReveal(this.holder).setVisibility(View.GONE);
        PaintingTaskActivity.getIvTouchAnimation(this.holder).clearAnimation();
        PaintingTaskActivity.getIvTouchAnimation(this.holder).setVisibility(View.GONE);

        // Skips the ratio check while the view has no measured size, since the ratios divide by
        // its width and height.
        if (PaintingTaskActivity.getTaskView(this.holder).getWidth() > 0 && PaintingTaskActivity.getTaskView(
            this.holder).getHeight() > 0) {
            // Scaled image size over view size in each dimension; e.g. sWidth 1000 at scale 2 in a
            // 1080-wide view gives 1.85, which is above 1.5, so the button shows.
            float imageWidthRatio = PaintingTaskActivity.getTaskView(this.holder).getSWidth() * newScale / PaintingTaskActivity.getTaskView(
                this.holder).getWidth();
            float imageHeightRatio = PaintingTaskActivity.getTaskView(this.holder).getSHeight() * newScale
                / PaintingTaskActivity.getTaskView(this.holder).getHeight();
            float maxImageRatio = Math.max(imageWidthRatio, imageHeightRatio);
            PaintingTaskActivity.getIvResetScale(this.holder).setVisibility(maxImageRatio > 1.5f ? View.VISIBLE : View.GONE);
        }
    }
}
