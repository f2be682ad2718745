package com.umeng.pro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.ModuleContentItems;

/**
 * The content items of one module key (the daily grid's module, DailyLegacyFragment), with the type
 * that ModuleContentItemsResource uses to fill in the items' state. The resource is shared
 * through AppState.moduleContentResources, so screens showing the same key see one list.
 */
public final class DailyViewModel extends AndroidViewModel {
    public final String moduleKey;
    public final int type;

    public DailyViewModel(@NonNull Application application, String moduleKey, int type) {
        super(application);
        this.moduleKey = moduleKey;
        this.type = type;
    }

    /** The key's resource, made (and loaded) and registered on first use. */
    private ModuleContentItemsResource resource() {
        ModuleContentItemsResource resource = AppState.moduleContentResources.get(moduleKey);
        if (resource == null) {
            resource = new ModuleContentItemsResource(moduleKey, type);
            AppState.moduleContentResources.put(moduleKey, resource);
        }
        return resource;
    }

    public final LiveData<Resource<ModuleContentItems>> getLiveData() {
        return resource().itemsLiveData;
    }

    /** Loads the items from the server when force is true, else only their state again. */
    public final void refresh(boolean force) {
        resource().refresh(force);
    }

    /**
     * Records the list a task is opened from (AppState.recordTaskSource, as a module task). Bit 2
     * of defaultsMask makes taskKey default to the module key, bit 4 makes order default to 0.
     */
    public static void getItemsWithDefaults(DailyViewModel model, String taskId, String taskKey, int order, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            taskKey = model.moduleKey;
        }
        if ((defaultsMask & 4) != 0) {
            order = 0;
        }
        AppState.recordTaskSource(taskId, taskKey, order, true);
    }
}
