package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.DeveloperActivity;

/** The developer menu's test ad A (app install) button. */
public final class t51 implements View.OnClickListener {
    public final DeveloperActivity activity;

    public t51(DeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        w.loadTestAd(activity, 0);
    }
}
