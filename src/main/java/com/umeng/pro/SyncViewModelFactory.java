/*
 * Builds view models whose constructor takes the Application, such as SyncViewModel, through the
 * base factory's reflection.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes SyncViewModel with the application.
 */
public final class SyncViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    /**
     * The given application is what each created model receives in its constructor.
     */
    public SyncViewModelFactory(Application application) {
        super(application);
    }
}
