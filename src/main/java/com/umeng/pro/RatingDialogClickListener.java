/*
 * Handles clicks in a rating dialog. Type 5 opens the store listing for the app's own package, and
 * any other type opens FeedbackActivity. Either way it then dismisses the dialog held in the
 * HoverController. Last, it logs an analytics event carrying a short label for the show reason and
 * the type.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;

public class RatingDialogClickListener implements View.OnClickListener {

    public final HoverController params;

    public RatingDialogClickListener(HoverController params) {
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        if(this.params.type == 5) {
            Context context = v.getContext();
            if(context != null) {
                String pkgName = context.getPackageName();

                // The market: URI is tried first; if starting it throws, for example when no app
                // handles it, the web store URL for the same package is opened instead.
                Uri uri = Uri.parse("market://details?id=" + pkgName);
                Intent goToGooglePlay = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate task.
                goToGooglePlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    context.startActivity(goToGooglePlay);
                } catch(Exception e) {

                    Intent goToGooglePlay2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName));
                    context.startActivity(goToGooglePlay2);
                }
            }
        }else {
            // Open FeedbackActivity
            Context context = v.getContext();
            if(context != null) {
                Intent intent = new Intent(context, FeedbackActivity.class);
                if(!(context instanceof Activity)) {
                    // Starting an Activity from a non-Activity context needs a new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }

        // Setting the reference to null after dismissing makes a later click skip the dismiss.
        if(this.params.dialog != null) {
            this.params.dialog.dismiss();
            this.params.dialog = null;
        }
        String fromStr;
        // Maps the reason value to a short label; for example,
        // "extra_show_reason_finish_painting_and_continue" becomes "continue", and an unlisted
        // reason gives an empty "from".
        String from = params.reason.value;
        switch (from) {
            case "extra_show_reason_click_settings":
                fromStr = "settings";
                break;
            case "extra_show_reason_finish_painting_and_continue":
                fromStr = "continue";
                break;
            case "extra_show_reason_open_app_second_time":
                fromStr = "open app";
                break;
            default:
                fromStr = "";
                break;
        }
        Bundle bundleForMethod = EventHelper.bundleOf("from", fromStr);
        // The type is sent as text, so type 5 is logged as "5".
        bundleForMethod.putString("type",String.valueOf(params.type));
        AnalyticsReporter.Companion.logEvent("RatingDialog_Submit_onClick",bundleForMethod);
    }
}
