/*
 * Reveals an AdHolder's content view when run. The first run records the show time, marks the
 * holder shown, raises the overlay when one exists, and fades the content in over 400 ms; later
 * runs only make the content visible again.
 */
package com.umeng.pro;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class DelayedShowRunnable implements Runnable {
    public final AdHolder owner;

    public DelayedShowRunnable(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (this.owner.shown) {
                this.owner.contentView.setVisibility(View.VISIBLE);
            } else {

                this.owner.showTime = SystemClock.elapsedRealtime();

                this.owner.shown = true;
                if (this.owner.hasOverlay() && this.owner.overlayView != null) {
                    this.owner.overlayView.setVisibility(View.VISIBLE);
                    this.owner.overlayView.bringToFront();
                }
                this.owner.contentView.setVisibility(View.VISIBLE);
                this.owner.contentView.bringToFront();

                AlphaAnimation show = new AlphaAnimation(0.0F, 1.0F);
                show.setDuration(400L);
                show.setRepeatCount(0);
                this.owner.contentView.startAnimation(show);
            }
        } catch (Throwable e) {
            // Any failure while showing ends in dismissing the holder rather than leaving it
            // partly visible.
            this.owner.dismiss();
        }
    }
}
