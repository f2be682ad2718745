/*
 * On click, dismisses the activity's dialog if one is set, clears that reference, and then passes
 * the activity and the theme name to DeviceUtils.open.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.view.View;

import com.norsalix.art.activity.ModuleThemeActivity;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final ModuleThemeActivity activity;
    public final String themeName;
    
    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when it is already null, so the activity never keeps a dismissed dialog.
        this.activity.dialog = null;
        DeviceUtils.open(this.activity, this.themeName);
    }
    
    public ThemeDialogClickListener(final ModuleThemeActivity activity, final String themeName) {
        super();
        this.activity = activity;
        this.themeName = themeName;
    }
}
