/*
 * Handles a tap on a skin item of the skin settings: the item becomes the selection, skin 0 is
 * stored under "prefSkin", the fragment is marked changed, the skin is applied and the activity
 * closes. Taps on other views do nothing.
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.view.SettingsSkinItem;

public final class DefaultSkinClickListener implements View.OnClickListener {

    public final SkinSettingsFragment a;
    public final FragmentActivity b;

    public DefaultSkinClickListener(SkinSettingsFragment owner, FragmentActivity fragmentActivity) {
        this.a = owner;
        this.b = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        // Any other view becomes null, so the cast below cannot throw and the null check skips the
        // click.
        if (!(view instanceof SettingsSkinItem)) {
            view = null;
        }
        SettingsSkinItem settingsSkinItem = (SettingsSkinItem) view;
        if (settingsSkinItem != null) {
            this.a.selection.select(settingsSkinItem);
            MiscPrefs.INSTANCE.putInt(b, "prefSkin", 0);
            this.a.changed = true;
            ThemeConfig.INSTANCE.applySkin();
            b.finish();
        }
    }
}
