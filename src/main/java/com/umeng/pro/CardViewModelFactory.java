/*
 * Adds nothing to AndroidViewModelFactory: the application passed in goes straight to its
 * constructor.
 */
package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes HintRewardViewModel with the application.
 */
public final class CardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public CardViewModelFactory(Application application) {
        super(application);
    }
}
