package com.umeng.pro

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

/** The HTTP engine of the banner requests (ServiceLocator's BannersRemoteSource), made on first use. */
object NetworkModule {
    @JvmField
    val sessionChannelLazy: Lazy<HttpClientEngine> = lazy { Android.create() }
}
