/*
 * Holds the developer activity and, on each click, passes it with the argument 1 to w.loadTestAd,
 * where the A button's listener passes 0.
 */
package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.DeveloperActivity;

/** The developer menu's test ad B (content) button. */
public final class TestAdBClickListener implements View.OnClickListener {
    public final DeveloperActivity activity;

    public TestAdBClickListener(DeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        w.loadTestAd(activity, 1);
    }
}
