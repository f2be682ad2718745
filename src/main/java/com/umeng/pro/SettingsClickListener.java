/*
 * Handles every button on the settings screen through one listener class. The action code given at
 * construction picks the branch, and target holds the SettingsActivity that each branch casts it
 * to. Codes 0 and 1 both go back. Codes 2 to 4 open the promotion screen, the rate dialog or the
 * feedback screen, then log a Settings_onClick event naming the button. Codes 5 and 6 open the
 * privacy and terms URLs in an outside app, and code 7 counts taps toward the developer options.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; codes 0 through 7 are handled.
     */
    public final int action;
    /**
     * Must be a SettingsActivity for every handled code, since each branch casts it to one.
     */
    public final Object target;

    public SettingsClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        switch (this.action) {
            case 0:
                ((SettingsActivity) this.target).onBackPressed();
                return;
            case 1:
                ((SettingsActivity) this.target).onBackPressed();
                return;
            case 2: {
                Activity activity = (SettingsActivity) this.target;
                // The promotion intent is built with "settings" as its source string.
                activity.startActivity(ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion,
                        activity, true, false, null, false, null, "settings", 56));
                AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
                SettingsActivity.getScreenName((SettingsActivity) this.target);
                bundle = new Bundle();
                bundle.putString("btn_text", "removeads");
                reporter.logFirebaseEvent("Settings_onClick", bundle);
                return;
            }
            case 3: {
                RateUsManager rateUsManager = RateUsManager.instance;
                SettingsActivity activity = (SettingsActivity) this.target;
                // The click source is assigned before showRateDialog runs, so it is already in
                // place while the dialog is being shown.
                rateUsManager.clickSource = RateUsManager.ClickSource.CLICK_FROM_SETTINGS;
                rateUsManager.showRateDialog(activity, true);
                AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
                SettingsActivity.getScreenName((SettingsActivity) this.target);
                bundle = new Bundle();
                bundle.putString("btn_text", "rate us");
                reporter.logFirebaseEvent("Settings_onClick", bundle);
                return;
            }
            case 4: {
                Intent intent = new Intent((SettingsActivity) this.target, FeedbackActivity.class);
                ((SettingsActivity) this.target).startActivity(intent);
                AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
                SettingsActivity.getScreenName((SettingsActivity) this.target);
                bundle = new Bundle();
                bundle.putString("btn_text", "contact us");
                reporter.logFirebaseEvent("Settings_onClick", bundle);
                return;
            }
            case 5:
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for the URL. The catch shows a short toast instead of letting the
                // click crash the screen.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(SettingsActivity.privacyPolicyUrl));
                    ((SettingsActivity) this.target).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.INSTANCE.makeText((SettingsActivity) this.target, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
                }
                return;
            case 6:
                try {
                    // Same handling as the privacy link, but for the terms-of-service URL.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(SettingsActivity.termsOfServiceUrl));
                    ((SettingsActivity) this.target).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.INSTANCE.makeText((SettingsActivity) this.target, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
                }
                return;
            case 7:
                // A null view does nothing, not even counting the tap.
                if (view != null) {
                    int threshold = SettingsActivity.DEVELOPER_TAP_THRESHOLD;
                    SettingsActivity activity = (SettingsActivity) this.target;
                    // Enough taps unlock the developer screen and the test list
                    if (threshold <= ++activity.developerTapCount) {
                        // DeveloperActivity opens only when the value from
                        // RemoteConfigValues.j.a(activity).c() does not exceed getVersionCode for
                        // this activity. The test-list flag below is set to true either way.
                        if (RemoteConfigValues.j.a(activity).c() <= AdDisplayHelper.getVersionCode((SettingsActivity) this.target)) {
                            Activity context = (SettingsActivity) this.target;
                            Intrinsics.checkNotNullParameter(context, "context");
                            context.startActivity(new Intent(context, DeveloperActivity.class));
                        }
                        MiscPrefs.INSTANCE.putBoolean((SettingsActivity) this.target, "prefShowTestList", true);
                    } else {
                        MiscPrefs.INSTANCE.putBoolean(activity, "prefShowTestList", false);
                    }
                }
                return;
            default:
                throw null;
        }
    }
}
