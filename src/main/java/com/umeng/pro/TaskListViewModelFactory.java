package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the task list view models: by tab type, the local lists of my works
 * (PaintingTaskListViewModel); by card key and task index, one server list (TaskListViewModel).
 */
public final class TaskListViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String taskListKey;
    private final int value;

    public TaskListViewModelFactory(int tabType) {
        this.application = null;
        this.taskListKey = null;
        this.value = tabType;
    }

    public TaskListViewModelFactory(Application application, String taskListKey, int taskId) {
        this.application = application;
        this.taskListKey = taskListKey;
        this.value = taskId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(TaskListViewModel.class) && application != null) {
            return (T) new TaskListViewModel(application, taskListKey, value);
        }
        if (modelClass.isAssignableFrom(PaintingTaskListViewModel.class)) {
            return (T) new PaintingTaskListViewModel(value);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
