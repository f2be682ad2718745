package com.umeng.pro;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

/**
 * Saves the double hints setting of the painting settings dialog, logs the tap and marks the dialog
 * changed.
 */
public final class DoubleHintsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialogFragment dialog;
    public final FragmentActivity activity;

    public DoubleHintsCheckedListener(SettingsDialogFragment dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MiscPrefs.INSTANCE.putBoolean(activity, "prefShowDoubleHints", isChecked);
        AnalyticsReporter.Companion.logEvent("PaintingTaskActivity_SetWindow_onClick", EventHelper.bundleOf("btn_text", "gift"));
        dialog.changed = true;
    }
}
