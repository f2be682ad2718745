/*
 * Handles clicks on the settings dialog's highlight-area options. A clicked
 * SettingsHighlightAreaItem becomes the selected item, and its pattern is saved under
 * "prefHighlightAreaPattern".
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.view.SettingsHighlightAreaItem;

public final class HighlightAreaClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final SettingsDialogFragment host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Views of any other type are cast to null and skip selection and saving.
        SettingsHighlightAreaItem settingsHighlightAreaItem = (SettingsHighlightAreaItem) (!(view instanceof SettingsHighlightAreaItem) ? null : view);
        if (settingsHighlightAreaItem != null) {
            View view2 = view;
            this.host.highlightSelector.setSelectedItem((SettingsHighlightAreaItem) view2);
            MiscPrefs.INSTANCE.putInt(this.activity, "prefHighlightAreaPattern", settingsHighlightAreaItem.getHighlightPattern());
        }
        // Any click, even on a view of another type, marks the dialog as changed and logs the
        // "highlight" button event.
        this.host.changed = true;
        AnalyticsReporter.Companion.logEvent("PaintingTaskActivity_SetWindow_onClick", EventHelper.bundleOf("btn_text", "highlight"));
    }

    public HighlightAreaClickListener(SettingsDialogFragment settingsDialogFragment, FragmentActivity fragmentActivity) {
        this.host = settingsDialogFragment;
        this.activity = fragmentActivity;
    }
}
