/*
 * Decides whether an ad may be shown at a named location by counting skipped chances in
 * preferences and showing the ad once the count reaches a per-location N. shouldShowAd reads N
 * from PurchaseManager2's config values, with separate keys for new users and for everyone else.
 * It maps the location to a preference key through skipCountPrefKey and compares the stored skip
 * count plus one with N. resetSkipCount and setAllSkipCounts write those same keys, and they are
 * the only code here that creates one, so counting for a location starts only after one of them
 * has run.
 */
package com.umeng.pro

import android.content.Context
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs

/**
 * Keeps no counts in memory; every skip count is read from and written to MiscPrefs, so all
 * callers share them.
 */
object AdShowFrequencyHelper {
    @JvmField
    val a: String = AdShowFrequencyHelper::class.java.simpleName

    /**
     * Only these locations are touched by a(Int). A new location must be added here, to the key
     * mapping and to the N lookup.
     */
    @JvmField
    val b = arrayOf(
        "ad_splash",
        "ad_new_card",
        "ad_special_card",
        "ad_daily_card",
        "ad_finish_detail",
        "ad_exit_detail",
        "ad_continue",
        "ad_my_work_continue",
        "ad_preview",
        "ad_hint",
        "ad_coin_bonus",
        "ad_half_progress",
        "ad_finish_section",
    )

    /**
     * 是否显示广告
     * @param adLocation 广告位置
     * @param countShow  为 true 时记录本次跳过（跳过次数计1）
     * @param context Context
     * @return 是否展示广告
     */
    @JvmStatic
    fun shouldShowAd(
        adLocation: String,
        countShow: Boolean,
        context: Context,
    ): Boolean {
        // Each hn.defaultValues lookup cast to Long throws if the default is missing or is not a
        // Long.
        val hn = PurchaseManager2.getInstance()
        // 每 N 次展示一次广告的 N；新用户与老用户使用不同的配置键
        val everyTime = when (adLocation) {
            "ad_finish_section" ->
                if (!MiscUtils.isAdDebugMode()) {
                    // When MiscUtils.isAdDebugMode() is true, N is 1, which makes every call return true.
                    // hn.isNewUser() selects the new-user key.
                    if (hn.isNewUser()) {
                        // Worked example: for a new user with this key set to 4, everyTime is 4.
                        // The stored skip count must already be 3, so that this check raises it to
                        // 4, before the ad is shown.
                        hn.getLong(
                            "new_user_show_ad_every_n_times_finish_part_inter",
                            hn.defaultValues["new_user_show_ad_every_n_times_finish_part_inter"] as Long,
                        )
                    } else {
                        // Users for whom isNewUser() is false read the key without the new_user_
                        // prefix. The stored skip count belongs to the location, not to the user
                        // type, so a user who stops counting as new keeps the skips already
                        // counted and only N changes.
                        hn.getLong(
                            "show_ad_every_n_times_finish_part_inter",
                            hn.defaultValues["show_ad_every_n_times_finish_part_inter"] as Long,
                        )
                    }
                } else 1L

            "ad_hint" -> hn.getHintAdInterval()
            "ad_coin_bonus" -> hn.getHintAdInterval()
            "ad_preview" ->
                if (!MiscUtils.isAdDebugMode()) {
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_preview_inter",
                            hn.defaultValues["new_user_show_ad_every_n_times_preview_inter"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_preview_inter",
                            hn.defaultValues["show_ad_every_n_times_preview_inter"] as Long,
                        )
                    }
                } else 1L

            "ad_my_work_continue" ->
                if (!MiscUtils.isAdDebugMode()) {
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_mywork_continue",
                            hn.defaultValues["new_user_show_ad_every_n_times_mywork_continue"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_mywork_continue",
                            hn.defaultValues["show_ad_every_n_times_mywork_continue"] as Long,
                        )
                    }
                } else 1L

            "ad_continue" -> {
                val adContinueTimes: Long = if (!MiscUtils.isAdDebugMode()) {
                    // In debug mode N for this location is 1, so once its preference key exists,
                    // every check shows the ad.
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_continue",
                            hn.defaultValues["new_user_show_ad_every_n_times_continue"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_continue",
                            hn.defaultValues["show_ad_every_n_times_continue"] as Long,
                        )
                    }
                } else 1L
                adContinueTimes
            }
            "ad_finish_detail" ->
                if (!MiscUtils.isAdDebugMode()) {
                    // When MiscUtils.isAdDebugMode() is true, N is 0 for this location, so it is never shown.
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_finish_detail",
                            hn.defaultValues["new_user_show_ad_every_n_times_finish_detail"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_finish_detail",
                            hn.defaultValues["show_ad_every_n_times_finish_detail"] as Long,
                        )
                    }
                } else 0L
            "ad_exit_detail" ->
                if (!MiscUtils.isAdDebugMode()) {
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_exit_detail",
                            hn.defaultValues["new_user_show_ad_every_n_times_exit_detail"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_exit_detail",
                            hn.defaultValues["show_ad_every_n_times_exit_detail"] as Long,
                        )
                    }
                } else 0L
            "ad_half_progress" ->
                if (!MiscUtils.isAdDebugMode()) {
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_half_progress_exit",
                            hn.defaultValues["new_user_show_ad_every_n_times_half_progress_exit"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_half_progress_exit",
                            hn.defaultValues["show_ad_every_n_times_half_progress_exit"] as Long,
                        )
                    }
                } else 0L
            "ad_splash" ->
                if (!AppBuildConfig.disableAdmob && !MiscUtils.isAdDebugMode()) { // AppBuildConfig.disableAdmob 为真时不展示
                    // Either AppBuildConfig.disableAdmob or debug mode makes N zero here, so the
                    // splash ad is refused before any preference is read.
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_splash",
                            hn.defaultValues["new_user_show_ad_every_n_times_splash"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_splash",
                            hn.defaultValues["show_ad_every_n_times_splash"] as Long,
                        )
                    }
                } else 0L

            "ad_new_card" ->
                if (!MiscUtils.isAdDebugMode()) {
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_new_card",
                            hn.defaultValues["new_user_show_ad_every_n_times_new_card"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_new_card",
                            hn.defaultValues["show_ad_every_n_times_new_card"] as Long,
                        )
                    }
                } else 0L

            "ad_special_card" -> {
                // Declared without a value and assigned in each branch of the if below; Kotlin's
                // definite-assignment check stops a branch from leaving it unset.
                val adSpecialCardTimes: Long
                if (!MiscUtils.isAdDebugMode()) {
                    // Unlike the other locations, MiscUtils.isAdDebugMode() does not bypass the config here; it
                    // falls back to the non-new-user key.
                    adSpecialCardTimes = if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_special_card",
                            hn.defaultValues["new_user_show_ad_every_n_times_special_card"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_special_card",
                            hn.defaultValues["show_ad_every_n_times_special_card"] as Long,
                        )
                    }
                } else {
                    adSpecialCardTimes = hn.getLong(
                        "show_ad_every_n_times_special_card",
                        hn.defaultValues["show_ad_every_n_times_special_card"] as Long,
                    )
                }
                adSpecialCardTimes
            }
            "ad_daily_card" ->
                if (!MiscUtils.isAdDebugMode()) {
                    if (hn.isNewUser()) {
                        hn.getLong(
                            "new_user_show_ad_every_n_times_daily_card",
                            hn.defaultValues["new_user_show_ad_every_n_times_daily_card"] as Long,
                        )
                    } else {
                        hn.getLong(
                            "show_ad_every_n_times_daily_card",
                            hn.defaultValues["show_ad_every_n_times_daily_card"] as Long,
                        )
                    }
                } else 0L
            else -> 1L
        }.toInt()
        // Zero disables the location entirely. toInt truncates, so a configured value outside Int
        // range wraps rather than clamps.
        if (everyTime == 0) return false

        // The zero check above runs first, so a location that config disables is refused without
        // touching preferences.
        val prefKey = skipCountPrefKey(adLocation)
        // An unknown location also gets N = 1 and shows every time.
        if (prefKey == null) {
            return true
        }


        // The 0 is never used: the branch below either returns or overwrites it with the stored
        // count.
        var skipTimes = 0
        // 没有跳过次数记录时直接展示广告
        if (!MiscPrefs.contains(context, prefKey)) {
            // No stored count means the ad is due. shouldShowAd never creates the key, so until
            // resetSkipCount or setAllSkipCounts writes it, every check for this location returns
            // true and countShow has no effect.
            return true
        } else {
            skipTimes = MiscPrefs.getInt(context, prefKey, 0)
        }

        // 跳过广告展示的次数 ++
        skipTimes++

        // 已经跳过 N 次，展示广告
        if (skipTimes >= everyTime) {
            // Worked example with N = 3 and countShow true: a stored 0 becomes 1 and returns false
            // (1 saved), then 2 and false (2 saved), then 3 and true. This branch writes nothing,
            // so the count stays at 2 and every later check returns true until resetSkipCount sets
            // it to zero. A negative N is met by any stored count of zero or more.
            return true
        }
        // 为 true 时记录本次跳过
        if (countShow) {
            // A call with countShow false only peeks and consumes no skip, so the next call sees
            // the same stored count.
            MiscPrefs.putInt(context, prefKey, skipTimes)
        }

        // Reached only while the incremented count is still below N.
        return false
    }

    // 重置某个广告的跳过次数
    @JvmStatic
    fun resetSkipCount(adLocation: String) {
        // A location that skipCountPrefKey does not map is ignored, and no key is written.
        val prefKey = skipCountPrefKey(adLocation)
        if (prefKey != null) {
            // Zero makes the next check count from scratch.
            MiscPrefs.putInt(prefKey, 0)
        }
    }

    // 设置所有广告的跳过次数
    @JvmStatic
    fun setAllSkipCounts(value: Int) {
        // Walks b, so only the locations listed there are written. Every entry of b has a key in
        // skipCountPrefKey, so the null check below passes for each one.
        for (location in b) {
            val prefKey = skipCountPrefKey(location)
            if (prefKey != null) {
                // Writing creates the key, which starts skip counting for locations that had none.
                // A value of 0 works like resetSkipCount on each location. A value of N-1 or more
                // makes the next check for a location show the ad, unless that location's N is 0.
                MiscPrefs.putInt(prefKey, value)
            }
        }
    }

    // 广告位置对应的跳过次数偏好键
    @JvmStatic
    fun skipCountPrefKey(adLocation: String): String? {
        // These strings name persisted values. Renaming one orphans the counts already saved under
        // the old name.
        return when (adLocation) {
            "ad_continue" -> "prefAdSkipTimesContinue"
            "ad_hint" -> "prefAdSkipTimesHint"
            "ad_finish_detail" -> "prefAdSkipTimesFinishDetail"
            "ad_preview" -> "prefAdSkipTimesPreview"
            "ad_daily_card" -> "prefAdSkipTimesDailyCard"
            "ad_exit_detail" -> "prefAdSkipTimesExitDetail"
            "ad_half_progress" -> "prefAdSkipTimesHalfProgress"
            "ad_splash" -> "prefAdSkipTimesSplash"
            "ad_new_card" -> "prefAdSkipTimesNewCard"
            "ad_finish_section" -> "prefAdSkipTimesFinishSection"
            "ad_coin_bonus" -> "prefAdSkipTimesCoinBonus"
            "ad_my_work_continue" -> "prefAdSkipTimesMyWorkContinue"
            "ad_special_card" -> "prefAdSkipTimesSpecialCard"
            else -> null
        }
    }
}
