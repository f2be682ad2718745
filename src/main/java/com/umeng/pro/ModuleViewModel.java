/*
 * Gives each module key one MutableLiveData of ModuleEvent resources, kept in AppState so it
 * outlives any single view model. It also offers helpers to record a task source and to reload the
 * key's resource.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ViewModel bound to one module key. Its event LiveData comes from
 * AppState.moduleEventResources, so view models with the same key share one stream.
 */
public final class ModuleViewModel extends AndroidViewModel {
    public final Application application;
    public final String moduleKey;
    /**
     * A Kotlin Lazy: the AppState lookup runs the first time the value is read, not at
     * construction.
     */
    public final Lazy moduleEvents;

    public ModuleViewModel(Application appContext, String moduleKey) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        application = appContext;
        this.moduleKey = moduleKey;
        moduleEvents = LazyKt.lazy(new Function0() {

            public final MutableLiveData<Resource<ModuleEvent>> invoke() {
                MutableLiveData<Resource<ModuleEvent>> moduleEvents;
                String moduleKey = ModuleViewModel.this.moduleKey;
                Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
                // The first reader for a key creates a ModuleEventResource and registers it in
                // AppState. Later readers, including other view models with the same key, get its
                // existing moduleLiveData.
                ModuleEventResource resource = AppState.moduleEventResources.get(moduleKey);
                if (resource != null) {
                    moduleEvents = resource.moduleLiveData;
                } else {
                    ModuleEventResource moduleEventResource = new ModuleEventResource(moduleKey);
                    AppState.moduleEventResources.put(moduleKey, moduleEventResource);
                    moduleEvents = moduleEventResource.moduleLiveData;
                }
                return moduleEvents;
            }
        });
    }

    // Bits 2 and 4 of defaultsMask select the default task key and progress.
    public static void updateTask(ModuleViewModel viewModel, String taskId, String taskKey, int progress, int defaultsMask) {
        // For example, defaultsMask 6 replaces taskKey with this view model's moduleKey and
        // progress with 0, while mask 0 keeps both arguments as passed.
        if ((defaultsMask & 2) != 0) {
            taskKey = viewModel.moduleKey;
        }
        if ((defaultsMask & 4) != 0) {
            progress = 0;
        }
        // Always passes true as the final argument to recordTaskSource.
        AppState.recordTaskSource(taskId, taskKey, progress, true);
    }

    public final void stopTask() {
        String moduleKey = this.moduleKey;
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        ModuleEventResource resource = AppState.moduleEventResources.get(moduleKey);
        if (resource != null) {
            // Does nothing when AppState has no resource for this key, which stays so until
            // something registers one, as reading moduleEvents does.
            resource.load(true);
        }
    }
}
