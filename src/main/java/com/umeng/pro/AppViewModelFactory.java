/*
 * Supplies view models tied to the application object; create ignores which class is asked for and
 * always builds an XmasTokenViewModel from the stored application.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application appContext;

    public AppViewModelFactory(Application appContext) {
        this.appContext = appContext;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new XmasTokenViewModel(this.appContext);
    }
}
