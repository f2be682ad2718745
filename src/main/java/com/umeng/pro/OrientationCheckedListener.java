package com.umeng.pro;

import android.widget.CompoundButton;

/**
 * The orientation switch of the painting settings dialog: checked is orientation 0, unchecked 1;
 * the dialog hands the value on when it is dismissed.
 */
public final class OrientationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialogFragment dialog;

    public OrientationCheckedListener(SettingsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        dialog.screenOrientation = isChecked ? 0 : 1;
        AnalyticsReporter.Companion.logEvent("PaintingTaskActivity_SetWindow_onClick", EventHelper.bundleOf("btn_text", "orientation"));
        dialog.changed = true;
    }
}
