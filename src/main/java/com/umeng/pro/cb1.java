package com.umeng.pro;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;

/**
 * The download button of the explorer's app dialog: opens the app's store page and closes the
 * dialog.
 */
public final class cb1 implements View.OnClickListener {
    public final o0.c owner;
    public final FragmentActivity activity;
    public final String gpUrl;
    public final String taskId;

    public cb1(o0.c owner, FragmentActivity activity, String gpUrl, String taskId) {
        this.owner = owner;
        this.activity = activity;
        this.gpUrl = gpUrl;
        this.taskId = taskId;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gpUrl)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
        }
        Dialog dialog = owner.getFragment().v;
        if (dialog != null) {
            dialog.dismiss();
        }
        owner.getFragment().v = null;
        Bundle bundle = new Bundle();
        bundle.putString("themeName", taskId);
        AnalyticsReporter.Companion.logEvent("Explorer_OfflineWindow_Download_onClick", bundle);
    }
}
