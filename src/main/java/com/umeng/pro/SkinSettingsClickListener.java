package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/**
 * The skin row of the settings: opens the skin dialog, which reports to the screen's dialog
 * listener like the highlight and animation dialogs.
 */
public final class SkinSettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SkinSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SkinSettingsFragment fragment = new SkinSettingsFragment();
        fragment.setCancelable(false);
        fragment.listener = activity.dialogListener;
        fragment.show(activity.getSupportFragmentManager(), "settings_dialog");
        AnalyticsReporter.logEvent("Settings_onClick", EventHelper.bundleOf("btn_text", "skin"));
    }
}
