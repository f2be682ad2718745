package com.umeng.pro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norsalix.art.R;
import com.norsalix.art.activity.ModuleThemeActivity;

/** The download button of the theme list's app dialog: opens the app's store page, closes the dialog. */
public final class g71 implements View.OnClickListener {
    public final ModuleThemeActivity activity;
    public final String gpUrl;

    public g71(ModuleThemeActivity activity, String gpUrl) {
        this.activity = activity;
        this.gpUrl = gpUrl;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gpUrl)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.dialog = null;
    }
}
