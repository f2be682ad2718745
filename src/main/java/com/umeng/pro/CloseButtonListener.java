/*
 * Click handler for an ad's close button that may first run a JavaScript hook in the ad's web
 * view, then either asks for confirmation or dismisses the holder.
 */
package com.umeng.pro;

import android.view.View;

public class CloseButtonListener implements View.OnClickListener {
    public final ActionBarHolder owner;

    public CloseButtonListener(ActionBarHolder actionBarHolder) {
        this.owner = actionBarHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActionBarHolder actionBarHolder = this.owner;
        if (actionBarHolder.currentAd.l()) {
            AdWebView webView = actionBarHolder.adView.getAdViewController().k;
            // With no web view the script step is skipped and close handling continues normally.
            if (webView != null) {
                webView.runScript("javascript:al_onCloseButtonTapped();", (Runnable) null);
            }
        }
        // Confirmation needs all four conditions: the holder wants it, progress is still below
        // currentAd.i(), the close-confirmation config is enabled and a dialog controller exists;
        // otherwise the holder is dismissed at once.
        if (actionBarHolder.shouldConfirmClose() && actionBarHolder.getProgress() < actionBarHolder.currentAd.i() && actionBarHolder.sdk.a(ConfigKeys.CLOSE_CONFIRMATION_ENABLED).booleanValue() && actionBarHolder.dialogController != null) {
            actionBarHolder.logger.a();
            AdDialogController adDialogController = actionBarHolder.dialogController;
            // The dialog is posted to the controller's activity UI thread, and the early return
            // keeps the holder open while the user decides.
            adDialogController.activity.runOnUiThread(new ConfirmDialogTask(adDialogController));
            return;
        }
        actionBarHolder.dismiss();
    }
}
