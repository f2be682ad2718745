/*
 * Dialog listener that gives input focus to the stored view whichever dialog button is clicked.
 */
package com.umeng.pro;

import android.content.DialogInterface;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;

public class FocusOnClickListener implements DialogInterface.OnClickListener {

    public final FeedbackActivity activity;
    public final View view;

    public FocusOnClickListener(FeedbackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.view.requestFocus();
    }
}
