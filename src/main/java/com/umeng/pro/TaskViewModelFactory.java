package com.umeng.pro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the view models of one task (the painting screen's, the finished screen's and the detail
 * dialog's), each built from the application and the task id.
 */
public final class TaskViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final String taskId;

    public TaskViewModelFactory(Application application, String taskId) {
        this.application = application;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class, String.class).newInstance(application, taskId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName() + " for task " + taskId, e);
        }
    }
}
