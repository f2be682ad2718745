package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes AchievementListViewModel with the application (the my works achievement strip).
 */
public final class AchievementListViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public AchievementListViewModelFactory(Application application) {
        super(application);
    }
}
