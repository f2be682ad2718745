package com.umeng.pro

import android.content.Context

/**
 * The app's remote-config values that the ad code reads. c holds each key's default; a(key,
 * default) gives the value in force. No remote-config service is reachable here, so the defaults
 * are what every caller sees.
 */
class hn1 {
    @JvmField
    val c: HashMap<String, Any> = hashMapOf(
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

    fun a(key: String, defaultValue: Long): Long = c[key] as? Long ?: defaultValue

    fun a(key: String, defaultValue: String): String = c[key] as? String ?: defaultValue

    /** The ad network that serves a place ("max", "ob" or AdMob's "admob"). */
    fun a(place: String): String = a("mediation_source_$place", "admob")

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
        private val instance: hn1 by lazy { hn1() }

        @JvmStatic
        fun a(): hn1 = instance

        @JvmStatic
        fun a(context: Context): hn1 = instance

        @JvmStatic
        fun l(): hn1 = instance
    }
}
