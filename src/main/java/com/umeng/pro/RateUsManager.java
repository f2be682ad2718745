package com.umeng.pro;

import android.widget.Toast;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.norsalix.art.R;

/**
 * The rate-us prompt. Settings opens it on request; the main screen offers it once, after a
 * finished picture was continued. Rating opens the app's page in the store (or on the web when no
 * store app is there). The source of the last opening is logged with each answer.
 */
public final class RateUsManager {
    public static final RateUsManager instance = new RateUsManager();

    /** Where the prompt was opened from; the caller sets it before showRateDialog. */
    public ClickSource clickSource = ClickSource.CLICK_FROM_SETTINGS;

    public enum ClickSource {
        CLICK_FROM_SETTINGS,
        FINISH_PAINTING_AND_CONTINUE
    }

    private RateUsManager() {
    }

    /**
     * Shows the prompt. Unless force is set it is shown only once per install
     * (prefRateUsDialogShowed, which the cloud save carries too).
     */
    public void showRateDialog(final Activity activity, boolean force) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!force && MiscPrefs.INSTANCE.getBoolean(activity, "prefRateUsDialogShowed", false)) {
            return;
        }
        MiscPrefs.INSTANCE.putBoolean(activity, "prefRateUsDialogShowed", true);
        PaintingTaskListFragment.I = true;
        final String source = clickSource.name().toLowerCase();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us_title)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_us_rate, (dialog, which) -> {
                    logClick(source, "rate");
                    openStorePage(activity);
                })
                .setNegativeButton(R.string.rate_us_later, (dialog, which) -> logClick(source, "later"))
                .show();
    }

    private static void logClick(String source, String button) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("btn_text", button);
        AnalyticsReporter.logFirebaseEvent("RateUs_onClick", bundle);
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                ToastHelper.INSTANCE.makeText(activity, R.string.no_browser_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
