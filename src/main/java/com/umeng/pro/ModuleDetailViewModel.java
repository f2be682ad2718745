package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The model of a module's detail and theme screens. A theme (a task list key) is read page by
 * page through PaintingViewModel's source (e); a module's items come from its
 * ModuleContentItemsResource, shared by module key through AppState (c()).
 */
public final class ModuleDetailViewModel extends AndroidViewModel {
    public final Application f;
    public final String moduleKey;
    public final int moduleType;
    private final PaintingViewModel themeTasks;
    public final Lazy<LiveData<Resource<PagedList<PaintingTaskBrief>>>> e;

    public ModuleDetailViewModel(Application application, String moduleKey, int moduleType) {
        super(application);
        this.f = application;
        this.moduleKey = moduleKey;
        this.moduleType = moduleType;
        this.themeTasks = new PaintingViewModel(application, moduleKey, false, false, 20);
        this.e = LazyKt.lazy(themeTasks::loadTasks);
    }

    /** The module's content items, loaded once per module key and kept in AppState. */
    public final LiveData<Resource<ModuleContentItems>> c() {
        ModuleContentItemsResource resource = AppState.moduleContentResources.get(moduleKey);
        if (resource == null) {
            resource = new ModuleContentItemsResource(moduleKey, moduleType);
            AppState.moduleContentResources.put(moduleKey, resource);
        }
        return resource.itemsLiveData;
    }

    /** Loads again: the theme's pages when isTheme, else the module's items. */
    public final void a(boolean isTheme) {
        if (isTheme) {
            themeTasks.refresh();
        } else {
            ModuleContentItemsResource resource = AppState.moduleContentResources.get(moduleKey);
            if (resource != null) {
                resource.refresh(true);
            } else {
                c();
            }
        }
    }

    /** Records that the task is opened from this module. */
    public final void a(String taskId) {
        a(this, taskId, null, 0, 6);
    }

    // Bits 2 and 4 of defaultsMask select the default list key (the module key) and index (0).
    public static void a(ModuleDetailViewModel model, String taskId, String taskKey, int index, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            taskKey = model.moduleKey;
        }
        if ((defaultsMask & 4) != 0) {
            index = 0;
        }
        AppState.recordTaskSource(taskId, taskKey, index, true);
    }
}
