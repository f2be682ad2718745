/*
 * Dialog cancel listener that forwards each cancel event of its dialog straight to the presenter's
 * cancel method.
 */
package com.umeng.pro;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final HoverController presenter;

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.cancel();
    }

    public DialogCancelListener(HoverController presenter) {
        this.presenter = presenter;
    }
}
