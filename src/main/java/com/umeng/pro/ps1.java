package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes os1. */
public final class ps1 implements ViewModelProvider.Factory {
    public final Application application;

    public ps1(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new os1(application);
    }
}
