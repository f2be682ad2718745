/*
 * Shows and dismisses a non-cancelable two-button AlertDialog, doing all dialog work inside
 * runnables posted with runOnUiThread. The title, message and button labels are looked up from the
 * service context by ConfigKeys. The buttons report to callback, which both listeners call without
 * a null check, so it must be assigned before the user can press either button. Each showDialog
 * replaces the dialog field, so dismissDialog and isDialogShowing only ever see the most recently
 * built dialog.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AdDialogController {
    public final Activity activity;
    public final AdServiceContext serviceContext;
    public AlertDialog dialog;
    public DialogCallback callback;

    public AdDialogController(Activity activity, AdServiceContext serviceContext) {
        this.serviceContext = serviceContext;
        this.activity = activity;
    }

    /**
     * Runs on the UI thread and does nothing while no dialog has been built yet.
     */
    public void dismissDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    public void showDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) stops the back key and outside taps from closing the
                // dialog, so it closes only through a button or dismissDialog.
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(serviceContext.getString(ConfigKeys.TITLE_KEY))
                        .setMessage(serviceContext.getString(ConfigKeys.MESSAGE_KEY))
                        .setCancelable(false)
                        .setPositiveButton(serviceContext.getString(ConfigKeys.POSITIVE_KEY),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                       callback.onConfirmed();
                                    }
                                })
                        .setNegativeButton(serviceContext.getString(ConfigKeys.NEGATIVE_KEY),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {callback.onCancelled();}
                                }).show();

            }
        });
    }

    /**
     * Stays false after a showDialog call until its posted runnable has actually run and shown the
     * dialog.
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public interface DialogCallback{
        void onConfirmed();
        void onCancelled();
    }
}
