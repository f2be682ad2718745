/*
 * Races ad loads for several ad locations and reports a single outcome. startLoading builds one
 * LoadTask per location and hands each task's callback to the listener, which performs the load.
 * Every success or failure updates that task's status and calls dispatchResult. Under the instance
 * lock, dispatchResult scans the tasks in list order and emits one onAdSuccess or one onError per
 * round. The finished flag blocks any further outcome until startLoading runs again.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConcurrentAdLoader {

    public static final String TAG;
    public boolean finished;
    public Callback2 listener;
    /**
     * Scan order for dispatchResult: the first loaded task found in this order is the one
     * reported.
     */
    public final List<AdLocation> wrappers;
    public final List<LoadTask> loadTasks;

    public interface Callback2 {

        void onAdShown();

        void onAdSuccess(Object result, AdLocation adWrapper);

        void onError(String message);

        void onAdLoaded2(AdLocation adWrapper, AdManager.AdCallback adCallback);
    }

    public static final class LoadTask {

        public Object result;

        public final AdManager.AdCallback callback;

        public final AdLocation wrapper;

        public ConcurrentAdLoader loader;
        /**
         * 0 while loading (also the default), 1 once loaded, 2 once failed; dispatchResult ignores
         * any other value.
         */
        public int status;

        public LoadTask(AdLocation wrapper, ConcurrentAdLoader adLoader) {
            Intrinsics.checkNotNullParameter(adLoader, "adLoader");
            this.wrapper = wrapper;
            this.loader = adLoader;
            this.callback = new AdManager.AdCallback() {
                @Override
                public void onAdShown() {
                    Callback2 listener = LoadTask.this.loader.listener;
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }

                @Override
                public void onError(String message) {
                    String tag = ConcurrentAdLoader.TAG;
                    StringBuilder builder = new StringBuilder("AdFailed ");
                    builder.append(LoadTask.this.wrapper);
                    builder.append(' ');
                    builder.append(message);
                    builder.toString();
                    LoadTask loadTask = LoadTask.this;
                    // A failure marks the task and lets dispatchResult decide whether every task
                    // has now failed.
                    loadTask.status = 2;
                    loadTask.loader.dispatchResult();
                }

                @Override
                public void onAdLoaded(Object result) {
                    String tag = ConcurrentAdLoader.TAG;
                    StringBuilder builder = new StringBuilder("AdLoaded ");
                    builder.append(LoadTask.this.wrapper);
                    builder.toString();
                    LoadTask loadTask = LoadTask.this;
                    loadTask.status = 1;
                    // The result is stored before dispatching so that onAdSuccess receives it.
                    loadTask.result = result;
                    loadTask.loader.dispatchResult();
                }
            };
        }
    }

    public ConcurrentAdLoader(List<? extends AdLocation> adWrapperList) {
        Intrinsics.checkNotNullParameter(adWrapperList, "adWrapperList");
        // The list is kept, not copied, so later changes to it affect the next startLoading.
        this.wrappers = (List<AdLocation>) adWrapperList;
        this.loadTasks = new ArrayList<>();
    }

    public final synchronized void dispatchResult() {
        if (this.finished) {
            return;
        }
        Iterator<LoadTask> it = this.loadTasks.iterator();
        boolean someoneLoading = false;
        while (it.hasNext()) {
            LoadTask next = it.next();
            int status = next.status;
            if (status == 0) {
                String message = "STATUS_LOADING " + next.wrapper;
                // Without useHWIAP, a still-loading task ahead of any loaded one stops the scan,
                // which waits for that task's callback; with it, the scan goes on past loading
                // tasks. Example: tasks A failed, B loading, C loaded: without the flag nothing is
                // reported yet, with it C is reported as the success.
                if (!AppBuildConfig.useHWIAP) {
                    return;
                } else {
                    someoneLoading = true;
                }
            } else if (status != 1) {
                if (status != 2) {
                    continue;
                }
                String message = "STATUS_FAILED " + next.wrapper;
            } else {
                String message = "STATUS_LOADED onSuccess " + next.wrapper;
                Callback2 callback2 = this.listener;
                if (callback2 != null) {
                    callback2.onAdSuccess(next.result, next.wrapper);
                }
                this.finished = true;
                return;
            }
        }
        if (someoneLoading) {
            String message = "someoneLoading: useHWIAP = " + AppBuildConfig.useHWIAP;
            return;
        }
        // Reached only when no task is loading or loaded, for example when all have failed, so the
        // round ends with an error.
        this.finished = true;
        Callback2 callback22 = this.listener;
        if (callback22 != null) {
            callback22.onError("no ad loaded");
        }
    }

    public final void startLoading() {
        this.finished = false;
        // Tasks from an earlier round are dropped, and finished has been cleared so this round can
        // report again.
        this.loadTasks.clear();
        Iterator<AdLocation> it = this.wrappers.iterator();
        while (it.hasNext()) {
            this.loadTasks.add(new LoadTask(it.next(), this));
        }
        Iterator<LoadTask> it2 = this.loadTasks.iterator();
        while (it2.hasNext()) {
            LoadTask next = it2.next();
            Callback2 callback2 = next.loader.listener;
            // Without a listener no load is requested, and the task's status stays at its default
            // of 0.
            if (callback2 != null) {
                next.status = 0;
                callback2.onAdLoaded2(next.wrapper, next.callback);
            }
        }
    }

    static {
        String simpleName = ConcurrentAdLoader.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "ConcurrentAdLoader::class.java.simpleName");
        TAG = simpleName;
    }
}
