/*
 * A FrameLayout that inflates the banner layout and then loads an ad, either straight into a
 * MaxAdView or by handing a list of AdLocation entries to a ConcurrentAdLoader. That loader's
 * BannerAdLoadCallback holds this view. showAdView in the companion puts a loaded view into
 * adContainer, hides the loading indicator and, in landscape, reshapes the ad into a 50dp strip.
 * When registered as a lifecycle observer, the view starts refreshing on ON_START and stops on
 * ON_STOP, and ON_DESTROY releases the timer, the MaxAdView, the loader and the shared banner
 * caches. getAdList chooses among the companion lists by build flags and remote config.
 */
package com.norsalix.art.ad

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdSize
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.umeng.pro.DensityUtils
import com.umeng.pro.RemoteConfigValues
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.DebugToast
import com.umeng.pro.DebugFlags
import com.umeng.pro.PangleAdCache
import com.umeng.pro.AdHelper
import com.umeng.pro.AdLocation
import com.umeng.pro.BannerAdListener
import com.umeng.pro.BannerAdLoadCallback
import com.umeng.pro.RewardVideoCache
import com.umeng.pro.NativeBannerLandscapeRotator
import com.umeng.pro.AdsFlags
import com.umeng.pro.BannerRefreshTimer
import com.umeng.pro.ConcurrentAdLoader
import im.amomo.loading.LoadingIndicatorView
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

open class AdmobNativeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0):
        FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Checked in init, together with the remote config value, before a BannerRefreshTimer is
     * built.
     */
    open val refreshEnable = true

    companion object {
        /**
         * The fallback used by getAdList when the "ob" remote config does not parse into an entry.
         * It is itself empty if the default text fails parseAdConfig.
         */
        var defaultConfigAds = parseAdConfig(AdHelper.getAdText("admob_banner_ad_ob_default_config"))
        /**
         * Entries built with one argument take AdLocation's default type. The second entry is the
         * only one typed "admob_banner_ad", so a banner slot sits between the native slots.
         */
        var nativeBannerAds = listOf<AdLocation>(
            AdLocation(AdHelper.getAdText("admob_native_ad_detail_banner_1")),
            AdLocation(AdHelper.getAdText("admob_banner_ad_detail_banner_1"), "admob_banner_ad"),
            AdLocation(AdHelper.getAdText("admob_native_ad_detail_banner_2")),
            AdLocation(AdHelper.getAdText("admob_native_ad_detail_banner_3"))
        )
        /**
         * The same three native slots as nativeBannerAds, without the banner slot.
         */
        var nativeBannerAdsOnly = listOf<AdLocation>(
            AdLocation(AdHelper.getAdText("admob_native_ad_detail_banner_1")),
            AdLocation(AdHelper.getAdText("admob_native_ad_detail_banner_2")),
            AdLocation(AdHelper.getAdText("admob_native_ad_detail_banner_3"))
        )

        var bannerAds = listOf<AdLocation>(
            AdLocation(AdHelper.getAdText("admob_banner_ad_detail_banner_1"), "admob_banner_ad"),
            AdLocation(AdHelper.getAdText("admob_banner_ad_detail_banner_2"), "admob_banner_ad"),
            AdLocation(AdHelper.getAdText("admob_banner_ad_detail_banner_3"), "admob_banner_ad"))

        /**
         * The ad unit for the MaxAdView that loadBannerAd builds on the max path.
         */
        var maxBannerAdUnit = AdHelper.getAdText("max_banner_ad_detail_banner")
        var pangleBannerAds = listOf<AdLocation>(AdLocation(AdHelper.getAdText("pangle_detail_banner"),
                                                 "pangle_banner_ad"))

        /**
         * Yields one AdLocation only when the JSON has a non-empty adId and adType and adType is one of
         * the five listed types. Malformed JSON, a missing field or any other type gives an empty
         * list.
         */
        fun parseAdConfig(config: String): List<AdLocation> {
            var type = ""
            var id = ""
            try {
                // A JSONException, whether from bad JSON or a missing key, leaves id or type
                // empty, and the check below then returns an empty list. For example,
                // {"adId":"x","adType":"other"} also gives an empty list.
                val jsonObj = JSONObject(config)
                id = jsonObj.getString("adId")
                type = jsonObj.getString("adType")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type) && (
                        type == "admob_app_open_ad" || type == "admob_native_ad" ||
                        type == "admob_ins_ad" || type == "admob_banner_ad" ||
                        type == "admob_reward_ad")) {
                listOf(AdLocation(id, type))
            } else {
                listOf()
            }
        }

        @JvmStatic
        fun showAdView(view: AdmobNativeBannerView, adView: View, prefix: String, location: String) {
            view.loadingView?.visibility = View.GONE
            view.adContainer?.apply {
                // Only one ad view is kept at a time. Index 0 places it below any other child of
                // the container.
                removeAllViews()
                addView(adView, 0)

                if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // addView above has already converted adView's params to
                    // FrameLayout.LayoutParams, so this cast holds. In portrait nothing here runs.
                    val adViewLayoutParams = adView.layoutParams as FrameLayout.LayoutParams

                    when (location) {
                        "admob_native_ad" -> {
                            // The native path only narrows the ad to 50dp. R.id.ad_layout must
                            // exist in adView, or the !! throws.
                            adViewLayoutParams.width = DensityUtils.dpToPx(view.context, 50)
                            adView.layoutParams = adViewLayoutParams
                            adView.requestLayout()

                            val adLayout = adView.findViewById<LinearLayout>(R.id.ad_layout)!!
                            // Posted so NativeBannerLandscapeRotator runs after the layout requested above.
                            adLayout.post(NativeBannerLandscapeRotator(view, adLayout))
                        }
                        else -> {
                            // rotate the banner to fit a vertical strip in landscape
                            val containerLayoutParams = layoutParams as FrameLayout.LayoutParams
                            // Inside apply, layoutParams and height belong to adContainer. The
                            // container becomes 50dp wide, and the ad gets the container's current
                            // height as its width.
                            containerLayoutParams.width = DensityUtils.dpToPx(view.context, 50)
                            layoutParams = containerLayoutParams
                            adViewLayoutParams.height = DensityUtils.dpToPx(view.context, 50)
                            adViewLayoutParams.width = height
                            adView.layoutParams = adViewLayoutParams
                            adView.rotation = 270F
                            // Worked example: with a container 300px high and 50dp equal to 150px,
                            // the ad is 300 by 150, so distance is 75. Rotating about the centre
                            // leaves the ad spanning x 75..225 and y -75..225. Translating by -75
                            // and +75 moves it to x 0..150 and y 0..300.
                            val distance = (adViewLayoutParams.width - adViewLayoutParams.height) / 2
                            adView.translationX = -distance.toFloat()
                            adView.translationY = distance.toFloat()
                        }
                    }
                }

                if (DebugFlags.enabled) {
                    DebugToast.logShow(location+prefix)
                }
            }
        }
    }

    /**
     * Created once by loadBannerAd and reused on later calls. It is set back to null only in
     * onDestroy.
     */
    var adLoader: ConcurrentAdLoader? = null
    /**
     * Exists only when ads are enabled and the remote value is not "max". The max path relies on
     * MaxAdView auto refresh instead.
     */
    var refreshTimer: BannerRefreshTimer? = null
    @JvmField var currentAd: AdLocation? = null

    /**
     * Set only on the max path of loadBannerAd.
     */
    @JvmField var maxAdView: MaxAdView? = null
    @JvmField var adContainer: FrameLayout? = null
    @JvmField var loadingView: LoadingIndicatorView? = null
    @JvmField var extra: Any? = null

    init {
        // Inflating with this as the root attaches the layout as children. The lookups below need
        // the ids ad_container and prompt_loading in it.
        LayoutInflater.from(context).inflate(R.layout.layout_banner_ad, this)

        adContainer = findViewById(R.id.ad_container)
        loadingView = findViewById(R.id.prompt_loading)

        // With ads disabled the view hides itself and never loads anything.
        if (AdsFlags.enabled) {
            if (RemoteConfigValues.l().d() != "max" && refreshEnable) {
                refreshTimer = BannerRefreshTimer(getRefreshInterval())
                refreshTimer?.a = object: BannerRefreshTimer.a {
                }
            }

            // Loading starts during construction, using the constructor's context.
            loadBannerAd(context)
        } else {
            visibility = View.GONE
        }
    }

    fun loadBannerAd(context: Context) {
        // The max path also needs an Activity context. Any other context falls through to the
        // loader path, even when the config value is "max".
        if (context is Activity && RemoteConfigValues.l().d() == "max") {
            // The previous MaxAdView is destroyed first, so a repeat call replaces it rather than
            // leaving it alive.
            maxAdView?.destroy()

            maxAdView = MaxAdView(maxBannerAdUnit, context)
            maxAdView?.setListener(BannerAdListener(this, context))
            val padding = resources.getDimension(R.dimen.banner_ad_padding).toInt()
            maxAdView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                padding
            )
            maxAdView?.setBackgroundColor(Color.TRANSPARENT)

            loadingView?.visibility = View.VISIBLE
            adContainer?.apply {
                removeAllViews()
                addView(maxAdView, 0)
            }
            // The ad view stays hidden while it loads, and the loading indicator is shown in the
            // meantime.
            maxAdView?.visibility = View.GONE
            maxAdView?.loadAd()

            if (DebugFlags.enabled) {
                DebugToast.logLoading("max banner " + maxBannerAdUnit)
            }
        } else {
            // The list is fixed when the loader is first built. Later calls restart that same
            // loader with the same list, even if the config has changed since.
            if (adLoader == null) {
                val list = getAdList()
                adLoader = ConcurrentAdLoader(list).also {
                    it.listener = BannerAdLoadCallback(this, list, context)
                }
            }
            adLoader?.startLoading()
        }
    }

    /**
     * Reads the remote value and falls back to the default held in manager.c. The as Long cast
     * throws if that entry is missing or is not a Long.
     */
    fun getRefreshInterval(): Long? {
        val manager = RemoteConfigValues.l()
        return manager.a("banner_ad_refresh_interval_sec", manager.c["banner_ad_refresh_interval_sec"] as Long)
    }

    /**
     * Example: on a China build with Admob enabled, an install 30 hours old gives (ms/1000/60/60)
     * = 30 > 24, so pangleBannerAds is returned. At 10 hours nativeBannerAds is returned.
     */
    fun getAdList(): List<AdLocation> {
        return if (AppBuildConfig.chinaVersion) {
            if (!AppBuildConfig.disableAdmob) {
                // 24小时内返回的是native banner
                if ((System.currentTimeMillis() - PaintingApplication.getInstallTime()) / 1000.0 / 60 / 60 > 24) {
                    pangleBannerAds
                } else {
                    nativeBannerAds
                }
            } else {
                pangleBannerAds
            }
        } else if ("ob" == RemoteConfigValues.l().a("banner")) {
            val manager = RemoteConfigValues.l()
            val config = manager.a("banner_ob_config", manager.c["banner_ob_config"] as String)
            val parsed = parseAdConfig(config)
            if (parsed.isEmpty()) {
                defaultConfigAds
            } else {
                parsed
            }
        } else {
            nativeBannerAds
        }
    }

    /**
     * The width passed to the adaptive size is the screen height in landscape and the screen width
     * in portrait. screenHeightDp holds pixels, which are converted to dp here. For example,
     * 1080px at density 2.75 gives 392.
     */
    fun getBannerAdSize(): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val screenHeightDp =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                displayMetrics.heightPixels.toFloat()
            } else {
                displayMetrics.widthPixels.toFloat()
            }
        val adWidthPixels = screenHeightDp
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    /**
     * ON_ANY receives every event, but only start and stop act here. All other events return
     * without doing anything.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                refreshTimer?.let {
                    // Posts it.c on it.b after it.d seconds.
                    it.b.postDelayed(it.c, TimeUnit.SECONDS.toMillis(it.d))
                }
                maxAdView?.startAutoRefresh()
            }
            Lifecycle.Event.ON_STOP -> {
                refreshTimer?.let {
                    it.b.removeCallbacks(it.c)
                }
                maxAdView?.stopAutoRefresh()
            }
            else -> return
        }
    }

    /**
     * The timer callback is removed before the timer reference is dropped, so no pending post
     * outlives the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        refreshTimer?.let {
            it.b.removeCallbacks(it.c)
        }
        refreshTimer = null
        currentAd = null
        maxAdView?.destroy()
        maxAdView = null
        // loader.listener holds a BannerAdLoadCallback built with this view and its context. Nulling
        // it and each task's loader drops those references.
        adLoader?.let { loader ->
            loader.listener = null
            for (item in loader.loadTasks) {
                item.loader = null
            }
            loader.loadTasks.clear()
        }
        // Also destroys the banners held in the shared PangleAdCache and RewardVideoCache.
        PangleAdCache.destroyBanners()
        RewardVideoCache.destroyBanners()
        adLoader = null
    }
}
