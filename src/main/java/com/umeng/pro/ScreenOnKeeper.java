package com.umeng.pro;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Holds a hint store screen while it waits for a rewarded ad behind its loading overlay: a(activity)
 * takes the screen, b(activity) keeps it on for the wait, a() lets both go when the overlay hides.
 * (Read from the stores' calls only; the original's body is not in the tree.)
 */
public final class ScreenOnKeeper {
    private WeakReference<Activity> activityRef;

    public final void a(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public final void b(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void a() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        activityRef = null;
    }
}
