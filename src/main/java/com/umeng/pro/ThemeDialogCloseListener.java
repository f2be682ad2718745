/*
 * On click, dismisses the activity's dialog if one is open, then clears the activity's dialog
 * field.
 */
package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.ModuleThemeActivity;

/** Closes the theme list's app dialog. */
public final class ThemeDialogCloseListener implements View.OnClickListener {
    public final ModuleThemeActivity activity;

    public ThemeDialogCloseListener(ModuleThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // The field is cleared even when it was already null, so a second click finds nothing to
        // dismiss.
        activity.dialog = null;
    }
}
