/*
 * Click handler for the two buttons of NetworkErrorDialogFragment: action 0 is the cancel icon and
 * action 1 is the try-again area. Both branches forward the click to the fragment's listener when
 * one is set, then log the same Firebase event, told apart by its btn_text value.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The listener is read at click time rather than at construction, so a listener
                // assigned after the view is built still receives the click.
                NetworkErrorDialogFragment.Listener listener = ((NetworkErrorDialogFragment) this.target).listener;
                if (listener != null) {
                    listener.onCancel();
                }
                AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("btn_text", "cancel");
                reporter.logFirebaseEvent("PaintingTaskActivity_LoadWindow_onClick", bundle);
                return;
            }
            case 1: {
                NetworkErrorDialogFragment.Listener listener = ((NetworkErrorDialogFragment) this.target).listener;
                if (listener != null) {
                    listener.onTryAgain();
                }
                AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("btn_text", "try again");
                reporter.logFirebaseEvent("PaintingTaskActivity_LoadWindow_onClick", bundle);
                return;
            }
            default:
                throw null;
        }
    }
}
