/*
 * Builds ModuleListViewModel for ViewModelProvider, passing on the application held since
 * construction.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes ModuleListViewModel. */
public final class ModuleListViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public ModuleListViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: every request yields a ModuleListViewModel, so the unchecked cast
        // only holds when that class is the one asked for.
        return (T) new ModuleListViewModel(application);
    }
}
