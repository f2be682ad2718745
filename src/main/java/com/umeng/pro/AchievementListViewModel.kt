package com.umeng.pro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.norsalix.art.model.Achievement

/**
 * The achievement list of the achievement screen and the main screen, loaded once and reloaded
 * through AchievementSync.
 */
class AchievementListViewModel(application: Application) : AndroidViewModel(application) {
    val achievements: LiveData<Resource<List<Achievement>?>> = AchievementSync.achievements

    init {
        AchievementSync.setLoaded(false)
    }
}
