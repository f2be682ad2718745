package com.umeng.pro

/** Told by a BannerListOwner once it has shown a refreshed banner list. */
fun interface BannerListCallback {
    fun onBannerListShown(list: BannerInfoList?)
}
