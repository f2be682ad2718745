/*
 * Attaches a global-layout listener to an activity's root view and, on each layout pass, walks
 * every view under it, handing those with short non-empty text to ViewEventRecorder along with the
 * activity's local class name. startObserving and stopObserving keep one observer per activity in
 * the static observers map, keyed by the activity's hashCode, and call startTracking or
 * stopTracking on it. The isListening flag lets attach and detach each happen at most once per
 * observer. Scans run on the main thread: scanViews runs inline there and otherwise posts to
 * mainHandler. Each method except the constructor first asks CrashGuard whether it is disabled and
 * passes any throwable to CrashGuard instead of letting it propagate.
 */
package com.umeng.pro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description: 监听界面布局变化并扫描其中的视图
 */
public final class ActivityViewObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Registry of observers keyed by Activity.hashCode(); a new entry is created only when no
     * entry holds that hash code, and stopObserving removes it.
     */
    public static final Map<Integer, ActivityViewObserver> observers = new HashMap<>();
    /**
     * Held weakly so the observer does not keep a finished activity alive; get() returns null once
     * the activity has been collected.
     */
    public WeakReference<Activity> activityRef;
    public final Handler mainHandler;
    /**
     * Set true by the first startTracking call even when no listener could be attached, so later
     * start calls on this observer do nothing until stopTracking clears it.
     */
    public AtomicBoolean isListening;

    public ActivityViewObserver(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.isListening = new AtomicBoolean(false);
    }

    /**
     * Static accessor used by the anonymous scan runnable; returns null when CrashGuard has
     * disabled this class, and the runnable's catch blocks then absorb the resulting exception.
     */
    public static WeakReference getActivityRef(ActivityViewObserver observer) {
        if (CrashGuard.isDisabled(ActivityViewObserver.class)) {
            return null;
        }

        try {
            return observer.activityRef;
        } catch (Throwable var2) {
            CrashGuard.handleThrowable(var2, ActivityViewObserver.class);
            return null;
        }
    }

    public static void startObserving(Activity activity) {
        if(CrashGuard.isDisabled(ActivityViewObserver.class)) {
            return;
        }

        try {
            // Lookup key for the registry; a second start for the same activity finds its entry
            // and returns without creating another observer.
            final int e = activity.hashCode();
            if(!observers.containsKey(Integer.valueOf(e))) {
                ActivityViewObserver observer = new ActivityViewObserver(activity);
                observers.put(Integer.valueOf(e), observer);
                // Stored in the map before tracking starts, so stopObserving can find and clear it
                // even if startTracking attached nothing.
                observer.startTracking();
            }
        } catch (Throwable var2) {
            CrashGuard.handleThrowable(var2, ActivityViewObserver.class);
        }
    }

    /**
     * Called by the view tree after every global layout, so the whole hierarchy is rescanned each
     * time it is laid out again.
     */
    @Override
    public void onGlobalLayout() {
        if(CrashGuard.isDisabled(this)) {
            return;
        }

        try {
            this.scanViews();

        } catch (Throwable var2) {
            CrashGuard.handleThrowable(var2, this);
        }

    }

    private void startTracking() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }

        try {
            // getAndSet(true) checks and claims the flag in one step, so only the first caller
            // reaches the attach code.
            if (!this.isListening.getAndSet(true)) {
                View e = ViewFinder.getRootView((Activity)this.activityRef.get());
                if (e != null) {
                    ViewTreeObserver vto = e.getViewTreeObserver();
                    // A dead ViewTreeObserver throws on addOnGlobalLayoutListener, so attachment
                    // is skipped for it; the flag has already been set true.
                    if (vto.isAlive()) {
                        vto.addOnGlobalLayoutListener(this);
                        // Initial scan so views already on screen are recorded without waiting for
                        // the next layout pass.
                        this.scanViews();
                    }
                }
            }
        } catch (Throwable var3) {
            CrashGuard.handleThrowable(var3, this);
        }
    }

    public final void scanViews() {
        if(CrashGuard.isDisabled(this)) {
            return;
        }

        try {
            Runnable e = new Runnable() {
                @Override
                public void run() {
                    if(CrashGuard.isDisabled(this)) {
                        return;
                    }

                    try {
                        // Root view and activity are each read from the weak reference; if either
                        // is null the scan ends without recording anything.
                        View rootView = ViewFinder.getRootView((Activity) ActivityViewObserver.getActivityRef(ActivityViewObserver.this).get());
                        Activity activity = (Activity) ActivityViewObserver.getActivityRef(ActivityViewObserver.this).get();
                        if(rootView == null || activity == null) {
                            return;
                        }

                        // Views matched by ViewFilter are skipped before their text is read; of
                        // the rest, a label of 12 characters is recorded, while one of 0 or 301
                        // characters is not.
                        for (View view : ViewTraverser.getAllViews(rootView)) {
                            if (ViewFilter.isExcluded(view)) {
                                continue;
                            }

                            // 只处理文字不为空且不超过 300 个字符的视图
                            String text = ViewTraverser.getTextOfView(view);
                            if (!text.isEmpty() && text.length() <= 300) {
                                ViewEventRecorder.record(view, rootView, activity.getLocalClassName());
                            }
                        }
                    } catch (Exception var8) {

                    } catch (Throwable var9) {
                        // Ordinary Exceptions are swallowed by the previous catch; only other
                        // throwables, such as Errors, reach CrashGuard.
                        CrashGuard.handleThrowable(var9, this);
                    }

                }
            };
            // View access has to happen on the main thread, so a call from any other thread is
            // posted to mainHandler instead of running now.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                e.run();
            } else {
                this.mainHandler.post(e);
            }

        } catch (Throwable var2) {
            CrashGuard.handleThrowable(var2, this);
        }
    }

    public static void stopObserving(Activity activity) {
        if(CrashGuard.isDisabled(ActivityViewObserver.class)) {
            return;
        }

        try {
            int e = activity.hashCode();
            if(observers.containsKey(Integer.valueOf(e))) {
                ActivityViewObserver observer = observers.get(Integer.valueOf(e));
                // The entry is removed before stopping, so the activity's slot is freed even if
                // stopTracking later fails.
                observers.remove(Integer.valueOf(e));
                if(observer == null) {
                    // A null map value makes this raise a NullPointerException, which the catch
                    // below hands to CrashGuard.
                    throw null;
                }
                observer.stopTracking();
            }

        } catch (Throwable var3) {
            CrashGuard.handleThrowable(var3, ActivityViewObserver.class);
        }
    }

    private void stopTracking() {
        if(CrashGuard.isDisabled(this)) {
            return;
        }

        try {
            // getAndSet(false) detaches only if this observer was marked listening, and makes a
            // repeated stop a no-op.
            if(this.isListening.getAndSet(false)) {
                View e = ViewFinder.getRootView((Activity)this.activityRef.get());
                // With no root view the flag is still cleared, but no listener is removed.
                if(e != null) {
                    ViewTreeObserver vto = e.getViewTreeObserver();
                    if(vto.isAlive()) {
                        vto.removeOnGlobalLayoutListener(this);
                    }
                }
            }

        } catch (Throwable var3) {
            CrashGuard.handleThrowable(var3, this);
        }
    }
}
