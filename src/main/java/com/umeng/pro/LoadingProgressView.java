/*
 * RelativeLayout that centers a single indeterminate ProgressBar built with the given default
 * style attribute; the size is either a layout constant or a dp value converted to pixels, and
 * setColor recolors the spinner.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Widget loading progress view.
 */
public class LoadingProgressView extends RelativeLayout {
    public final ProgressBar progressBar;

    /**
     * Sets the progress bar color.
     *
     * @param color Progress bar color.
     */
    public void setColor(int color) {
        // SRC_IN keeps the drawable's alpha shape and paints it entirely in the given color.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public LoadingProgressView(Context context, int sizeDp, int styleResId) {
        super(context);
        // Neither the container nor the bar is clickable, so taps on them are not consumed.
        setClickable(false);

        progressBar = new ProgressBar(context, null, styleResId);
        progressBar.setIndeterminate(true);
        progressBar.setClickable(false);

        RelativeLayout.LayoutParams layout;
        // MATCH_PARENT and WRAP_CONTENT are negative flags and must pass through unconverted; any
        // other value is dp, e.g. 40 becomes 80 pixels on a density-2 screen.
        if (sizeDp == ViewGroup.LayoutParams.MATCH_PARENT || sizeDp == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layout = new RelativeLayout.LayoutParams(sizeDp, sizeDp);
        } else {
            int sizePx = AppLovinSdkUtils.dpToPx(context, sizeDp);
            //noinspection SuspiciousNameCombination
            layout = new RelativeLayout.LayoutParams(sizePx, sizePx);
        }

        layout.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(layout);
        addView(progressBar);
    }
}
