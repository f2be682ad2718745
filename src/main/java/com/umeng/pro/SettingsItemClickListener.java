/*
 * Click handler for the settings dialog's animation-effect items. It marks the clicked item as
 * selected, saves its effect value under prefAnimEffectThumbnail, flags the dialog as changed and
 * logs an analytics event.
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.view.SettingsAnimEffectItem;

public final class SettingsItemClickListener implements View.OnClickListener {
  public final SettingsDialogFragment dialog;
  public final FragmentActivity activity;

  public SettingsItemClickListener(SettingsDialogFragment dialog, FragmentActivity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    // Clicks on views that are not SettingsAnimEffectItem fall through and do nothing.
    SettingsAnimEffectItem settingsAnimEffectItem = (view instanceof SettingsAnimEffectItem) ? (SettingsAnimEffectItem) view : null;
    if (settingsAnimEffectItem != null) {
      dialog.effectSelector.select((SettingsAnimEffectItem) view);

      // The preference is written on every click, even when the clicked item was already selected.
      MiscPrefs.INSTANCE.putBoolean(activity, "prefAnimEffectThumbnail", settingsAnimEffectItem.getAnimEffect());

      dialog.changed = true;

      AnalyticsReporter.Companion.logEvent("PaintingTaskActivity_SetWindow_onClick", EventHelper.bundleOf("btn_text", "animation"));
    }
  }
}
