/*
 * Closes the module download dialog when its close view is tapped: dismisses the dialog held in
 * the fragment's v field, if one is open, and clears that field.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.view.View;

public final class ModuleDownloadDialogCloseListener implements View.OnClickListener {

    public final ModuleExplorerFragment.c a;

    public ModuleDownloadDialogCloseListener(ModuleExplorerFragment.c owner) {
        this.a = owner;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.a.getFragment().v;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.a.getFragment().v = null;
    }
}
