package com.umeng.pro

import android.content.Context
import com.norsalix.art.PaintingApplication

/**
 * Resolves a Context, initializes with it, fetches banners from the repository and hands a
 * non-null result to owner together with callback. The !! throws if all three Context sources are
 * null, and a null banner list leaves owner unchanged.
 */
suspend fun refreshBannerList(owner: BannerListOwner, callback: BannerListCallback): Unit {
    // 依次使用弱引用持有的 Context、提供者的 Context、Application 的 Context
    val context: Context = AppContextHolder.contextRef?.get()
        ?: ContextProvider.getContext()
        ?: PaintingApplication.appContext!!
    ContextInitializer.initialize(context)
    val svc = ServiceLocator.loaderService
    val bannerList = svc.bannersRepository.getBanners("")

    if (bannerList != null) {
        owner.bannerList = BannerInfoList(bannerList)
        owner.showBannerList(owner.bannerList, callback)
    }
}
