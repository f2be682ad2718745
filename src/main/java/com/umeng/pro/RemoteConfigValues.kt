package com.umeng.pro

import android.content.Context

/**
 * The app's remote-config values under the name the ad code calls them by; c is PurchaseManager2's
 * defaults, and a(key, default) gives the value in force. No remote-config service is reachable
 * here, so the defaults are what every caller sees.
 */
class RemoteConfigValues {
    @JvmField
    val c: HashMap<String, Any> = PurchaseManager2.getInstance().defaultValues

    fun a(key: String, defaultValue: Long): Long = PurchaseManager2.getInstance().getLong(key, defaultValue)

    fun a(key: String, defaultValue: String): String = PurchaseManager2.getInstance().getString(key, defaultValue)

    /** The ad network that serves a place ("max", "ob" or AdMob's "admob"). */
    fun a(place: String): String = a("mediation_source_$place", "admob")

    /**
     * The lowest app version code for which the developer screen opens (settings' hidden taps and
     * DeveloperActivity both check it); 0 opens it on every version.
     */
    fun c(): Long = a("developer_version_code", 0L)

    /** The ad network that serves the app as a whole. */
    fun d(): String = a("mediation_source", "admob")

    /** Every how many hint requests an ad is shown. */
    fun g(): Long = a("show_ad_every_n_times_hint", c["show_ad_every_n_times_hint"] as Long)

    /** A new user is one whose install, as stored at first start, is less than a day old. */
    fun i(): Boolean {
        val installTime = MiscPrefs.INSTANCE.getLong3("paint_app_install_time")
        return installTime > 0 && System.currentTimeMillis() - installTime < 24L * 60 * 60 * 1000
    }

    companion object j {
        private val instance: RemoteConfigValues by lazy { RemoteConfigValues() }

        @JvmStatic
        fun a(): RemoteConfigValues = instance

        @JvmStatic
        fun a(context: Context): RemoteConfigValues = instance

        @JvmStatic
        fun l(): RemoteConfigValues = instance
    }
}
