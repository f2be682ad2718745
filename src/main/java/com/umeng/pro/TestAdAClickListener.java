package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.DeveloperActivity;

/** The developer menu's test ad A (app install) button. */
public final class TestAdAClickListener implements View.OnClickListener {
    public final DeveloperActivity activity;

    public TestAdAClickListener(DeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        w.loadTestAd(activity, 0);
    }
}
