package com.umeng.pro;

import android.content.Context;
import android.view.View;

import com.norsalix.art.view.SettingsAnimEffectItem;

/**
 * Click on an item of the settings' animation dialog: checks it, stores its choice under
 * "prefAnimEffectThumbnail" and marks the dialog changed.
 */
public final class EffectClickListener implements View.OnClickListener {
    public final AnimEffectSettingsFragment owner;
    public final Context context;

    public EffectClickListener(AnimEffectSettingsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof SettingsAnimEffectItem) {
            SettingsAnimEffectItem item = (SettingsAnimEffectItem) view;
            owner.selector.select(item);
            MiscPrefs.INSTANCE.putBoolean(context, "prefAnimEffectThumbnail", item.getAnimEffect());
        }
        owner.changed = true;
    }
}
