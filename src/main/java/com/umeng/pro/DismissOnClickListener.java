package com.umeng.pro;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final DismissibleDialog dialog;

    public DismissOnClickListener(DismissibleDialog dismissibleDialog) {
        this.dialog = dismissibleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Uses the state-loss variant, so a click still dismisses after the host has saved its
        // state.
        this.dialog.dismissAllowingStateLoss();
    }
}
