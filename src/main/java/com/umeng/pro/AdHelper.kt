/*
 * Chooses, loads and shows the app's ads across several ad SDKs, and resolves ad-unit strings from
 * resources into a shared cache. Callers pass an ordered list of AdLocation entries, each an
 * adType string plus an adId. The three-argument showAd resets the Pangle and qq caches and hands
 * the list to ConcurrentAdLoader, which reports each entry to AdLoader2 to start that SDK's load.
 * Later, loadAndShowAd (or its Fragment variant) walks the same kind of list in order and shows
 * the first ad its network reports ready, while the readiness checks answer without showing.
 * Events are named through getPlaceSuffix, and the nested callbacks pass SDK events on to the
 * caller's AdCallback, logging click or request events along the way.
 */
package com.umeng.pro

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.norsalix.art.PaintingApplication
import com.norsalix.art.ad.FbFullScreenAdActivity
import com.norsalix.art.ad.FullScreenAdActivity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.umeng.pro.AdManager.AdCallback

/**
 * A Kotlin object, so stringCache and every other field here exist once per process and are shared
 * by all callers and threads.
 */
object AdHelper {

    /**
     * Resource names of the ad-unit strings that cacheStrings loads up front. getCachedString
     * resolves any name on demand, so a name not in this list still works, only without being
     * preloaded.
     */
    val adNames = listOf(
        "admob_reward_ad_get_hint",
        "admob_reward_ad_enter_detail",
        "admob_reward_ad_enter_detail_1",
        "admob_reward_ad_enter_detail_2",
        "admob_reward_ad_enter_detail_3",
        "admob_reward_ad_achievement",
        "admob_reward_ad_remove_watermark",
        "admob_coin_bonus_ad",
        "admob_native_ad_enter_detail_sepcial",
        "admob_ad_id_enter_detail_new_1",
        "admob_ad_id_enter_detail_new_2",
        "admob_ad_id_enter_detail_new_3",
        "admob_ad_id_enter_detail_new_1_ins",
        "admob_ad_id_enter_detail_new_2_ins",
        "admob_ad_id_enter_detail_new_3_ins",
        "admob_ad_id_exit_detail_1",
        "admob_ad_id_exit_detail_2",
        "admob_ad_id_exit_detail_3",
        "admob_ad_id_exit_detail_1_ins",
        "admob_ad_id_exit_detail_2_ins",
        "admob_ad_id_exit_detail_3_ins",
        "admob_ad_id_finish_detail_1",
        "admob_ad_id_finish_detail_2",
        "admob_ad_id_finish_detail_3",
        "admob_ad_id_finish_detail_1_ins",
        "admob_ad_id_finish_detail_2_ins",
        "admob_ad_id_finish_detail_3_ins",
        "admob_native_ad_detail_banner_1",
        "admob_native_ad_detail_banner_2",
        "admob_native_ad_detail_banner_3",
        "admob_banner_ad_detail_banner_1",
        "admob_banner_ad_detail_banner_2",
        "admob_banner_ad_detail_banner_3",
        "admob_ad_id_continue_1",
        "admob_ad_id_continue_2",
        "admob_ad_id_continue_3",
        "admob_ad_id_continue_1_ins",
        "admob_ad_id_continue_2_ins",
        "admob_ad_id_continue_3_ins",
        "admob_ad_id_my_work_continue_1_ins",
        "admob_ad_id_my_work_continue_2_ins",
        "admob_ad_id_my_work_continue_3_ins",
        "admob_ad_id_preview_1_ins",
        "admob_ad_id_preview_2_ins",
        "admob_ad_id_preview_3_ins",
        "admob_native_ad_splash_1",
        "admob_native_ad_splash_2",
        "admob_native_ad_splash_3",
        "admob_ad_id_enter_daily_1",
        "admob_ad_id_enter_daily_2",
        "admob_ad_id_enter_daily_3",
        "admob_ad_id_enter_daily_1_ins",
        "admob_ad_id_enter_daily_2_ins",
        "admob_ad_id_enter_daily_3_ins",
        "admob_ad_id_enter_list_activity_1",
        "admob_ad_id_enter_list_activity_2",
        "admob_ad_id_enter_list_activity_3",
        "admob_app_open_ad_1",
        "admob_app_open_ad_2",
        "admob_app_open_ad_3",
        "admob_ad_id_half_progress_1_ins",
        "admob_ad_id_half_progress_2_ins",
        "admob_ad_id_half_progress_3_ins",
        "admob_ad_id_finish_section_1_ins",
        "admob_ad_id_finish_section_2_ins",
        "admob_ad_id_finish_section_3_ins",
        "admob_app_open_ad_test",
        "admob_banner_ad_ob_default_config",
        "max_ad_id_rv_unlock",
        "max_ad_id_rv_hint",
        "max_ad_id_inter_back",
        "max_ad_id_inter_finish",
        "max_ad_id_inter_continue",
        "max_ad_id_inter_preview",
        "max_ad_id_inter_my_work_continue",
        "max_ad_id_inter_half_progress",
        "max_ad_id_inter_finish_section",
        "max_ad_id_rv_remove_watermark",
        "ob_ad_id_rv_hint1",
        "ob_ad_id_rv_hint2",
        "ob_ad_id_rv_hint3",
        "max_banner_ad_detail_banner",
        "pangle_unlock_rv",
        "pangle_continue_ins",
        "pangle_hint_rv",
        "pangle_detail_banner",
        "pangle_coin_bonus_rv",
        "pangle_achievement_rv",
        "pangle_half_progress",
        "qq_unlock_rv",
        "qq_continue_ins",
        "qq_hint_rv",
        "qq_detail_banner"
    )

    val TAG: String = AdHelper::class.java.simpleName
    /**
     * Maps a resource name to its resolved ad-unit string. The writes in this object happen inside
     * synchronized(stringCache), and this object only ever adds entries to it.
     */
    val stringCache = HashMap<String, String>()

    /**
     * Resolves adName against the first available context and returns the cached or freshly loaded
     * string. A name that ResUtils cannot resolve gives an empty string.
     */
    @JvmStatic
    fun getAdText(adName: String): String {

        // The context comes from the first non-null of three sources: the AppContextHolder
        // reference, then ContextProvider, then the application instance. NullPointerException is
        // thrown only when all three are null.
        val ctx = (AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()
        ?: PaintingApplication.instance) ?: throw NullPointerException()

        return getCachedString(ctx, adName)

    }

    /**
     * Preloads every name in adNames. The lock is taken per entry, not around the whole loop, so a
     * reader running at the same time can see a partly filled cache. getCachedString handles that
     * by loading any absent name itself.
     */
    fun cacheStrings(context: Context) {
        for (adName in adNames) {
            synchronized(stringCache) {
                stringCache[adName] = ResUtils.getString(context, adName)
            }
        }
    }

    /** Whether the placement ad of place (AdPlacementManager) is loaded and can be shown. */
    @JvmStatic
    fun isAdReady(place: String): Boolean = AdPlacementManager.INSTANCE.isAdReady(place)

    /**
     * Looks only at the first entry of adWrappers, whereas hasAvailableAd scans them all. The
     * result is false for an empty list, for an adType not handled below, or when the first entry
     * is not ready, even if a later entry is.
     */
    fun isAdReady(activity: Activity, adWrappers: List<AdLocation>): Boolean {
        if (adWrappers.isEmpty()) return false
        val first = adWrappers[0]
        // Each adType asks the cache or manager that holds ads of that network. The string must
        // match the labels here exactly; any other value falls through to false.
        when (first.adType) {
            "pangle_reward_ad" -> {
                if (PangleAdCache.isRewardReady(activity, first.adId)) {
                    return true
                }
            }

            "qq_reward_ad" -> {
                if (RewardVideoCache.isRewardReady(activity, first.adId)) {
                    return true
                }
            }

            "admob_reward_ad" -> {
                if (AdManager.getInstance().isRewardReady(activity, first.adId)) {
                    return true
                }
            }

            "admob_ins_ad" -> {
                if (AdManager.getInstance().isInsReady(first.adId)) {
                    return true
                }
            }

            "admob_native_ad" -> {
                if (AdManager.getInstance().isNativeReady(first.adId)) {
                    return true
                }
            }

            "admob_app_open_ad" -> {
                // App-open ads live in PaintingApplication.appOpenManager. This case is false when
                // the application is of another class or the manager is null.
                val application = activity.application
                if (application is PaintingApplication) {
                    val id = first.adId
                    val manager = application.appOpenManager
                    if (manager?.isAdAvailable(id) == true) {
                        return true
                    }
                }
            }

            "qq_ins_ad" -> {
                if (RewardVideoCache.isInsReady(activity, first.adId)) {
                    return true
                }
            }

            "pangle_ins_ad" -> {
                if (PangleAdCache.isInsReady(activity, first.adId)) {
                    return true
                }
            }

            "fb_native_ad" -> {
                val facebookAdManager = AdManager.getInstance()
                val id = first.adId
                // An fb_native_ad counts as ready only while AdsFlags.enabled is set and
                // AdManager.fbAds holds an entry for the id. The stored ad itself is not asked
                // whether it has loaded.
                if (AdsFlags.enabled) {
                    val facebookAd = facebookAdManager.fbAds[id]
                    if (facebookAd != null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True only when pos is "hint" and the rewarded-video mediation source is "ob". The source is
     * read from PurchaseManager2 under mediation_source_reward_video, falling back to its
     * registered default. With no default registered, the source is taken as "ads" and the answer
     * is false.
     */
    fun isObHintAd(pos: String): Boolean {
        if (pos == "hint") {
            val purchaseManager = PurchaseManager2.getInstance()
            var mediationConfig = "mediation_source_reward_video"
            if (pos == "hint") {
                if (!purchaseManager.defaultValues.containsKey("mediation_source_reward_video")) {
                    mediationConfig = "ads"
                } else {
                    // The registered default is cast to String, so a default of another type makes
                    // this call throw rather than return false.
                    val defaultValue = purchaseManager.defaultValues["mediation_source_reward_video"]
                    mediationConfig = purchaseManager.getString(
                        "mediation_source_reward_video",
                        defaultValue as String
                    )
                }
            }
            // The literal is on the left, so a null returned by getString compares as false
            // instead of throwing.
            return "ob" == mediationConfig
        }
        return false
    }

    /**
     * Reads the cache first. On a miss it asks ResUtils and caches only non-null results. A null
     * lookup returns an empty string and is not cached, so that name is looked up again on every
     * later call.
     */
    @JvmStatic
    fun getCachedString(context: Context, adName: String): String {
        val cached = stringCache[adName]
        if (cached != null) {
            return cached
        }
        val result = ResUtils.getString(context, adName)
        if (result != null) {
            synchronized(stringCache) {
                stringCache[adName] = result
            }
            return result
        }
        return ""
    }

    /**
     * Only starts loading; neither this method nor AdLoader2 shows an ad. The Pangle and qq caches
     * are reset before loading begins, and loadAndShowAd is the call that later shows what loaded.
     */
    fun showAd(activity: Activity, adPlace: String, adWrappers: List<AdLocation>) {
        PangleAdCache.reset()
        RewardVideoCache.reset()
        val loader = ConcurrentAdLoader(adWrappers)
        // The listener is attached before startLoading, so any result reported while loading
        // starts already reaches AdLoader2 with this activity and placement.
        loader.listener = AdLoader2(activity, adPlace)
        loader.startLoading()
    }

    /**
     * Walks adWrappers in order and returns true at the first entry whose network reports a ready
     * ad, using the same per-type checks as isAdReady(activity, list). Example: for [admob_ins_ad
     * not ready, pangle_reward_ad ready], this returns true, while isAdReady returns false.
     */
    fun hasAvailableAd(
        activity: Activity,
        adWrappers: List<AdLocation>
    ): Boolean {
        for (adWrapper in adWrappers) {
            when (adWrapper.adType) {
                "pangle_reward_ad" -> {
                    if (PangleAdCache.isRewardReady(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "qq_reward_ad" -> {
                    if (RewardVideoCache.isRewardReady(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "admob_reward_ad" -> {
                    if (AdManager.getInstance().isRewardReady(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "admob_ins_ad" -> {
                    if (AdManager.getInstance().isInsReady(adWrapper.adId)) {
                        return true
                    }
                }

                "admob_native_ad" -> {
                    if (AdManager.getInstance().isNativeReady(adWrapper.adId)) {
                        return true
                    }
                }

                "admob_app_open_ad" -> {
                    val application = activity.application
                    if (application is PaintingApplication) {
                        val isReady = application.appOpenManager?.isAdAvailable(
                            adWrapper.adId
                        ) == true
                        if (isReady) {
                            return true
                        }
                    }
                }

                "qq_ins_ad" -> {
                    if (RewardVideoCache.isInsReady(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "pangle_ins_ad" -> {
                    if (PangleAdCache.isInsReady(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "fb_native_ad" -> {
                    val fbAdManager = AdManager.getInstance()
                    val id = adWrapper.adId
                    if (AdsFlags.enabled) {
                        val ad = fbAdManager.fbAds[id]
                        if (ad != null) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * False on a device that PaintingApplication.isBlockedDevice flags. Otherwise it is true only
     * when PurchaseManager2's mediation source for pos equals "max". The literal sits on the left,
     * so a null source gives false.
     */
    fun isMaxSource(pos: String): Boolean {
        return if (PaintingApplication.isBlockedDevice) {
            false
        } else {
            val config = PurchaseManager2.getInstance().getMediationSource(pos)
            "max" == config
        }
    }

    /**
     * The start-show event is reported before the enabled check, so it is logged even when no ad
     * ends up shown. Setting forceShow bypasses AdsFlags.enabled.
     */
    fun showRewardVideo(activity: Activity, adPlace: String, forceShow: Boolean) {
        // Example: adPlace "hint" maps to "_Hint" and logs RV_Hint_Start_Show. A placement without
        // a suffix logs nothing and the show goes ahead anyway.
        val suffix = getPlaceSuffix(adPlace)
        if (suffix != null) {
            AnalyticsReporter.logEvent("RV" + suffix + "_Start_Show", EventHelper.bundleOf("adType", "admob"))
        }
        // Runs before the enabled check, so it is called even when no ad ends up shown.
        PaintingApplication.onFlagChanged(true)
        val adManager = AdManager.getInstance()
        if (AdsFlags.enabled || forceShow) {
            // A null ad ends the call silently: no callback or event reports that nothing was
            // shown.
            val ad = adManager.getRewardVideoAd(activity, false)
            if (ad != null) {
                ad.show()
                // With DebugFlags.enabled, the toast names the ad that AdManager.activityRefs
                // records for this activity. Keys are matched by identity on the referenced
                // activity, and the name stays "unknown" if no key matches.
                if (DebugFlags.enabled) {
                    var adName: String? = "unknown"
                    val iterator = adManager.activityRefs.keys.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.get() === activity) {
                            adName = adManager.activityRefs[next]
                            break
                        }
                    }
                    DebugToast.logShow("rv " + adName)
                }
            }
        }
    }

    /**
     * Tries each location in list order, shows the first ad whose network has one ready, and
     * returns true; false means nothing was shown. adCallback reaches most types through an
     * InterstitialListenerWrapper that adds click logging for adPlace. Admob rewarded ads instead
     * get adCallback directly through RewardedAdCallbackAdapter, and adManager and buttonContainer
     * are used only by the native ad types.
     */
    fun loadAndShowAd(
        activity: Activity,
        adPlace: String,
        adWrappers: List<AdLocation>,
        adManager: Boolean,
        buttonContainer: Int? = null,
        adCallback: AdManager.AdCallback? = null
    ): Boolean {
        PaintingApplication.onFlagChanged(true)
        // A single wrapper instance is created per call and handed to whichever branch shows an
        // ad.
        val wrapper =
            AdHelper.InterstitialListenerWrapper(
                adCallback,
                adPlace
            )
        for (adWrapper in adWrappers) {
            when (adWrapper.adType) {
                "qq_ins_ad" -> {
                    if (RewardVideoCache.showIns(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "pangle_reward_ad" -> {
                    // The Pangle ad is taken out of rewardVideoAds before it is shown. A second
                    // call for the same id then finds no ad in this branch and moves on to the
                    // next location.
                    val ad = PangleAdCache.rewardVideoAds[adWrapper.adId]
                    if (ad != null) {
                        PangleAdCache.rewardVideoAds.remove(adWrapper.adId)
                        ad.setRewardAdInteractionListener(
                            PangleRewardInteractionListener(wrapper)
                        )
                        ad.showRewardVideoAd(activity)
                        return true
                    }
                }

                "qq_reward_ad" -> {
                    val rewardVideoAd = RewardVideoCache.adCache[adWrapper.adId]
                    if (rewardVideoAd != null) {
                        // The wrapper is stored in RewardVideoCache.callbackCache under the id
                        // before showAD runs. The ad object itself is left in adCache.
                        RewardVideoCache.callbackCache[adWrapper.adId] = wrapper
                        rewardVideoAd.showAD(activity)
                        return true
                    }
                }

                "pangle_ins_ad" -> {
                    if (PangleAdCache.showIns(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "admob_reward_ad" -> {
                    // Once isRewardReady passes, this case returns true whether or not
                    // getRewardedAd yields an ad, so later locations are not tried.
                    if (AdManager.getInstance().isRewardReady(activity, adWrapper.adId)) {
                        val networkHub = AdManager.getInstance()
                        val id = adWrapper.adId
                        val ad = networkHub.getRewardedAd(activity, id, false)
                        if (ad != null) {
                            val callbackAdapter = RewardedAdCallbackAdapter(
                                networkHub, adCallback, activity, id
                            )
                            ad.show(activity, callbackAdapter)
                            if (DebugFlags.enabled) {
                                DebugToast.logShow("rv $id")
                            }
                        }
                        return true
                    }
                }

                "admob_app_open_ad"
                -> {
                    val application = activity.application
                    if (application is PaintingApplication) {
                        if (application.showAppOpenAd(adWrapper.adId, wrapper)) return true
                    }
                }

                "admob_ins_ad"
                -> {
                    // Only the admob interstitial cases log an Inter<suffix>_Show event, and only
                    // after showInsAd reports success. Example: "continue" logs
                    // Inter_Continue_Show.
                    if (AdManager.getInstance().showInsAd(adWrapper.adId, wrapper)) {
                        val suffix = getPlaceSuffix(adPlace)
                        if (suffix != null) {
                            AnalyticsReporter.logEvent("Inter" + suffix + "_Show", EventHelper.bundleOf("adType", "admob"))
                        }
                        return true
                    }
                }

                "admob_native_ad"
                -> {
                    // buttonContainer chooses the showNativeAd overload that takes it. Admob
                    // native ads open FullScreenAdActivity, and fb_native_ad entries open
                    // FbFullScreenAdActivity.
                    if (buttonContainer != null) {
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                adWrapper.adId,
                                FullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager, buttonContainer
                            )
                        ) {
                            return true
                        }
                    } else {
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                adWrapper.adId,
                                FullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager
                            )
                        ) {
                            return true
                        }
                    }
                }

                "fb_native_ad" -> {
                    // Same overload choice as the admob native case, but the intent targets
                    // FbFullScreenAdActivity for this id.
                    if (buttonContainer != null) {
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                adWrapper.adId,
                                FbFullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager, buttonContainer
                            )
                        ) {
                            return true
                        }
                    } else {
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                adWrapper.adId,
                                FbFullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        // Reached for an empty list, or when no entry's network showed an ad.
        return false
    }

    /**
     * The same ordered show as loadAndShowAd, driven from a Fragment. It returns false at once
     * when the fragment has no activity, and it has no rewarded cases, so pangle_reward_ad,
     * qq_reward_ad and admob_reward_ad entries are skipped. With a buttonContainer, native ads go
     * through the Fragment overload of showNativeAd; without one, they go through the activity.
     */
    fun loadAndShowAdInFragment(
        fragment: Fragment,
        adPlace: String,
        adWrappers: List<AdLocation>,
        adManager: Boolean,
        buttonContainer: Int? = null,
        adCallback: AdManager.AdCallback? = null
    ): Boolean {
        val activity = fragment.activity ?: return false
        PaintingApplication.onFlagChanged(true)
        // Uses FragmentInterstitialListener, which does not forward onRewarded(code, message) the
        // way InterstitialListenerWrapper does.
        val wrapper: AdHelper.FragmentInterstitialListener =
            AdHelper.FragmentInterstitialListener(
                adCallback,
                adPlace
            )
        for (adWrapper in adWrappers) {
            when (adWrapper.adType) {
                "qq_ins_ad" -> {
                    if (RewardVideoCache.showIns(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "pangle_ins_ad" -> {
                    if (PangleAdCache.showIns(activity, adWrapper.adId)) {
                        return true
                    }
                }

                "admob_ins_ad"
                -> {
                    if (AdManager.getInstance().showInsAd(adWrapper.adId, wrapper)) {
                        val suffix = getPlaceSuffix(adPlace)
                        if (suffix != null) {
                            AnalyticsReporter.logEvent("Inter" + suffix + "_Show", EventHelper.bundleOf("adType", "admob"))
                        }
                        return true
                    }
                }

                "admob_app_open_ad"
                -> {
                    val application = activity.application
                    if (application is PaintingApplication) {
                        if (application.showAppOpenAd(adWrapper.adId, wrapper)) return true
                    }
                }

                "admob_native_ad"
                -> {
                    if (buttonContainer != null) {
                        if (AdManager.getInstance().showNativeAd(
                                fragment,
                                adWrapper.adId,
                                FullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager, buttonContainer
                            )
                        ) {
                            return true
                        }
                    } else {
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                adWrapper.adId,
                                FullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager
                            )
                        ) {
                            return true
                        }
                    }
                }

                "fb_native_ad" -> {
                    if (buttonContainer != null) {
                        if (AdManager.getInstance().showNativeAd(
                                fragment,
                                adWrapper.adId,
                                FbFullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager, buttonContainer
                            )
                        ) {
                            return true
                        }
                    } else {
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                adWrapper.adId,
                                FbFullScreenAdActivity.createIntent(activity, adWrapper.adId), adManager
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Gives the event-name infix for a placement. Example: "unlock" maps to "_SpecialCard", so a
     * click logs Inter_SpecialCard_Click. Any other placement returns null, and callers then skip
     * the event.
     */
    fun getPlaceSuffix(adPlace: String): String? {
        return when (adPlace) {
            "back" -> "_Back"
            "continue" -> "_Continue"
            "my_work_continue" -> "_MyWork_Continue"
            "unlock" -> "_SpecialCard"
            "unlock_new" -> "_NewCard"
            "splash" -> "_OpenScreen"
            "finish" -> "_Finish"
            "hint" -> "_Hint"
            "achievement" -> "_Achievement"
            "coin_bonus" -> "_Coin_Bonus"
            else -> null
        }
    }

    /**
     * Passes each AdCallback event on to callback and drops it when callback is null. Clicks also
     * log an Inter<suffix>_Click analytics event for adPlace.
     */
    class InterstitialListenerWrapper(private val callback: AdManager.AdCallback?, private val adPlace: String?) :
        AdCallback() {

        override fun onAdLoaded(ad: Any?) {
            if (callback != null) {
                callback.onAdLoaded(ad)
            }
        }

        override fun onAdShown() {
            if (callback != null) {
                callback.onAdShown()
            }
        }

        override fun onAdClosed() {
            if (callback != null) {
                callback.onAdClosed()
            }
        }

        override fun onAdRewarded() {
            if (callback != null) {
                callback.onAdRewarded()
            }
        }

        override fun onAdLoading() {
            if (callback != null) {
                callback.onAdLoading()
            }
        }

        override fun onError(error: String) {
            if (callback != null) {
                callback.onError(error)
            }
        }

        override fun onAdClicked() {
            if (callback != null) {
                callback.onAdClicked()
            }
            // adPlace must be non-null here or the !! throws. The caller's onAdClicked has already
            // run by then, and every caller in this object passes a non-null placement.
            val suffix = getPlaceSuffix(adPlace!!)
            if (suffix != null) {
                AnalyticsReporter.logEvent("Inter" + suffix + "_Click", EventHelper.bundleOf("adType", "admob"))
            }
        }


        /**
         * Passes the reward code and message through, which FragmentInterstitialListener does not
         * do.
         */
        override fun onRewarded(code: Int, message: String) {
            if (callback != null) callback.onRewarded(code, message)
        }
    }

    /**
     * Load-side listener for ConcurrentAdLoader. onAdLoaded2 starts the SDK load for one location,
     * and onAdSuccess and onError log Inter<suffix>_Request with a result of success or fail. The
     * qq ads are stored in RewardVideoCache here before loading starts; other types hand the id
     * and callback to the listener or manager that loads them.
     */
    class AdLoader2(private val activity: Activity, private val adPlace: String?) : ConcurrentAdLoader.Callback2 {

        override fun onAdLoaded2(wrapper: AdLocation?, callback: AdCallback?) {
            // A null location reports "No ad wrapper" to the callback and loads nothing.
            if (wrapper == null) {
                callback?.onError("No ad wrapper")
                return
            }
            when (wrapper.adType) {
                "pangle_reward_ad" -> {
                    val adId = wrapper.adId
                    val cache = PangleRewardListener(wrapper, callback)

                    // Builds the Pangle loader on the application context. The slot carries the
                    // code id, the express size and orientation values below, and
                    // PangleRewardLoadListener receives the id and a PangleRewardListener.
                    val pangleAdNative =
                        TTAdSdk.getAdManager().createAdNative(activity.applicationContext)
                    pangleAdNative.loadRewardVideoAd(
                        AdSlot.Builder()
                            .setCodeId(adId)
                            .setExpressViewAcceptedSize(600f, 900f)
                            .setOrientation(1)
                            .build(),
                        PangleRewardLoadListener(adId, cache)
                    )
                }

                "qq_reward_ad" -> {
                    val adId = wrapper.adId
                    val qq = QqRewardListener(wrapper, callback)
                    val rewardVideoAd = RewardVideoAD(
                        activity.applicationContext,
                        adId,
                        RewardVideoListenerAdapter(qq, adId)
                    )
                    // The RewardVideoAD is put in adCache before loadAD is called. That map entry
                    // is what the qq_reward_ad case of loadAndShowAd checks, so the entry is there
                    // while the load is still running.
                    RewardVideoCache.adCache[adId] = rewardVideoAd
                    rewardVideoAd.loadAD()
                }

                "admob_reward_ad" -> {
                    val adManager = AdManager.getInstance()
                    val id = wrapper.adId
                    val rewarded = adManager.getRewardedAd(activity, id, true)
                    if (rewarded != null) {
                        rewarded.loadAd(
                            AdRequest.Builder().build(),
                            RewardedLoadCallback(adManager, callback, rewarded)
                        )
                        if (DebugFlags.enabled) {
                            DebugToast.logLoading("rv $id")
                            adManager.rewardedAds[id] = rewarded
                        }
                    }
                }

                "admob_native_ad" -> {
                    val adManager = AdManager.getInstance()
                    // Same context fallback chain as getAdText; NullPointerException is thrown
                    // only when all three sources are null.
                    val context =
                        (AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()
                        ?: PaintingApplication.instance)
                            ?: throw NullPointerException()
                    adManager.loadNativeAd(
                        context, wrapper.adId, false
                    )
                }

                "fb_native_ad" -> {
                    val adManager = AdManager.getInstance()
                    val context =
                        (AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()
                        ?: PaintingApplication.instance)
                            ?: throw NullPointerException()
                    adManager.loadFbNativeAd(
                        context, wrapper.adId, true
                    )
                }


                "admob_ins_ad" -> {
                    val adManager = AdManager.getInstance()
                    val context =
                        (AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()
                        ?: PaintingApplication.instance)
                            ?: throw NullPointerException()
                    val insAdId = wrapper.adId
                    // An empty interstitial id leaves this case without starting a load and
                    // without any callback.
                    if (!TextUtils.isEmpty(insAdId)) {
                        // With ads disabled, AdManager's interstitial state is reset and the
                        // callback gets "Ad Not Enabled" instead of a load.
                        if (!AdsFlags.enabled) {
                            adManager.resetInterstitial()
                            callback?.onError("Ad Not Enabled")
                            return
                        }
                        if (!TextUtils.isEmpty(insAdId)) {
                            // A new InterstitialAd is built on the application context for each
                            // load, and InterstitialLoadListener receives the manager, callback,
                            // id and the ad.
                            val interstitialAd = InterstitialAd(context.applicationContext)
                            interstitialAd.adUnitId = insAdId
                            interstitialAd.adListener = InterstitialLoadListener(
                                adManager,
                                callback,
                                true,
                                insAdId,
                                interstitialAd
                            )
                            if (!interstitialAd.isLoading && !interstitialAd.isLoaded) {
                                interstitialAd.loadAd(AdRequest.Builder().build())
                                if (DebugFlags.enabled) {
                                    DebugToast.logLoading("in $insAdId")
                                }
                                // onAdLoading fires as soon as the load is requested, before the
                                // SDK reports any result.
                                callback?.onAdLoading()
                            } else {
                                callback?.onError("InterstitialAd is not init")
                            }
                        } else {
                            callback?.onError("context or admob_ad_unit_id is null")
                        }
                    }
                }

                "admob_app_open_ad" -> {
                    // The app-open load goes to appOpenManager along with the callback. If the
                    // application is not a PaintingApplication, or the manager is null, nothing
                    // loads and no callback fires.
                    val application = activity.application
                    if (application is PaintingApplication) {
                        application.appOpenManager?.loadAd(
                            wrapper.adId,
                            callback
                        )
                    }
                }

                "qq_ins_ad" -> {
                    val adId = wrapper.adId
                    val cache = QqInsListener(wrapper, callback)
                    val listener2 = InterstitialAdListener(adId, cache)
                    // The qq interstitial is built with the activity itself, unlike the qq
                    // rewarded ad, which uses the application context. It is cached in insAdCache
                    // before loadFullScreenAD is called.
                    val interstitialAD = UnifiedInterstitialAD(
                        activity, adId, listener2
                    )
                    RewardVideoCache.insAdCache[adId] = interstitialAD
                    interstitialAD.loadFullScreenAD()
                }

                "pangle_ins_ad" -> {
                    val adId = wrapper.adId
                    val cache = PangleInsListener(wrapper, callback)
                    val pangleAdNative =
                        TTAdSdk.getAdManager().createAdNative(activity.applicationContext)
                    // The Pangle full-screen slot sets the code id, deep-link support and
                    // orientation. PangleFullScreenLoadListener receives a PangleInsListener and
                    // the id.
                    val adSlot = AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .build()

                    pangleAdNative.loadFullScreenVideoAd(
                        adSlot,
                        PangleFullScreenLoadListener(cache, adId)
                    )
                }
            }
        }

        /**
         * Only onError reaches the caller's callback; onAdLoaded does not pass the loaded ad on.
         */
        class PangleRewardListener(private val wrapper: AdLocation, private val callback: AdCallback?) :
            AdCallback() {

            override fun onError(error: String) {
                callback?.onError(error)
            }

            override fun onAdLoaded(ad: Any?) {
                val message = "AD_TYPE_PANGLE_REWARD_AD AdLoaded $ad"
            }
        }

        /**
         * Passes errors, loaded ads and onRewarded(code, message) on to the caller's callback.
         */
        class QqRewardListener(private val wrapper: AdLocation, private val callback: AdCallback?) :
            AdCallback() {

            override fun onError(error: String) {
                callback?.onError(error)
            }

            override fun onAdLoaded(ad: Any?) {
                val message = "AD_TYPE_QQ_REWARD_AD AdLoaded $ad"
                callback?.onAdLoaded(ad)
            }

            override fun onRewarded(code: Int, message: String) {
                callback?.onRewarded(code, message)
            }
        }

        /**
         * Logs Inter<suffix>_Request with result success and adType admob, whatever the location's
         * network. adPlace must be non-null or the !! throws.
         */
        override fun onAdSuccess(ad: Any?, wrapper: AdLocation?) {
            val suffix = getPlaceSuffix(adPlace!!)
            if (suffix != null) {
                AnalyticsReporter.logEvent(
                    "Inter" + suffix + "_Request",
                    EventHelper.bundleOf("result", "success", "adType", "admob")
                )
            }
        }

        override fun onAdShown() {

        }

        /**
         * The failure counterpart of onAdSuccess: it logs the same event name with result fail,
         * and it also requires a non-null adPlace.
         */
        override fun onError(error: String) {
            val suffix = getPlaceSuffix(adPlace!!)
            if (suffix != null) {
                AnalyticsReporter.logEvent(
                    "Inter" + suffix + "_Request",
                    EventHelper.bundleOf("result", "fail", "adType", "admob")
                )
            }
        }

        /**
         * Only errors reach the caller; a successful qq interstitial load is not reported to
         * callback.
         */
        class QqInsListener(private val wrapper: AdLocation, private val callback: AdCallback?) : AdCallback() {

            override fun onError(error: String) {
                callback?.onError(error)
            }

            override fun onAdLoaded(ad: Any?) {
                val message = "AD_TYPE_QQ_INS_AD AdLoaded $ad"
            }

        }

        /**
         * Only errors reach the caller; onAdLoaded is empty, so a Pangle full-screen load is not
         * reported to callback.
         */
        class PangleInsListener(private val wrapper: AdLocation, private val callback: AdCallback?) : AdCallback() {

            override fun onError(error: String) {
                callback?.onError(error)
            }

            override fun onAdLoaded(ad: Any?) {

            }

        }
    }

    /**
     * Forwards the same callbacks as InterstitialListenerWrapper and logs the same click event,
     * but leaves onRewarded(code, message) to AdCallback's own behaviour.
     */
    class FragmentInterstitialListener(private val callback: AdManager.AdCallback?, private val adPlace: String?) : AdCallback() {

        override fun onAdLoaded(ad: Any?) {
            if (callback != null) {
                callback.onAdLoaded(ad)
            }
        }

        override fun onAdShown() {
            if (callback != null) {
                callback.onAdShown()
            }
        }

        override fun onAdClosed() {
            if (callback != null) {
                callback.onAdClosed()
            }
        }

        override fun onAdRewarded() {
            if (callback != null) {
                callback.onAdRewarded()
            }
        }

        override fun onAdLoading() {
            if (callback != null) {
                callback.onAdLoading()
            }
        }

        override fun onError(error: String) {
            if (callback != null) {
                callback.onError(error)
            }
        }

        override fun onAdClicked() {
            if (callback != null) {
                callback.onAdClicked()
            }
            val suffix = getPlaceSuffix(adPlace!!)
            if (suffix != null) {
                AnalyticsReporter.logEvent("Inter" + suffix + "_Click", EventHelper.bundleOf("adType", "admob"))
            }
        }


    }

    // The names the painting screen uses for the members above.

    /** Whether the ad of pos comes from HintRewardedAdManager. */
    fun usesRewardedManager(pos: String): Boolean = isObHintAd(pos)

    /** Whether the ad of pos comes from AdPlacementManager. */
    fun usesPlacementManager(pos: String): Boolean = isMaxSource(pos)

    fun showRewardAd(activity: Activity, adPlace: String, forceShow: Boolean) =
        showRewardVideo(activity, adPlace, forceShow)

    /**
     * Unlike the three-argument showAd, which only starts loading, this overload shows an already
     * loaded ad and returns whether one was shown. Every parameter is required here, whereas
     * loadAndShowAd gives buttonContainer and adCallback defaults of null.
     */
    fun showAd(
        activity: Activity,
        adPlace: String,
        adWrappers: List<AdLocation>,
        adManager: Boolean,
        buttonContainer: Int?,
        adCallback: AdManager.AdCallback?
    ): Boolean = loadAndShowAd(activity, adPlace, adWrappers, adManager, buttonContainer, adCallback)
}
