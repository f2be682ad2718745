/*
 * Opens a log-out confirmation dialog on click, but only when LogOutDialog.shouldShow allows it
 * for the held activity. The dialog is created with "my_work" and shown on the activity's support
 * fragment manager under the tag "log_out". Confirming it sets the cloud sync state to "NONE" for
 * that activity.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class LogOutClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    @Override
    public final void onClick(View view) {
        if (LogOutDialog.shouldShow(activity)) {
            LogOutDialog newInstance = LogOutDialog.newInstance("my_work");
            newInstance.logOutListener = new LogOutDialog.LogOutListener() {
                @Override
                public void onLogOut() {
                    CloudSaveManager.INSTANCE.updateSyncState((Context) LogOutClickListener.this.activity, "NONE");
                }
            };
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
            newInstance.show(supportFragmentManager, "log_out");
        }
    }

    public LogOutClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
