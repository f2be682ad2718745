package com.umeng.pro

/** One ad at an ad location: its unit id and the network and format that serve it. */
class AdLocation @JvmOverloads constructor(
    @JvmField val adId: String,
    @JvmField val adType: String = "admob_native_ad",
)
