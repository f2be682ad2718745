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

    /** The list under the name my works' container reads it. */
    val liveData: LiveData<Resource<List<Achievement>?>>
        get() = achievements

    init {
        AchievementSync.setLoaded(false)
    }
}
