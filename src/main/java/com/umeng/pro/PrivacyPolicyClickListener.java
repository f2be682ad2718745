/*
 * Click handler that records the host activity, opens the privacy policy page at the host's url
 * and sends a click event with the host's params.
 */
package com.umeng.pro;

import android.app.Activity;
import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

import java.lang.ref.SoftReference;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final PrivacyPolicyHost host;

    public PrivacyPolicyClickListener(PrivacyPolicyHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ActivityRefHolder refHolder = ActivityRefHolder.Ref.instance;
        Activity activity = host.activity;
        // Kept as a SoftReference in the shared holder, so the activity can still be collected
        // under memory pressure.
        refHolder.activityRef = new SoftReference<>(activity);
        AppPrivacyPolicyActivity.a(host.activity, host.url);
        AppLinkHelper.sendEvent("lp_app_dialog_click_privacy", host.params);

    }
}
