/*
 * A badge that inflates a layout holding a flash image and a count label. playFlashAnimation
 * starts the flash image's frame animation and schedules a callback for when the animation should
 * have ended. setNotifyCount formats the label text. Both methods act only on the two child views
 * found in the constructor.
 */
package com.norsalix.art.view;

import com.norsalix.art.R;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardNotifyView extends ConstraintLayout {

    public final AppCompatTextView countView;

    public final AppCompatImageView flashView;

    public RewardNotifyView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RewardNotifyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ RewardNotifyView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RewardNotifyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.reward_notify_view, this, true);
        View findViewById = findViewById(R.id.iv_flash);
        this.flashView = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(R.id.tv_notify_count);
        this.countView = (AppCompatTextView) findViewById2;
    }

    /**
     * The callback's timing is computed, not observed: the delay is the frame count times the
     * shared frame-duration integer resource. For example, 12 frames at 50 gives a delay of 600
     * passed to postDelayed.
     */
    public final void playFlashAnimation(Runnable runnable) {
        AnimationDrawable animationDrawable;
        Drawable drawable = this.flashView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        } else {
            animationDrawable = null;
        }
        AnimationDrawable animationDrawable2 = animationDrawable;
        if (animationDrawable2 != null) {
            // Run the callback once every frame has been shown
            int numberOfFrames = animationDrawable2.getNumberOfFrames();
            int integer = getResources().getInteger(R.integer.reward_notify_frame_duration) * numberOfFrames;
            animationDrawable2.start();
            if (runnable != null) {
                Handler handler = getHandler();
                // getHandler is null while the view is not attached to a window. In that case the
                // animation still starts but the callback never runs.
                if (handler != null) {
                    handler.postDelayed(runnable, (long) integer);
                    return;
                }
                return;
            }
            return;
        }
        // When the image has no AnimationDrawable there is nothing to wait for, so the callback
        // runs at once on the calling thread.
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void setNotifyCount(int count) {
        String str;
        AppCompatTextView appCompatTextView = this.countView;
        // Integer.MAX_VALUE is shown as the infinity sign. Every other value, including 0 and
        // negatives, gets a plus prefix: 5 shows "+5" and -3 shows "+-3".
        if (count == Integer.MAX_VALUE) {
            str = "∞";
        } else {
            str = "+" + count;
        }
        appCompatTextView.setText(str);
    }
}
