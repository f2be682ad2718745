package com.umeng.pro;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The full-screen loading mask a screen shows while it waits: a spinner over the screen's content
 * that takes the touches, with a progress bar and its percentage that stay hidden until a caller
 * shows them (a picture's download). attach or init build it once per activity; start or show
 * bring it up, stop or hide take it away.
 */
public final class PurchaseManager {
    public ProgressBar progressBar;
    public TextView progressText;
    private FrameLayout mask;

    public void attach(Activity activity) {
        if (mask != null) {
            return;
        }
        mask = new FrameLayout(activity);
        mask.setBackgroundColor(Color.argb(96, 0, 0, 0));
        mask.setClickable(true);
        mask.setVisibility(View.GONE);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(new ProgressBar(activity));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        column.addView(progressBar, new LinearLayout.LayoutParams(
                (int) (160 * activity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
        progressText = new TextView(activity);
        progressText.setTextColor(Color.WHITE);
        progressText.setVisibility(View.GONE);
        column.addView(progressText);
        mask.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void init(Activity activity) {
        attach(activity);
    }

    public void show(Activity activity) {
        attach(activity);
        mask.bringToFront();
        mask.setVisibility(View.VISIBLE);
    }

    public void start(Activity activity) {
        show(activity);
    }

    public void hide() {
        if (mask != null) {
            mask.setVisibility(View.GONE);
        }
    }

    public void stop() {
        hide();
    }
}
