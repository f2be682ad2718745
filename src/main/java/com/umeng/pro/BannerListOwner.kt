package com.umeng.pro

/** What refreshBannerList fills: it keeps the latest banner list and shows it. */
interface BannerListOwner {
    var bannerList: BannerInfoList?

    /** Shows list, then tells callback that it has. */
    fun showBannerList(list: BannerInfoList?, callback: BannerListCallback)
}
