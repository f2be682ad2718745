/*
 * Counts down for a full-screen ad activity, refreshing its countdownView on each tick and
 * finishing the activity when time runs out.
 */
package com.umeng.pro;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.norsalix.art.ad.AutoCloseFullScreenAdActivity;
import kotlin.math.MathKt;

/** 全屏广告自动关闭倒计时器 */
public final class AutoCloseCountDownTimer extends CountDownTimer {
    public final AutoCloseFullScreenAdActivity activity;

    public AutoCloseCountDownTimer(AutoCloseFullScreenAdActivity autoCloseFullScreenAdActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = autoCloseFullScreenAdActivity;
    }

    @Override
    public void onFinish() {
        // Closing the activity when the countdown completes is what dismisses the ad without any
        // user input.
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AutoCloseFullScreenAdActivity autoCloseFullScreenAdActivity = this.activity;
        TextView textView = autoCloseFullScreenAdActivity.countdownView;
        // With no countdownView the ticks update nothing, but the timer keeps running and onFinish
        // still closes the activity.
        if (textView != null) {
            if (autoCloseFullScreenAdActivity == null) {
                throw null;
            }
            // The remaining time is divided by tickInterval and rounded to the nearest whole
            // number; with a tickInterval of 1000, 2400 ms left shows 2 and 2500 ms left shows 3.
            String text = String.valueOf(MathKt.roundToInt((float) millisUntilFinished / AutoCloseFullScreenAdActivity.tickInterval));
            if (autoCloseFullScreenAdActivity.originalText != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(text);
                builder.append(" ｜ ");
                builder.append(autoCloseFullScreenAdActivity.originalText);
                text = builder.toString();
            }
            textView.setText(text);
        }
    }
}
