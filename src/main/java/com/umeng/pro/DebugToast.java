/*
 * Shows short debug toasts on the main thread, each a fixed label plus an ad id. One shared static
 * timestamp staggers them so that bursts queue up instead of overlapping.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

public final class DebugToast {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Time the latest scheduled toast is due to show; zero means none yet, so the first call shows
     * at once.
     */
    public static long lastToastTime = 0;

    public static final void logLoading(String str) {
        Intrinsics.checkNotNullParameter(str, "adId");
        showToast("Loading " + str);
    }

    public static final void logAdFailedToLoad(String str) {
        Intrinsics.checkNotNullParameter(str, "adId");
        showToast("onAdFailedToLoad " + str);
    }

    public static final void logShow(String str) {
        Intrinsics.checkNotNullParameter(str, "adId");
        showToast("Show " + str);
    }

    public static final void showToast(String str) {
        Handler handler = mainHandler;
        Runnable toastRunnable = new Runnable() {
            @Override
            public final void run() {
                // The context is read when the runnable runs; if it is null then, the toast is
                // dropped.
                Context applicationContext = AdsManager.getAppContext();
                if (applicationContext != null) {
                    String message = str;
                    Toast toast = new CustomToast(applicationContext);
                    LayoutInflater layoutInflater = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
                    Resources resources = applicationContext.getResources();
                    // Uses the platform's own toast layout, found by name in the android package,
                    // and sets the message on its message text view.
                    View inflate = layoutInflater.inflate(resources.getIdentifier("transient_notification", "layout", "android"), null);
                    ((TextView) inflate.findViewById(resources.getIdentifier("message", "id", "android"))).setText(message);
                    toast.setView(inflate);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        };
        // Consecutive toasts are spaced at least two seconds apart.
        long delay = 0;
        if (lastToastTime == 0) {
            lastToastTime = System.currentTimeMillis();
        } else {
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - lastToastTime;
            // lastToastTime holds when the previous toast is scheduled to show. A call 500 ms
            // after the previous one waits 1500 ms.
            long minInterval = 2000;
            if (elapsed < minInterval) {
                delay = minInterval - elapsed;
            }
            // lastToastTime may lie in the future, making elapsed negative: from a fresh start,
            // three calls at the same instant get delays of 0, 2000 and 4000 ms.
            lastToastTime = currentTime + delay;
        }
        // The main-looper handler runs inflation and show on the UI thread whatever thread called.
        handler.postDelayed(toastRunnable, delay);
    }
}
