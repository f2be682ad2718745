/*
 * Holds a task list key and index. The task list for the key is created through the shared app
 * state only when the lazy value is first read. Refresh reloads the matching shared resource and
 * does not touch the lazy value.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * View model bound to one task list key and the index (daily tag) it is opened with.
 */
public final class TaskListViewModel extends AndroidViewModel {
    public final Application application;
    public final Lazy lazyTask;
    public final String taskListKey;
    public final int taskIndex;

    public TaskListViewModel(Application application, String str, int i) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "appContext");
        Intrinsics.checkNotNullParameter(str, "taskListKey");
        this.application = application;
        this.taskListKey = str;
        this.taskIndex = i;
        // Lazily creates the task list for this key
        final class TaskListInitializer extends Lambda implements Function0 {
            public TaskListInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return AppState.createTaskList(TaskListViewModel.this.taskListKey);
            }
        }
        // Kotlin's lazy defaults to synchronized mode, so the initializer runs at most once even
        // with concurrent reads.
        this.lazyTask = LazyKt.lazy(new TaskListInitializer());
    }

    public final void refresh() {
        String str = this.taskListKey;
        Intrinsics.checkNotNullParameter(str, "taskListKey");
        // If no resource is registered for the key, refresh does nothing.
        DailyTaskListResource resource = AppState.taskListResources.get(str);
        if (resource != null) {
            resource.loadTasks(true);
        }
    }
}
