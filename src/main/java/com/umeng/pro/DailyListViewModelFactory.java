/*
 * Gives a ViewModelProvider the daily tab's DailyListViewModel, built with the application passed
 * in at construction; any other requested class is rejected with an exception naming it.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the daily tab's DailyListViewModel. */
public final class DailyListViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public DailyListViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and that request
        // also gets a new DailyListViewModel.
        if (modelClass.isAssignableFrom(DailyListViewModel.class)) {
            return (T) new DailyListViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
