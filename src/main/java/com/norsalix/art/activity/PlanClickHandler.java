/*
 * Handles every click on the promotion screen, dispatching on an action code fixed at
 * construction. Code 0 closes, 1 to 3 pick the weekly, yearly or monthly card, 4 subscribes, and 5
 * and 6 open the terms and privacy pages. Card and subscribe clicks log a ChristmasPage_onClick
 * event carrying the button text and the screen's from source.
 */
package com.norsalix.art.activity;

import com.norsalix.art.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.umeng.pro.ToastHelper;
import com.umeng.pro.SubscriptionPlan;
import com.umeng.pro.Purchase2;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.MerchandiseCatalog;
import com.umeng.pro.AnalyticsReporter;
import kotlin.NoWhenBranchMatchedException;

public final class PlanClickHandler implements View.OnClickListener {
    /**
     * Action code chosen by the activity when it wires each view; a code outside 0 to 6 reaches
     * the final throw null and fails on click.
     */
    public final int action;
    /**
     * Held as Object and cast to ChristmasPromotionActivity in every branch, so any other host
     * type throws ClassCastException on click.
     */
    public final Object host;

    public PlanClickHandler(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Logs the cancel before finish(), so the event is recorded even when finish() goes on
            // to start the task list screen.
            case 0:
                ((ChristmasPromotionActivity)host).logCancelClick();
                ((ChristmasPromotionActivity)host).finish();
                return;
            // Switches the card first, then logs; btn_text is week, year or month for actions 1 to
            // 3.
            case 1:
                ChristmasPromotionActivity.selectPlan((ChristmasPromotionActivity)host, SubscriptionPlan.WEEKLY);
                AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("btn_text", "week");
                bundle.putString("from", ((ChristmasPromotionActivity)host).getFromSource());
                companion.logEvent("ChristmasPage_onClick", bundle);
                return;
            case 2:
                ChristmasPromotionActivity.selectPlan((ChristmasPromotionActivity)host, SubscriptionPlan.YEARLY);
                AnalyticsReporter.Companion companion0 = AnalyticsReporter.Companion;
                Bundle bundle0 = new Bundle();
                bundle0.putString("btn_text", "year");
                bundle0.putString("from", ((ChristmasPromotionActivity)host).getFromSource());
                companion0.logEvent("ChristmasPage_onClick", bundle0);
                return;
            case 3:
                ChristmasPromotionActivity.selectPlan((ChristmasPromotionActivity)host, SubscriptionPlan.MONTHLY);
                AnalyticsReporter.Companion companion1 = AnalyticsReporter.Companion;
                Bundle bundle1 = new Bundle();
                bundle1.putString("btn_text", "month");
                bundle1.putString("from", ((ChristmasPromotionActivity)host).getFromSource());
                companion1.logEvent("ChristmasPage_onClick", bundle1);
                return;
            case 4:
                // While purchase info is being prepared, the click ends here with no purchase and
                // no event.
                if(((ChristmasPromotionActivity)host).isPreparingPurchase()) {
                    return;
                }
                // While a purchase is already in progress no new one starts, yet the click is
                // still logged below.
                if(!((ChristmasPromotionActivity)host).isPurchasingInProgress) {
                    SubscriptionPlan plan = ((ChristmasPromotionActivity)host).mSelectedPlan;
                    if (plan == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                        throw null;
                    }
                    // When the catalog has nothing for the plan, no purchase starts, but the click is
                    // still logged below.
                    Merchandise merchandise = MerchandiseCatalog.getMerchandise(plan.a);
                    if(merchandise != null) {
                        // getSelectedPlan() returns the same plan read just above, so its a and b
                        // values go into the Purchase2 together with the catalog entry, and the
                        // activity then receives it.
                        Purchase2 purchase = new Purchase2(ChristmasPromotionActivity.getSelectedPlan(((ChristmasPromotionActivity)host)).a, ChristmasPromotionActivity.getSelectedPlan(((ChristmasPromotionActivity)host)).b, merchandise);
                        ((ChristmasPromotionActivity)host).notifySkuPurchased(purchase);
                    }
                }

                String s = "";
                // Ordinals 0, 3 and 5 count as yearly, 1, 4 and 6 as monthly, and 2 as weekly. Any
                // other ordinal throws NoWhenBranchMatchedException.
                switch(ChristmasPromotionActivity.getSelectedPlan((ChristmasPromotionActivity)host).ordinal()) {
                    case 0:
                    case 3:
                    case 5:
                        s = "sub_year";
                        break;
                    case 1:
                    case 4:
                    case 6:
                        s = "sub_month";
                        break;
                    case 2:
                        s = "sub_week";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                AnalyticsReporter.Companion companion2 = AnalyticsReporter.Companion;
                Bundle bundle2 = new Bundle();
                bundle2.putString("btn_text", s);
                bundle2.putString("from", ((ChristmasPromotionActivity)host).getFromSource());
                companion2.logEvent("ChristmasPage_onClick", bundle2);
                return;
            case 5:
                // Opens the terms URL with ACTION_VIEW; when no app can show it, a short toast
                // appears and the screen stays open.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(SettingsActivity.termsOfServiceUrl));
                    ((ChristmasPromotionActivity)host).startActivity(intent);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    ToastHelper.INSTANCE.makeText(((ChristmasPromotionActivity)host), R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
                }
                return;
            // Handles the privacy policy URL the same way, matching the activity's dialog
            // callback.
            case 6:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(SettingsActivity.privacyPolicyUrl));
                    ((ChristmasPromotionActivity)host).startActivity(intent);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    ToastHelper.INSTANCE.makeText(((ChristmasPromotionActivity)host), R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
                }
                return;
        }
        throw null;
    }
}
