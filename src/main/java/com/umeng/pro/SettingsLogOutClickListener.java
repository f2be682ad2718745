package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/**
 * The log-out row of the settings: signs out of the cloud save account; the row goes once that
 * is done.
 */
public final class SettingsLogOutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsLogOutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CloudSaveManager.INSTANCE.logOut(activity, () -> activity.logOutText.setVisibility(View.GONE));
        AnalyticsReporter.logEvent("Settings_onClick", EventHelper.bundleOf("btn_text", "log out"));
    }
}
