/*
 * Every call builds a new UnlockTaskViewModel from the stored application, whatever class is asked
 * for, and the unchecked cast hands it back as T.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes UnlockTaskViewModel. */
public final class UnlockedTasksViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public UnlockedTasksViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new UnlockTaskViewModel(application);
    }
}
