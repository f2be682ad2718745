/*
 * Dispatches clicks by actionId, and every branch casts target to TaskFinishedActivity. Branch 0
 * may open the promotion store dialog, 1 continues past the ad, 2 and 3 start a download, 4 shares
 * a video, 5 and 6 share, and 7 hides the watermark. Branches 1 to 6 log a page event named from
 * the activity's analytics page name and tagged with the button pressed. Branches 2 to 6 also log
 * a card event keyed by the intent's extra_id.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; only 0 through 7 are handled.
     */
    public final int actionId;
    /**
     * Held as Object but cast to TaskFinishedActivity in every branch, so any other type fails
     * with ClassCastException at click time, not at construction.
     */
    public final Object target;

    public IndexedClickListener(int i, Object target) {
        super();
        this.actionId = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // No branch falls through; each returns after its last log call.
        switch (this.actionId) {
            case 0:
                TaskFinishedActivity taskFinishedActivity = (TaskFinishedActivity) target;
                // The dialog only opens when the check passes, but the click event below is logged
                // either way.
                if (PromotionStoreDialog.Companion.isIabDiamondEnabled(taskFinishedActivity)) {
                    FragmentManager supportFragmentManager = taskFinishedActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    PromotionStoreDialog newInstance = PromotionStoreDialog.Companion.newInstance("finish");
                    newInstance.show(supportFragmentManager, "promotion_store_dialog");
                }
                // Logged with a fixed name and no bundle, not with the page-name pattern of the
                // other branches.
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Library_DiamondStore_onClick", (Bundle) null, 2);
                return;
            case 1:
                TaskFinishedActivity taskFinishedActivity2 = (TaskFinishedActivity) target;
                AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                TaskFinishedActivity taskFinishedActivity3 = (TaskFinishedActivity) target;
                // The event name is the page name plus _onClick; a page named X yields X_onClick
                // with button set to continue.
                String str = TaskFinishedActivity.getAnalyticsPageName(taskFinishedActivity2) + "_onClick";
                Bundle bundle = new Bundle();
                bundle.putString("button", "continue");
                tracker.logFirebaseEvent(str, bundle);
                taskFinishedActivity3.continueAfterAd();
                return;
            // Cases 2 and 3 run the same steps: start the download, then log the button event and
            // the download card event.
            case 2:
                TaskFinishedActivity taskFinishedActivity4 = (TaskFinishedActivity) target;
                // The download starts before any logging, so a failure in the checks below does
                // not undo it.
                TaskFinishedActivity.startDownload(taskFinishedActivity4);
                AnalyticsReporter.Companion tracker2 = AnalyticsReporter.Companion;
                String str2 = TaskFinishedActivity.getAnalyticsPageName(taskFinishedActivity4) + "_onClick";
                Bundle bundle2 = new Bundle();
                bundle2.putString("button", "download");
                tracker2.logFirebaseEvent(str2, bundle2);
                AnalyticsReporter.Companion tracker3 = AnalyticsReporter.Companion;
                String stringExtra = taskFinishedActivity4.getIntent().getStringExtra("extra_id");
                // Throws if the intent carries no extra_id; by then the download and the page
                // event have already happened, but the card event is skipped.
                Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(EXTRA_ID)");
                AnalyticsReporter.Companion.logCardEvent$default(tracker3, "TaskFinishedActivity_Download_onClick", stringExtra, null, 4);
                return;
            case 3:
                TaskFinishedActivity taskFinishedActivity6 = (TaskFinishedActivity) target;
                TaskFinishedActivity.startDownload(taskFinishedActivity6);
                AnalyticsReporter.Companion tracker4 = AnalyticsReporter.Companion;
                String str3 = TaskFinishedActivity.getAnalyticsPageName(taskFinishedActivity6) + "_onClick";
                Bundle bundle3 = new Bundle();
                bundle3.putString("button", "download");
                tracker4.logFirebaseEvent(str3, bundle3);
                AnalyticsReporter.Companion tracker5 = AnalyticsReporter.Companion;
                String stringExtra2 = taskFinishedActivity6.getIntent().getStringExtra("extra_id");
                Intrinsics.checkNotNullExpressionValue(stringExtra2, "intent.getStringExtra(EXTRA_ID)");
                AnalyticsReporter.Companion.logCardEvent$default(tracker5, "TaskFinishedActivity_Download_onClick", stringExtra2, null, 4);
                return;
            // Same pattern as the download cases, with startVideoShare, button video and the
            // ShareVideo card event name.
            case 4:
                TaskFinishedActivity taskFinishedActivity8 = (TaskFinishedActivity) target;
                TaskFinishedActivity.startVideoShare(taskFinishedActivity8);
                AnalyticsReporter.Companion tracker6 = AnalyticsReporter.Companion;
                String str4 = TaskFinishedActivity.getAnalyticsPageName(taskFinishedActivity8) + "_onClick";
                Bundle bundle4 = new Bundle();
                bundle4.putString("button", "video");
                tracker6.logFirebaseEvent(str4, bundle4);
                AnalyticsReporter.Companion tracker7 = AnalyticsReporter.Companion;
                String stringExtra3 = taskFinishedActivity8.getIntent().getStringExtra("extra_id");
                Intrinsics.checkNotNullExpressionValue(stringExtra3, "intent.getStringExtra(EXTRA_ID)");
                AnalyticsReporter.Companion.logCardEvent$default(tracker7, "TaskFinishedActivity_ShareVideo_onClick", stringExtra3, null, 4);
                return;
            // Cases 5 and 6 are identical share actions with button share and the Share card event
            // name.
            case 5:
                TaskFinishedActivity taskFinishedActivity10 = (TaskFinishedActivity) target;
                TaskFinishedActivity.startShare(taskFinishedActivity10);
                AnalyticsReporter.Companion tracker8 = AnalyticsReporter.Companion;
                String str5 = TaskFinishedActivity.getAnalyticsPageName(taskFinishedActivity10) + "_onClick";
                Bundle bundle5 = new Bundle();
                bundle5.putString("button", "share");
                tracker8.logFirebaseEvent(str5, bundle5);
                AnalyticsReporter.Companion tracker9 = AnalyticsReporter.Companion;
                String stringExtra4 = taskFinishedActivity10.getIntent().getStringExtra("extra_id");
                Intrinsics.checkNotNullExpressionValue(stringExtra4, "intent.getStringExtra(EXTRA_ID)");
                AnalyticsReporter.Companion.logCardEvent$default(tracker9, "TaskFinishedActivity_Share_onClick", stringExtra4, null, 4);
                return;
            case 6:
                TaskFinishedActivity taskFinishedActivity12 = (TaskFinishedActivity) target;
                TaskFinishedActivity.startShare(taskFinishedActivity12);
                AnalyticsReporter.Companion tracker10 = AnalyticsReporter.Companion;
                String str6 = TaskFinishedActivity.getAnalyticsPageName(taskFinishedActivity12) + "_onClick";
                Bundle bundle6 = new Bundle();
                bundle6.putString("button", "share");
                tracker10.logFirebaseEvent(str6, bundle6);
                AnalyticsReporter.Companion tracker11 = AnalyticsReporter.Companion;
                String stringExtra5 = taskFinishedActivity12.getIntent().getStringExtra("extra_id");
                Intrinsics.checkNotNullExpressionValue(stringExtra5, "intent.getStringExtra(EXTRA_ID)");
                AnalyticsReporter.Companion.logCardEvent$default(tracker11, "TaskFinishedActivity_Share_onClick", stringExtra5, null, 4);
                return;
            // GONE hides the watermark and also frees its layout space, and the event logged is a
            // plain one with no page name or card id.
            case 7:
                TaskFinishedActivity taskFinishedActivity14 = (TaskFinishedActivity) target;
                TaskFinishedActivity.getWaterMarkView(taskFinishedActivity14).setVisibility(View.GONE);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "WaterMark_CloseButton_onClick", (Bundle) null, 2);
                return;
            // Any other actionId ends in throw null, which raises a NullPointerException from the
            // click.
            default:
                throw null;
        }
    }
}
