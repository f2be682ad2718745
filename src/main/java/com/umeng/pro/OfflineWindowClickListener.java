/*
 * Click handler for an offline window shown from the module explorer. It dismisses and forgets the
 * dialog stored in the owning fragment's field v, opens the stored title through DeviceUtils.open,
 * and logs a Firebase event carrying the theme name.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class OfflineWindowClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final String themeName;
    public final String title;
    public final ModuleExplorerFragment.c owner;

    public OfflineWindowClickListener(ModuleExplorerFragment.c moduleCardHandler, FragmentActivity fragmentActivity, String title, String themeName) {
        this.owner = moduleCardHandler;
        this.activity = fragmentActivity;
        this.title = title;
        this.themeName = themeName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog is read from the fragment at click time, so the one stored at that moment is
        // dismissed, and nothing is dismissed when the field is already null.
        Dialog dialog = this.owner.getFragment().v;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.owner.getFragment().v = null;
        DeviceUtils.open(this.activity, this.title);
        AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("themeName", this.themeName);
        companion.logFirebaseEvent("Explorer_OfflineWindow_onClick", bundle);
    }
}
