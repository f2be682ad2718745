/*
 * Runs one of three click actions chosen by kind. Each starts a screen from the fragment in
 * target, uses the activity in context, and then logs an event. Kind 0 opens LogInActivity for a
 * result, and kinds 1 and 2 both open the achievement screen.
 */
package com.umeng.pro;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.LogInActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Every kind casts this to LocalTaskListContainerFragment.
     */
    public final Object target;
    /**
     * Cast to FragmentActivity and used as the Intent context.
     */
    public final Object context;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Fragment fragment = (LocalTaskListContainerFragment) target;
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                Intrinsics.checkNotNullParameter(fragmentActivity, "context");
                // The fragment's onActivityResult checks for code 9000, and starting from the
                // fragment sends the result there rather than to the activity.
                fragment.startActivityForResult(new Intent(fragmentActivity, LogInActivity.class), 9000);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Login_MyWorkButton_onClick", null, 2);
                return;
            case 1:
                ((LocalTaskListContainerFragment) target).startActivity(
                        AchievementActivity.Companion.createIntent((FragmentActivity) context, null));
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_Honor_onClick", null, 2);
                return;
            case 2:
                ((LocalTaskListContainerFragment) target).startActivity(
                        AchievementActivity.Companion.createIntent((FragmentActivity) context, null));
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_Honor_onClick", null, 2);
                return;
            default:
                // Any kind other than 0, 1 or 2 throws NullPointerException.
                throw null;
        }
    }

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.context = obj2;
    }
}
