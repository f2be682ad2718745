/*
 * Builds ModuleViewModel instances that carry the application and one module key, which a factory
 * with no arguments could not pass in.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes ModuleViewModel for one module key.
 */
public final class ModuleEventViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final String moduleKey;

    public ModuleEventViewModelFactory(Application application, String moduleKey) {
        this.application = application;
        this.moduleKey = moduleKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. The unchecked cast means a request for any other ViewModel type
        // fails only where the caller uses the result.
        return (T) new ModuleViewModel(application, moduleKey);
    }
}
