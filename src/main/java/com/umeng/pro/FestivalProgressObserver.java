/*
 * Observes an Integer progress count and mirrors it into the activity's festival views: a
 * formatted description, a "count/total" label and a progress bar whose maximum is the config's
 * totalCount. The view model and each view must be set before the first change arrives, or a null
 * one throws UninitializedPropertyAccessException with the name given.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FestivalProgressObserver implements Observer {
    public final TaskFinishedActivity activity;

    @Override
    public void onChanged(Object obj) {
        Integer t = (Integer) obj;
        TextView textView = activity.tvFestivalDescription;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFestivalInfoDescription");
        }

        textView.setText(activity.getString(R.string.festival_progress, t));
        XmasTokenViewModel viewModel = activity.xmasTokenViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmasTokenViewModel");
        }

        XmasBonusConfig config = viewModel.getConfig(false);
        int total = config.totalCount;
        textView = activity.tvFestivalProgress;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFestivalInfoProgress");
        }

        // The leading "" makes this string concatenation, because an Integer plus the char '/'
        // would otherwise be added as numbers. With t 3 and total 10 the label reads "3/10".
        textView.setText("" + t + '/' + total);
        ProgressBar progressBar = activity.pbFestivalCompleteProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbFestivalInfoProgress");
        }

        // The maximum is set before the progress so that a new value above the old maximum is not
        // clamped by ProgressBar.
        progressBar.setMax(total);
        progressBar = activity.pbFestivalCompleteProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbFestivalInfoProgress");
        }

        // Unboxes t, so a null value would throw NullPointerException here.
        progressBar.setProgress(t);
    }

    public FestivalProgressObserver(TaskFinishedActivity activity) {
        this.activity = activity;
    }
}
