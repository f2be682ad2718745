/*
 * Passes the application to AndroidViewModelFactory, which builds AndroidViewModel subclasses such
 * as DiamondViewModel through their Application constructor.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes DiamondViewModel with the application.
 */
public final class DiamondViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public DiamondViewModelFactory(Application application) {
        super(application);
    }
}
