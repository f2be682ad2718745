/*
 * A full-screen native ad screen that sets up a countdown view and starts a timer to close itself
 * on its own. Because it overrides shouldShowAd to return false, its parent's onDestroy does not
 * preload the next ad.
 */
package com.norsalix.art.ad;

import com.norsalix.art.R;
import android.widget.TextView;

import com.umeng.pro.AutoCloseCountDownTimer;

import java.util.concurrent.TimeUnit;

public final class AutoCloseFullScreenAdActivity extends com.norsalix.art.ad.FullScreenAdActivity {
    public java.lang.String originalText;
    public android.widget.TextView countdownView;
    /**
     * Set in the static block to 3000 ms, with tickInterval at 1000 ms, so the timer ticks about
     * three times.
     */
    public static final long autoCloseDelay;
    public static final long tickInterval;

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = findViewById(R.id.tv_countdown);
        countdownView = view;
        // The layout may lack the countdown view, in which case the background and saved text are
        // skipped but the timer still starts.
        if (view != null) {
            view.setBackground(getDrawable(R.drawable.bg_ad_skip));
            CharSequence text = view.getText();
            originalText = text != null ? text.toString() : null;
        }
        // start the auto-close countdown
        new AutoCloseCountDownTimer(this, autoCloseDelay, tickInterval).start();
    }

    @java.lang.Override()
    public boolean shouldShowAd() {
        // Returning false makes FullScreenAdActivity.onDestroy skip loading a replacement native
        // ad.
        return false;
    }

    public AutoCloseFullScreenAdActivity() {
        super();
    }

    static {
        autoCloseDelay = TimeUnit.SECONDS.toMillis(3L);
        tickInterval = TimeUnit.SECONDS.toMillis(1L);
    }
}
