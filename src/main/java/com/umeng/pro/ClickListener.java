/*
 * Routes clicks for a RemoveWatermarkDialog by the action code given at construction. Code 0 only
 * dismisses the dialog, and code 1 first calls the dialog's listener, if one is set, and then
 * dismisses it.
 */
package com.umeng.pro;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final Object owner;

    public final int action;

    public ClickListener(int i, Object owner) {
        this.owner = owner;
        this.action = i;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((RemoveWatermarkDialog) this.owner).dismissAllowingStateLoss();
                return;
            case 1:
                RemoveWatermarkDialog.Listener listener = ((RemoveWatermarkDialog) this.owner).listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                ((RemoveWatermarkDialog) this.owner).dismissAllowingStateLoss();
                return;
            default:
                // Any other action code throws a NullPointerException when clicked.
                throw null;
        }
    }
}
