/*
 * Keeps its text current with a Runnable that schedules itself again and is tied to the window:
 * attaching shows the text at once and starts the loop, and detaching stops it. Subclasses supply
 * the text and the delay.
 */
package com.umeng.pro;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that shows getTextToShow() and refreshes it every getIntervalInSec() milliseconds while attached. */
public abstract class PeriodicRefreshTextView extends AppCompatTextView {
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(getTextToShow());
            // The returned value goes to postDelayed, which counts milliseconds: a value of 1000
            // refreshes the text once a second.
            postDelayed(this, getIntervalInSec());
        }
    };

    public PeriodicRefreshTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract long getIntervalInSec();

    public abstract String getTextToShow();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any tick still queued, so that attaching again does not start a second loop.
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
