/*
 * Lets a ViewModelProvider build a DailyViewModel bound to one module key and type, which the
 * factory captures at construction and passes on unchanged to every model it creates.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the DailyViewModel of one module key and type. */
public final class DailyViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String moduleKey;
    private final int type;

    public DailyViewModelFactory(Application application, String moduleKey, int type) {
        this.application = application;
        this.moduleKey = moduleKey;
        this.type = type;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any class that DailyViewModel can be assigned to gets a new model; every other class
        // throws IllegalArgumentException with its name.
        if (modelClass.isAssignableFrom(DailyViewModel.class)) {
            return (T) new DailyViewModel(application, moduleKey, type);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
