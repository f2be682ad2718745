/*
 * Click handler that closes the given dialog fragment.
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissOnClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissOnClickListener(DialogFragment dismissibleDialog) {
        this.dialog = dismissibleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Allowing state loss lets the dismissal run even after the host has saved its state,
        // where a plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
    }
}
