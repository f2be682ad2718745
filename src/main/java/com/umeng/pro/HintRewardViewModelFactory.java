/*
 * Creates HintRewardViewModel instances bound to the given Application for a ViewModelProvider.
 * Any other class is rejected with an IllegalArgumentException.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the HintRewardViewModel of a screen. */
public final class HintRewardViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public HintRewardViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This check also passes for supertypes such as ViewModel, which a HintRewardViewModel can
        // stand in for.
        if (modelClass.isAssignableFrom(HintRewardViewModel.class)) {
            return (T) new HintRewardViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
