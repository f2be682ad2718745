package com.umeng.pro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The gallery's banners, refreshed once through refreshBannerList: the banner server's answer is
 * stored in the banner cache (PaintByNumberDB.db) and the cached rows are shown, so the last
 * banners still show when the server cannot be reached. No banners at all is an error: the gallery
 * then hides its banner.
 */
class BannerListViewModel(application: Application) : AndroidViewModel(application), BannerListOwner {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val data = MutableLiveData<Resource<BannerInfoList>>()

    override var bannerList: BannerInfoList? = null

    val bannerData: LiveData<Resource<BannerInfoList>>
        get() = data

    init {
        data.value = Resource.loading(null)
        scope.launch {
            var shown = false
            try {
                refreshBannerList(this@BannerListViewModel) { shown = true }
            } catch (e: Exception) {
                println("Banner refresh failed: ${e.message}")
            }
            if (!shown) {
                data.postValue(Resource.error("no banners", null))
            }
        }
    }

    override fun showBannerList(list: BannerInfoList?, callback: BannerListCallback) {
        data.postValue(
            if (list != null && list.bannerList.isNotEmpty()) Resource.success(list)
            else Resource.error("no banners", list)
        )
        callback.onBannerListShown(list)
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
