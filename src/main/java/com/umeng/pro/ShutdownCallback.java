/*
 * Finishes a task operation: tells an optional listener the outcome and updates shared AppState.
 * On success it reloads every registered resource and every lazy resource that already exists; on
 * error it only reports false. Both paths remove this tag from AppState.tagSet and publish a copy.
 * When shouldRelease is set, both also release the loader's task and drop it from activeLoaders.
 */
package com.umeng.pro;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ShutdownCallback implements TaskOperationCallback<Boolean> {

    public final AppState.Listener callback;

    /**
     * Whether this callback is the one that releases handle's task and removes its entry from
     * activeLoaders.
     */
    public final boolean shouldRelease;

    public final PaintingTaskLoader handle;

    public final String tag;

    public ShutdownCallback(AppState.Listener listener, boolean shouldRelease, PaintingTaskLoader paintingTaskLoader, String tag) {
        this.callback = listener;
        this.shouldRelease = shouldRelease;
        this.handle = paintingTaskLoader;
        this.tag = tag;
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        AppState.Listener listener = this.callback;
        if (listener != null) {
            listener.onComplete(false);
        }
        AppState.tagSet.remove(this.tag);
        // Posting a new HashSet hands observers a snapshot that later changes to tagSet do not
        // alter.
        AppState.tagStore.selectedTags.postValue(new java.util.HashSet<>(AppState.tagSet));
        if (this.shouldRelease) {
            this.handle.task.release();
            AppState.activeLoaders.remove(this.tag);
        }
    }

    @Override
    public final void onResult(Boolean result) {
        // Unboxing a null result throws NullPointerException before the listener or any resource
        // is reached.
        boolean success = result;
        AppState.Listener listener = this.callback;
        if (listener != null) {
            listener.onComplete(success);
        }
        for (Map.Entry<String, DailyTaskListResource> entry : AppState.taskListResources.entrySet()) {
            entry.getValue().loadTasks(false);
        }
        for (Map.Entry<String, ImageFilterResource> entry : AppState.imageFilterResources.entrySet()) {
            entry.getValue().refresh(false);
        }
        for (Map.Entry<String, ModuleContentItemsResource> entry : AppState.moduleContentResources.entrySet()) {
            entry.getValue().refresh(false);
        }
        for (Map.Entry<String, ModuleEventResource> entry : AppState.moduleEventResources.entrySet()) {
            entry.getValue().load(true);
        }
        // The isInitialized checks reload only resources that were already created, so finishing a
        // task never forces a lazy resource into existence.
        if (AppState.dailyTaskListResourceLazy.isInitialized()) {
            AppState.getDailyTaskListResource().load();
        }
        if (AppState.moduleContentLazy.isInitialized()) {
            AppState.getModuleContentResource().load();
        }
        if (AppState.moduleEventLazy.isInitialized()) {
            AppState.getModuleEventResource().load();
        }
        if (AppState.dailyListResourceLazy.isInitialized()) {
            DailyListResource.load(AppState.getDailyListResource(), false, false, 3);
        }
        // Module content resources are refreshed a second time, now with true, after the singleton
        // resources have been loaded.
        for (Map.Entry<String, ModuleContentItemsResource> entry : AppState.moduleContentResources.entrySet()) {
            entry.getValue().refresh(true);
        }
        if (AppState.giftResourceLazy.isInitialized()) {
            GiftResource.load$default(AppState.getGiftSource(), false, 1);
        }
        if (this.shouldRelease) {
            this.handle.task.release();
            AppState.activeLoaders.remove(this.tag);
        }
        AppState.tagSet.remove(this.tag);
        AppState.tagStore.selectedTags.postValue(new java.util.HashSet<>(AppState.tagSet));
    }
}
