/*
 * Click handler that sets the operation dialog's confirmed flag before dismissing it, so the flag
 * is already true while the dismissal runs.
 */
package com.umeng.pro;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {

    public final OperationDialog dialog;

    public DismissClickListener2(OperationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.confirmed = true;
        dialog.dismiss();
    }
}
