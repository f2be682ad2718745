package com.umeng.pro

import android.content.Context

/**
 * The app's remote settings. Firebase Remote Config is not served here, so every key reads its
 * default from defaultValues.
 */
class PurchaseManager2 private constructor() {
    /** Each remote key with its default. */
    val defaultValues: HashMap<String, Any> = hashMapOf(
        "local_push_all_user" to "off",
        "rate_us_switch" to "on",
        "rate_us_finish_count" to 3L,
        "default_tab" to "",
        "show_ad_every_n_times_hint" to 1L,
        "show_ad_every_n_times_finish_part_inter" to 2L,
        "new_user_show_ad_every_n_times_finish_part_inter" to 3L,
        "show_ad_every_n_times_preview_inter" to 2L,
        "new_user_show_ad_every_n_times_preview_inter" to 3L,
        "show_ad_every_n_times_mywork_continue" to 2L,
        "new_user_show_ad_every_n_times_mywork_continue" to 3L,
        "show_ad_every_n_times_continue" to 2L,
        "new_user_show_ad_every_n_times_continue" to 3L,
        "show_ad_every_n_times_finish_detail" to 2L,
        "new_user_show_ad_every_n_times_finish_detail" to 3L,
        "show_ad_every_n_times_exit_detail" to 2L,
        "new_user_show_ad_every_n_times_exit_detail" to 3L,
        "show_ad_every_n_times_half_progress_exit" to 2L,
        "new_user_show_ad_every_n_times_half_progress_exit" to 3L,
        "show_ad_every_n_times_splash" to 2L,
        "new_user_show_ad_every_n_times_splash" to 3L,
        "show_ad_every_n_times_new_card" to 2L,
        "new_user_show_ad_every_n_times_new_card" to 3L,
        "show_ad_every_n_times_special_card" to 1L,
        "new_user_show_ad_every_n_times_special_card" to 1L,
        "show_ad_every_n_times_daily_card" to 2L,
        "new_user_show_ad_every_n_times_daily_card" to 3L,
        "banner_ad_refresh_interval_sec" to 30L,
        "show_openapp_subscription_page" to "on",
        "promotion_end_date" to "2020-11-02",
        "default_task_list_key_priority_json" to "",
        // The gift footer of the picture lists opens this link; none is known, so the footer's
        // click finds no handler and does nothing.
        "gift_fb_group_link" to "",
        "banner_ob_config" to "",
        "ad_location_splash" to "[{\"adType\":\"admob_native_ad\",\"adId\":\"admob_native_ad_splash_1\"},{\"adType\":\"admob_native_ad\",\"adId\":\"admob_native_ad_splash_2\"},{\"adType\":\"admob_native_ad\",\"adId\":\"admob_native_ad_splash_3\"}]",
        "ad_location_unlock" to "[{\"adType\":\"admob_reward_ad\",\"adId\":\"admob_reward_ad_enter_detail\"}]",
        "ad_location_hint" to "[{\"adType\":\"admob_reward_ad\",\"adId\":\"admob_reward_ad_get_hint\"}]",
        "ad_location_achievement" to "[{\"adType\":\"admob_reward_ad\",\"adId\":\"admob_reward_ad_achievement\"}]",
        "ad_location_coin_bonus" to "[{\"adType\":\"admob_reward_ad\",\"adId\":\"admob_coin_bonus_ad\"}]",
        "ad_location_daily_quest" to "[{\"adType\":\"admob_reward_ad\",\"adId\":\"admob_reward_ad_get_hint\"}]",
        "ad_location_remove_watermark" to "[{\"adType\":\"admob_reward_ad\",\"adId\":\"admob_reward_ad_remove_watermark\"}]",
        "ad_location_continue" to "[{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_continue_1_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_continue_2_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_continue_3_ins\"}]",
        "ad_location_my_work_continue" to "[{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_my_work_continue_1_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_my_work_continue_2_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_my_work_continue_3_ins\"}]",
        "ad_location_exit_detail" to "[{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_exit_detail_1_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_exit_detail_2_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_exit_detail_3_ins\"}]",
        "ad_location_finish_detail" to "[{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_finish_detail_1_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_finish_detail_2_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_finish_detail_3_ins\"}]",
        "ad_location_half_progress" to "[{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_half_progress_1_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_half_progress_2_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_half_progress_3_ins\"}]",
        "ad_location_enter_daily" to "[{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_enter_daily_1_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_enter_daily_2_ins\"},{\"adType\":\"admob_ins_ad\",\"adId\":\"admob_ad_id_enter_daily_3_ins\"}]",
    )

    /** The defaults under the name the picture lists read them by. */
    val defaults: HashMap<String, Any>
        get() = defaultValues

    /** When remote values were last received; 0, as no remote-config service is reachable here. */
    val fetchTime: Long = 0L

    /** The developer menu's override of key (FirebaseForceValueListener), or null when none is set. */
    private fun forcedValue(key: String): String? =
        ContextProvider.getContext()?.let { MiscPrefs.INSTANCE.getString(it, "prefFirebaseForceValue_$key") }?.takeIf { it.isNotEmpty() }

    /** The value of key, or defaultValue when none is set. */
    fun getString(key: String, defaultValue: String): String =
        forcedValue(key) ?: defaultValues[key] as? String ?: defaultValue

    /** The value of key, or defaultValue when none is set. */
    fun getLong(key: String, defaultValue: Long): Long =
        forcedValue(key)?.toLongOrNull() ?: defaultValues[key] as? Long ?: defaultValue

    /** The ad network that serves a place ("max", "ob" or AdMob's "admob"). */
    fun getMediationSource(place: String): String = getString("mediation_source_$place", "admob")

    /** The ad network that serves the app as a whole. */
    fun getMediationSource(): String = getString("mediation_source", "admob")

    /** Every how many hint requests an ad is shown. */
    fun getHintAdInterval(): Long =
        getLong("show_ad_every_n_times_hint", defaultValues["show_ad_every_n_times_hint"] as Long)

    /** The gallery category that a returning user opens on; none ("") unless the remote value names one. */
    fun getLastCategoryKey(): String = getString("last_category_key", "")

    /** The last day of the running promotion, dash-separated (year-month-day). */
    fun getPromotionEndDate(): String = getString("promotion_end_date", "2020-11-02")

    /** The tab the main screen opens on for a returning user; ExplorerLayoutKey.HOME names the module tab. */
    fun b(): String = getString("default_tab", "")

    /** Whether the main screen may offer the rate-us prompt. */
    fun j(): Boolean = getString("rate_us_switch", "on") == "on"

    /** Ends a running fetch; none runs here, as no remote-config service is reachable. */
    fun stop() {}

    /** A new user is one whose install, as stored at first start, is less than a day old. */
    fun isNewUser(): Boolean {
        val installTime = MiscPrefs.INSTANCE.getLong3("paint_app_install_time")
        return installTime > 0 && System.currentTimeMillis() - installTime < 24L * 60 * 60 * 1000
    }

    companion object {
        private val shared by lazy { PurchaseManager2() }

        @JvmStatic
        fun getInstance(): PurchaseManager2 = shared

        @JvmStatic
        fun getInstance(context: Context?): PurchaseManager2 = shared
    }

    /** The painting progress, in percent, at which the double-hints gift opens. */
    fun getDoubleHintsThreshold(): Long = getLong("double_hints_threshold", 60L)
}
