package com.umeng.pro

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.Achievement
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the achievement list read from Room by AchievementLoader. setLoaded(true) reads it again
 * (after an achievement is saved, or when the cloud save brings new achievement data);
 * setLoaded(false) reads it only when nothing is loaded yet.
 */
object AchievementSync {
    @JvmField
    val achievements = MutableLiveData<Resource<List<Achievement>?>>()

    @JvmStatic
    fun setLoaded(reload: Boolean) {
        if (!reload && achievements.value != null) {
            return
        }
        achievements.postValue(Resource.loading(achievements.value?.data))
        Single.create(AchievementLoader).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> achievements.value = Resource.success(list) },
                { error -> achievements.value = Resource.error(error.message, null) })
    }
}
