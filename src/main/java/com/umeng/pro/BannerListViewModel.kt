package com.umeng.pro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The gallery's banners, fetched once from the banner server through BannersRemoteSource. An
 * answer without banners, or a failed request, is an error: the gallery then hides its banner.
 */
class BannerListViewModel(application: Application) : AndroidViewModel(application) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val source = BannersRemoteSource(Android.create())
    private val data = MutableLiveData<Resource<BannerInfoList>>()

    val bannerData: LiveData<Resource<BannerInfoList>>
        get() = data

    init {
        data.value = Resource.loading(null)
        scope.launch {
            val list = try {
                source.getBanners("")
            } catch (e: Exception) {
                null
            }
            data.postValue(
                if (list != null && list.bannerList.isNotEmpty()) Resource.success(list)
                else Resource.error("no banners", list)
            )
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}

class BannerListViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BannerListViewModel::class.java)) {
            return BannerListViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
    }
}
