package com.umeng.pro;

import android.content.res.Configuration;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * Places the double-hints gift on the progress bar at the threshold percentage. In landscape the
 * bar stands upright and fills upwards, so the gift moves up instead of right.
 */
public final class GiftPositionRunnable implements Runnable {
    public final long threshold;
    public final PaintingTaskActivity activity;

    public GiftPositionRunnable(long threshold, PaintingTaskActivity activity) {
        this.threshold = threshold;
        this.activity = activity;
    }

    @Override
    public void run() {
        View bar = activity.progressBar;
        View gift = activity.ivGift;
        float fraction = Math.min(Math.max(threshold, 0L), 100L) / 100f;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gift.setY(bar.getY() + bar.getHeight() * (1f - fraction) - gift.getHeight() / 2f);
        } else {
            gift.setX(bar.getX() + bar.getWidth() * fraction - gift.getWidth() / 2f);
        }
    }
}
