package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes bs1. */
public final class cs1 implements ViewModelProvider.Factory {
    public final Application application;

    public cs1(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new bs1(application);
    }
}
