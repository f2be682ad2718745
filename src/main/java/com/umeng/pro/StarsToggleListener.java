/*
 * Saves the stars-animation switch state under the prefShowStarsAnimation preference and logs a
 * settings click event tagged "stars". It then marks the settings dialog as changed.
 */
package com.umeng.pro;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

public final class StarsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentActivity activity;
    public final SettingsDialogFragment presenter;

    public StarsToggleListener(SettingsDialogFragment settingsDialogFragment, FragmentActivity fragmentActivity) {
        this.presenter = settingsDialogFragment;
        this.activity = fragmentActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MiscPrefs.INSTANCE.putBoolean2(this.activity, "prefShowStarsAnimation", isChecked);
        AnalyticsReporter.Companion.logEvent("PaintingTaskActivity_SetWindow_onClick", EventHelper.bundleOf("btn_text", "stars"));
        // Set on every toggle, even when the switch returns to its earlier state.
        this.presenter.changed = true;
    }
}
