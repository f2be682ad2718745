/*
 * Gives ViewModelProvider a ModuleDetailViewModel built from the application, module key and type
 * passed in here; create ignores the requested class.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes ModuleDetailViewModel for one module key and type. */
public final class ModuleDetailViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String moduleKey;
    public final int moduleType;

    public ModuleDetailViewModelFactory(Application application, String moduleKey, int moduleType) {
        this.application = application;
        this.moduleKey = moduleKey;
        this.moduleType = moduleType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Unchecked cast: under erasure, asking for another class fails at the caller's
        // assignment, not here.
        return (T) new ModuleDetailViewModel(application, moduleKey, moduleType);
    }
}
