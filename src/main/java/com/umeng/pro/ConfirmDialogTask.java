/*
 * Runnable that builds and shows a confirmation dialog on the host's context, taking its title,
 * message and button labels from the host's strings by Events keys. The positive and negative
 * buttons forward to the host listener's onPositive and onNegative, and the shown dialog is stored
 * back on the host.
 */
package com.umeng.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConfirmDialogTask implements Runnable {
    public final AdDialogController host;

    public ConfirmDialogTask(AdDialogController adDialogController) {
        host = adDialogController;
    }

    @Override
    public void run() {
        AlertDialog.Builder confirm = new AlertDialog.Builder(host.context);
        confirm.setTitle(host.strings.getString(Events.CONFIRM_TITLE));
        confirm.setMessage(host.strings.getString( Events.CONFIRM_MESSAGE));
        // Back press and outside touches cannot dismiss the dialog, so the user must pick one of
        // the two buttons.
        confirm.setCancelable(false);
        confirm.setPositiveButton(host.strings.getString(Events.CONFIRM_POSITIVE),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.listener.onPositive();
                    }
                });
        confirm.setNegativeButton(host.strings.getString( Events.CONFIRM_NEGATIVE),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.listener.onNegative();
                    }
                });
        // show() returns the displayed dialog, and keeping it in host.dialog lets the host reach
        // it later.
        host.dialog = confirm.show();
    }
}
