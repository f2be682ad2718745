/*
 * Shows a full-screen store dialog that sells diamonds, coins, unlimited hints and a
 * 600-diamond-plus-20-hints bundle, and offers a rewarded video that grants hints. onCreate sets
 * up the view models, logs where the dialog was opened from and preloads the hint video, and
 * onViewCreated binds the views, wires each tile to a numbered ButtonClickListener and starts
 * watching the activity-scoped BillingViewModel. Prices arrive through skuDetailsObserver, which
 * also clears isPurchasing and so allows purchase taps. When a tapped video is not ready, one of
 * three CountDownTimers, picked by ad source, polls for it and then restores the video icon.
 * onDestroy removes the observers and cancels the timer.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.norsalix.art.view.DmfCantellBookTextView
import com.norsalix.art.R
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.HintRewardedAdManager.instance as HintRewardedAdManager
import com.umeng.pro.HintStoreBaseActivity as StoreHelper

/**
 * Store dialog whose purchase tiles stay inert until product details arrive, and whose video tile
 * uses one of three ad sources chosen by AdHelper flags at the time of each call.
 */
class PromotionStoreDialog : BaseDialogFragment() {
    /**
     * Created in onCreate from a DiamondViewModelFactory; other classes read it through the
     * companion's getDiamondViewModel.
     */
    private lateinit var diamondViewModel: DiamondViewModel
    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is shared with the
     * activity; it is used by the observers, notifySkuPurchased and onDestroy, all of which need
     * onViewCreated to have run.
     */
    private lateinit var billingViewModel: BillingViewModel

    private var promoBanner: ConstraintLayout? = null
    private lateinit var closeButton: AppCompatImageView
    /**
     * Used only by showAddedDiamondCount to hide the "+N" label after a delay.
     */
    private var handler: Handler = Handler()
    /**
     * Set to true in onViewCreated just before the billing observers are attached and reset by
     * skuDetailsObserver; while it is true, every purchase branch of ButtonClickListener ignores
     * taps and logs nothing.
     */
    private var isPurchasing: Boolean = false
    private var timerText: AppCompatTextView? = null
    private var strikeOriginalText: AppCompatTextView? = null
    private var pulseAnimator: ValueAnimator? = null
    private var promo600Container: ConstraintLayout? = null
    private var purchaseContainer: ConstraintLayout? = null
    private var premiumContainer: ConstraintLayout? = null
    /**
     * Prefix for every Firebase event this dialog sends, giving names such as
     * "DiamondStore_onCreate" and "DiamondStore_onClick".
     */
    private val analyticsPrefix: String = "DiamondStore"
    private lateinit var adDiamondContainer: ConstraintLayout
    private var unlimitedHints9Container: ConstraintLayout? = null
    private var unlimitedHintsPrice: AppCompatTextView? = null
    private var originalPriceText: AppCompatTextView? = null
    private var price100Diamonds: AppCompatTextView? = null
    private var price300Diamonds: AppCompatTextView? = null
    private var price800Diamonds: AppCompatTextView? = null
    private var diamondCountText100: AppCompatTextView? = null
    private var diamondCountText300: AppCompatTextView? = null
    private lateinit var adDiamondVideoIcon: AppCompatImageView
    private lateinit var adLoadingProgress: ProgressBar
    /**
     * Exposed as a plain Java field so that code outside this class can read and write it.
     */
    @JvmField
    var isAdPending: Boolean = false
    private lateinit var addingDiamondText: AppCompatTextView
    private var diamondCountText800: AppCompatTextView? = null

    // 400 coins
    private var coins400Container: ConstraintLayout? = null
    private var coins400Price: AppCompatTextView? = null

    // 1000 coins
    private var coins1000Container: ConstraintLayout? = null
    private var coins1000Price: AppCompatTextView? = null

    // 2000 coins
    private var coins2000Container: ConstraintLayout? = null
    private var coins2000Price: AppCompatTextView? = null

    /**
     * Each timer runs for 7000 ms with a tick every 700 ms, so it checks ad readiness about ten
     * times before onFinish makes a final check.
     */
    private val admobHintTimer = AdmobHintTimer(this, 7000L, 700L)
    private val primaryHintTimer = PrimaryHintTimer(this, 7000L, 700L)
    private val secondaryHintTimer = SecondaryHintTimer(this, 7000L, 700L)

    /**
     * Public Java field; onViewCreated computes its own local value of the same name and does not
     * write this one.
     */
    @JvmField
    var isPromoShown = false
    private var hintCountText: AppCompatTextView? = null
    private var remainingHintsText: AppCompatTextView? = null

    /**
     * Preloads the hint rewarded video from the first ad source that applies, in order: the
     * HintRewardedAdManager source, then the AdPlacementManager source, then AdManager. It is
     * called from onCreate, so a video may already be loaded when the user taps the video tile. If
     * the dialog has no activity, nothing is loaded.
     */
    fun showHintRewardAd() {
        activity?.let {
            if (AdHelper.isObHintAd("hint")) {
                HintRewardedAdManager.loadAd(it, "hint", false, false)
            } else if (AdHelper.isMaxSource("hint")) {
                AdPlacementManager.INSTANCE.loadAd(it, "hint", false, false)
            } else {
                AdManager.getInstance()
                    .loadRewardVideo(it, AdHelper.getAdText("admob_reward_ad_get_hint"), false)
            }
        }
    }

    /**
     * The progress bar's visibility doubles as the busy flag for the video tile: case 5 of
     * ButtonClickListener does nothing while the bar is visible, and showAdReadyState hides it
     * again.
     */
    private fun showAdLoadingState() {
        adLoadingProgress.visibility = View.VISIBLE
        adDiamondVideoIcon.visibility = View.GONE
    }

    /**
     * Receives product details keyed by SKU and writes each localized price into its matching
     * view; SKUs with no case here are ignored.
     */
    private val skuDetailsObserver = Observer<HashMap<String, ProductDetail>> { inApps ->
        activity?.let {
            // The first delivery of details enables purchase taps, even if the map is null.
            isPurchasing = false

            inApps?.let {
                for (details in inApps) {
                    // Both unlimited-hints SKUs write to the same price and strike-through views,
                    // so whichever entry the map yields last decides what is shown.
                    when (details.key) {
                        "3.99usd.unlimitedhints",
                        "9.99usd.unlimitedhints" -> {

                            unlimitedHintsPrice?.text = details.value.formattedPrice

                            // For USD prices the struck-out "original" price comes from a fixed
                            // string resource; for any other currency it is three times the real
                            // price. Example: 2,990,000 micros times 3 gives 8,970,000, and
                            // integer division by 1,000,000 gives 8, which is formatted as a float
                            // in that currency.
                            val strikethroughPriceText =
                                if (details.value.currency == "USD") {
                                    getString(R.string.dss_special_sale_original_price_us)
                                } else {
                                    val originalPriceInDollars =
                                        details.value.priceAmountMicros * 3L / 1_000_000L
                                    StoreHelper.formatPrice(
                                        originalPriceInDollars.toFloat(),
                                        details.value.currency
                                    )
                                }

                            originalPriceText?.text = strikethroughPriceText

                            // Falls back to the USD string resource when formatting gives an empty
                            // string.
                            if (TextUtils.isEmpty(strikethroughPriceText)) {
                                originalPriceText?.text =
                                    getString(R.string.dss_special_sale_original_price_us)
                            }

                            // Hides the whole purchase area once the user already owns unlimited
                            // hints.
                            if (billingViewModel.isUnlimitedHint()) {
                                purchaseContainer?.visibility = View.GONE
                            } else {
                                purchaseContainer?.visibility = View.VISIBLE
                            }
                        }
                        "0.99usd.100diamonds" -> {
                            price100Diamonds?.text = details.value.formattedPrice
                        }
                        "1.99usd.300diamonds" -> {
                            price300Diamonds?.text = details.value.formattedPrice
                        }
                        "3.99usd.800diamonds" -> {
                            price800Diamonds?.text = details.value.formattedPrice
                        }
                        "1.99usd.400coins" -> {
                            coins400Price?.text = details.value.formattedPrice
                        }

                        "3.99usd.1000coins" -> {
                            coins1000Price?.text = details.value.formattedPrice
                        }

                        "5.99usd.2000coins" -> {
                            coins2000Price?.text = details.value.formattedPrice
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the purchase area hidden when unlimited hints are owned or when the promo banner is
     * showing.
     */
    private val billingStateObserver = Observer<Boolean> {
        // Because && binds tighter than ||, the check reads as: owned is true, or the banner
        // exists and is visible. A null or false value with the banner gone shows the container.
        if (it == true || promoBanner != null && promoBanner?.visibility == View.VISIBLE) {
            purchaseContainer?.visibility = View.GONE
        } else {
            purchaseContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Any purchase event, including a null one, closes the dialog.
     */
    private val purchaseObserver = Observer<Purchase?> {
        dismissAllowingStateLoss()
    }

    /**
     * One listener class serves every tile, and the integer picks the action: 0 is the 600-diamond
     * bundle, 1 to 3 are the coin packs, 4 is close, 5 is the rewarded video, 6 to 8 are the
     * diamond packs and 9 is unlimited hints.
     */
    private class ButtonClickListener(
        private val id: Int,
        private val dialog: PromotionStoreDialog
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val event: String

            when (id) {
                // All purchase cases follow the same pattern. The SKU must be in
                // MerchandiseCatalog with makePurchase set before notifySkuPurchased runs, but the
                // click is logged whenever no purchase is pending, even if the catalog has no
                // entry.
                0 -> {
                    val sku = "2.99usd.600diamonds.20hints"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "2.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                1 -> {
                    val sku = "1.99usd.400coins"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))
                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "1.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                2 -> {
                    val sku = "3.99usd.1000coins"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "3.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                3 -> {
                    val sku = "5.99usd.2000coins"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "5.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                // Close is never gated by isPurchasing.
                4 -> {
                    event = dialog.analyticsPrefix + "_onClick"
                    val bundle = Bundle()
                    bundle.putString("btn", "cancel")
                    AnalyticsReporter.logFirebaseEvent(event, bundle)
                    dialog.dismissAllowingStateLoss()
                }

                // Rewarded video tile; the analytics event below is sent for every source once the
                // busy check passes.
                5 -> {
                    // A visible progress bar means a load or show is already in progress, so
                    // repeat taps are dropped.
                    if (dialog.adLoadingProgress.visibility != View.VISIBLE) {
                        if (AdHelper.isObHintAd("hint")) {
                            dialog.activity?.let {
                                dialog.showAdLoadingState()
                                // Shows the video at once if it is ready; otherwise it starts a
                                // load and lets PrimaryHintTimer poll for readiness.
                                if (HintRewardedAdManager.isAdReady("hint")) {
                                    HintRewardedAdManager.showAd(
                                        it,
                                        "hint",
                                        true,
                                        createRewardCallback(dialog, 10)
                                    )
                                    AdShowFrequencyHelper.resetSkipCount("ad_hint")
                                    AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                                } else {
                                    HintRewardedAdManager.loadAd(
                                        it,
                                        "hint",
                                        true, false
                                    )
                                    // The value 10 is passed to the reward callback that the timer
                                    // creates later; cancel before start restarts a countdown that
                                    // is already running from its full 7000 ms.
                                    dialog.primaryHintTimer.retryCount = 10
                                    dialog.primaryHintTimer.cancel()
                                    dialog.primaryHintTimer.start()
                                }
                            }
                        } else if (AdHelper.isMaxSource("hint")) {
                            dialog.activity?.let {
                                // The same listener is registered both when showing now and when
                                // loading, so the reward reaches this dialog either way.
                                val listener = ClaimRewardListener(dialog, 10)
                                dialog.showAdLoadingState()
                                if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                                    AdPlacementManager.INSTANCE.setRewardedListener(
                                        "hint",
                                        listener,
                                        true
                                    )
                                    AdPlacementManager.INSTANCE.showAd("hint", true, null)
                                    AdShowFrequencyHelper.resetSkipCount("ad_hint")
                                    AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                                } else {
                                    AdPlacementManager.INSTANCE.loadAd(
                                        it,
                                        "hint",
                                        false,
                                        true
                                    )
                                    AdPlacementManager.INSTANCE.setRewardedListener(
                                        "hint",
                                        listener,
                                        true
                                    )
                                    // Unlike the primary path, this timer is started without a
                                    // cancel first.
                                    dialog.secondaryHintTimer.start()
                                }
                            }
                        } else {
                            dialog.activity?.let {
                                // The listener is registered before the show or the load, so it is
                                // in place whichever branch runs.
                                val listener = AdmobListenerHolder(dialog, it, 10)
                                AdManager.getInstance().setRewardedVideoListener(it, listener, true)
                                dialog.showAdLoadingState()
                                // When no video is loaded, the load is started and AdmobHintTimer
                                // shows the video once it becomes available.
                                if (AdManager.getInstance().isRewardVideoLoaded(it)) {
                                    AdHelper.showRewardVideo(
                                        it,
                                        "hint",
                                        true
                                    )
                                    AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                                } else {
                                    AdManager.getInstance().loadRewardVideo(
                                        it,
                                        AdHelper.getAdText("admob_reward_ad_get_hint"),
                                        true
                                    )
                                    dialog.admobHintTimer.start()
                                }
                            }
                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "video")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                // Cases 6 to 9 repeat the purchase pattern of case 0 with their own SKU and button
                // label; the labels are price strings, so cases 1 and 7 both log "1.99", and cases
                // 2 and 8 both log "3.99".
                6 -> {
                    val sku = "0.99usd.100diamonds"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "0.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                7 -> {
                    val sku = "1.99usd.300diamonds"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "1.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                8 -> {
                    val sku = "3.99usd.800diamonds"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "3.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }

                9 -> {
                    val sku = "9.99usd.unlimitedhints"
                    val d = MerchandiseCatalog.getMerchandise(sku)
                    if (!dialog.isPurchasing) {
                        if (d != null && d.makePurchase) {
                            notifySkuPurchased(dialog, Purchase2(sku, "inapp", d))

                        }

                        event = dialog.analyticsPrefix + "_onClick"
                        val bundle = Bundle()
                        bundle.putString("btn", "9.99")
                        AnalyticsReporter.logFirebaseEvent(event, bundle)
                    }
                }
            }
        }
    }

    /**
     * Polls AdManager after a video load started from the tile: the first tick that finds a video
     * loaded shows it and stops the timer, and a tick while the dialog is not resumed also stops
     * it.
     */
    private class AdmobHintTimer(
        private val dialog: PromotionStoreDialog,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Ticks run only while the dialog has an activity; otherwise they do nothing until
         * onFinish.
         */
        override fun onTick(millisUntilFinished: Long) {
            dialog.activity?.let { activity ->
                if (dialog.isResumed) {
                    if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                        AdHelper.showRewardVideo(activity, "hint", true)
                        AdShowFrequencyHelper.resetSkipCount("ad_hint")
                        AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                        dismissTimer()
                    }
                } else {
                    dismissTimer()
                }
            }
        }

        /**
         * Last chance after 7000 ms: shows the video if it is loaded, otherwise shows a toast and
         * logs "Ad is not ready". The icon is restored in both cases, but only when an activity is
         * still attached.
         */
        override fun onFinish() {
            dialog.activity?.let { activity ->
                if (dialog.isResumed) {
                    if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                        AdHelper.showRewardVideo(activity, "hint", true)
                        AdShowFrequencyHelper.resetSkipCount("ad_hint")
                        AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                    } else {
                        ToastHelper.makeText(activity, R.string.not_ready_reward_video_msg, Toast.LENGTH_SHORT)
                            .show()

                        val bundle = Bundle()
                        bundle.putString("type", "Ad is not ready")
                        AnalyticsReporter.logFirebaseEvent("ErrorMessage_onCreate", bundle)
                    }
                }

                dismissTimer()
            }
        }

        /**
         * Restores the video icon and stops further ticks; every exit path of the timer goes
         * through here.
         */
        fun dismissTimer() {
            showAdReadyState(dialog)
            cancel()
        }
    }

    /**
     * Same polling as AdmobHintTimer, but against HintRewardedAdManager, and each show passes a
     * reward callback built from retryCount.
     */
    private class PrimaryHintTimer(
        private val dialog: PromotionStoreDialog,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Defaults to 1; the click handler sets it to 10 before each start, and that value reaches
         * createRewardCallback on the tick or finish that shows the ad.
         */
        var retryCount: Int = 1

        override fun onTick(millisUntilFinished: Long) {
            dialog.activity?.let { activity ->
                if (dialog.isResumed) {
                    if (HintRewardedAdManager.isAdReady("hint")) {
                        HintRewardedAdManager.showAd(
                            activity,
                            "hint",
                            true,
                            createRewardCallback(dialog, retryCount)
                        )
                        AdShowFrequencyHelper.resetSkipCount("ad_hint")
                        AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                        dismissTimer()
                    }
                } else {
                    dismissTimer()
                }
            }
        }

        override fun onFinish() {
            dialog.activity?.let { activity ->
                if (dialog.isResumed) {
                    if (HintRewardedAdManager.isAdReady("hint")) {
                        HintRewardedAdManager.showAd(
                            activity,
                            "hint",
                            true,
                            createRewardCallback(dialog, retryCount)
                        )
                        AdShowFrequencyHelper.resetSkipCount("ad_hint")
                        AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                    } else {
                        ToastHelper.makeText(activity, R.string.not_ready_reward_video_msg, Toast.LENGTH_SHORT)
                            .show()

                        val bundle = Bundle()
                        bundle.putString("type", "Ad is not ready")
                        AnalyticsReporter.logFirebaseEvent("ErrorMessage_onCreate", bundle)
                    }

                }
                dismissTimer()
            }
        }

        fun dismissTimer() {
            showAdReadyState(dialog)
            cancel()
        }
    }

    /**
     * Same polling against AdPlacementManager; the rewarded listener was registered by the click
     * handler, so showAd is passed null here.
     */
    private class SecondaryHintTimer(
        private val dialog: PromotionStoreDialog,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Unlike the other timers, this tick does not check for an activity before polling.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (dialog.isResumed) {
                if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                    AdPlacementManager.INSTANCE.showAd("hint", true, null)
                    AdShowFrequencyHelper.resetSkipCount("ad_hint")
                    AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                    dismissTimer()
                }
            } else {
                dismissTimer()
            }
        }

        override fun onFinish() {
            dialog.activity?.let { activity ->
                if (dialog.isResumed) {
                    if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                        AdPlacementManager.INSTANCE.showAd("hint", true, null)
                        AdShowFrequencyHelper.resetSkipCount("ad_hint")
                        AnalyticsReporter.logEvent("RewardVideo_Hint_show")
                    } else {
                        ToastHelper.makeText(activity, R.string.not_ready_reward_video_msg, Toast.LENGTH_SHORT)
                            .show()

                        val bundle = Bundle()
                        bundle.putString("type", "Ad is not ready")
                        AnalyticsReporter.logFirebaseEvent("ErrorMessage_onCreate", bundle)
                    }

                }
                dismissTimer()
            }
        }

        fun dismissTimer() {
            showAdReadyState(dialog)
            cancel()
        }
    }

    companion object {
        private val TAG: String = PromotionStoreDialog::class.java.simpleName
        /**
         * Builds a dialog that cannot be cancelled by back press or an outside tap, storing the
         * caller's tag under "extra_from" for onCreate to log.
         */
        @JvmStatic
        fun newInstance(from: String): PromotionStoreDialog {
            val dialog =
                PromotionStoreDialog()
            dialog.isCancelable = false

            val args = Bundle()
            args.putString("extra_from", from)
            dialog.arguments = args

            return dialog
        }

        /**
         * Starts a purchase for a tile unless the user already owns what it sells. It returns
         * without doing anything when the dialog has no activity or the SKU or type is empty.
         */
        fun notifySkuPurchased(dialog: PromotionStoreDialog, purchase: Purchase2) {
            val activity = dialog.activity ?: return
            if (TextUtils.isEmpty(purchase.skuId) || TextUtils.isEmpty(purchase.type)) {
                return
            }
            val sku = purchase.skuId!!
            val type = purchase.type!!

            // Already-owned products close the dialog with a notice instead of starting a purchase
            if (UnlimitedSkuSet.getSubscriptionSkus().contains(sku)) {
                // Subscription SKUs are refused for users already subscribed; the dialog then
                // closes with a toast.
                if (dialog.billingViewModel.isSubscribed()) {
                    ToastHelper.makeText(activity, R.string.you_are_premium, Toast.LENGTH_SHORT).show()
                    dialog.dismissAllowingStateLoss()
                    return
                }
            } else if (sku == "29.99usd.unlimitedhints" ||
                sku == "9.99usd.unlimitedhints" ||
                sku == "3.99usd.unlimitedhints"
            ) {
                // The three unlimited-hints SKUs are refused once unlimited hints are owned.
                if (dialog.billingViewModel.isUnlimitedHint()) {
                    ToastHelper.makeText(activity, R.string.you_already_have_unlimited_hints, Toast.LENGTH_SHORT).show()
                    dialog.dismissAllowingStateLoss()
                    return
                }
            }

            // Hands the activity, SKU and type to the shared BillingViewModel; the result later
            // arrives through purchaseObserver, which closes the dialog.
            BillingViewModel.`launchPurchase$default`(dialog.billingViewModel, activity, sku, type, null, null, 24)
        }

        /**
         * Shows a "+N" label and hides it one second later through AddedDiamondHider; for example,
         * an amount of 50 shows "+50" for 1000 ms. It needs onViewCreated to have bound
         * addingDiamondText.
         */
        @JvmStatic
        fun PromotionStoreDialog.showAddedDiamondCount(amount: Int) {
            addingDiamondText.text = "+$amount"
            addingDiamondText.visibility = View.VISIBLE

            handler.postDelayed(AddedDiamondHider(this), 1000L)
        }

        /**
         * Gives other classes access to the private, lateinit diamondViewModel; it must not be
         * called before onCreate has run.
         */
        @JvmStatic
        fun getDiamondViewModel(dialog: PromotionStoreDialog): DiamondViewModel {
            return dialog.diamondViewModel
        }

        /**
         * Returns the build flag AppBuildConfig.iabDiamond.
         */
        @JvmStatic
        fun isIabDiamondEnabled(context: Context): Boolean {
            return AppBuildConfig.iabDiamond
        }

        /**
         * Inverse of showAdLoadingState; it clears the busy flag that case 5 checks.
         */
        @JvmStatic
        fun showAdReadyState(dialog: PromotionStoreDialog) {
            dialog.adLoadingProgress.visibility = View.GONE
            dialog.adDiamondVideoIcon.visibility = View.VISIBLE
        }

        /**
         * Wraps the dialog and retry count in a RewardedAdListener for
         * HintRewardedAdManager.showAd.
         */
        fun createRewardCallback(
            dialog: PromotionStoreDialog,
            retryCount: Int
        ): RewardedAdCallback {
            return RewardedAdListener(dialog, retryCount)
        }
    }

    /**
     * Returns early without a host activity, which leaves diamondViewModel uninitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this.activity ?: return

        // The style must be set in onCreate, before the dialog window is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Guessing)

        // Makes the host activity's window full screen, not only this dialog's window.
        this.activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        diamondViewModel = ViewModelProvider(
            this,
            DiamondViewModelFactory(activity.application)
        ).get(DiamondViewModel::class.java)

        // This HintRewardViewModel is created through the factory but not stored in a field.
        val hintRewardFactory = CardViewModelFactory(activity.application)
        val hintRewardViewModel = ViewModelProvider(this, hintRewardFactory)
            .get(HintRewardViewModel::class.java)

        // A missing argument is logged as an empty "from" value.
        val from = arguments?.getString("extra_from") ?: ""
        val fromBundle = Bundle()
        fromBundle.putString("from", from)
        AnalyticsReporter.logFirebaseEvent(analyticsPrefix + "_onCreate", fromBundle)

        // Runs HwIap setup on the shared IABRepository for this activity.
        IABRepository.getInstance(activity.applicationContext).setupHwIap(activity)

        // Starts the hint video load early so the video tile can often show it without waiting.
        showHintRewardAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_promotion_store, container, false)
        // A transparent window background lets the layout draw its own edges.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    /**
     * The observers were registered with the activity as lifecycle owner, so they would outlive
     * this dialog if they were not removed here.
     */
    override fun onDestroy() {
        super.onDestroy()

        billingViewModel.inAppDetailsLiveData.removeObserver(skuDetailsObserver)
        billingViewModel.unlimitedHintLiveData.removeObserver(billingStateObserver)
        billingViewModel.purchaseEvent.data.removeObserver(purchaseObserver)
        pulseAnimator?.cancel()

        // Cancels only the timer that matches the current ad source, using the same checks and
        // order as the click handler.
        when {
            AdHelper.isObHintAd("hint") -> primaryHintTimer.cancel()
            AdHelper.isMaxSource("hint") -> secondaryHintTimer.cancel()
            else -> admobHintTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Binds every view, attaches the click listeners, decides whether the promo banner shows and
     * only then registers the billing observers; all of this is skipped without an activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return

        closeButton = view.findViewById(R.id.iv_close)
        // Case 4 of ButtonClickListener logs the click and closes the dialog.
        closeButton.setOnClickListener(ButtonClickListener(4, this))

        hintCountText =
            view.findViewById(R.id.hint_count_text)
        // The rewarded video tile always shows a count of 10.
        hintCountText?.text =
            getString(
                R.string.diamond_with_hint_count,
                10
            )

        // Diamond counts come from MerchandiseCatalog; a missing entry passes null into the format
        // string.
        diamondCountText100 =
            view.findViewById(R.id.diamond_count_text_100)
        diamondCountText100?.let {
            it.text = getString(
                R.string.diamond_with_hint_count,
                MerchandiseCatalog.getMerchandise("0.99usd.100diamonds")?.count
            )
        }

        diamondCountText300 =
            view.findViewById(R.id.diamond_count_text_300)
        diamondCountText300?.let {
            it.text = getString(
                R.string.diamond_with_hint_count,
                MerchandiseCatalog.getMerchandise("1.99usd.300diamonds")?.count
            )
        }

        diamondCountText800 =
            view.findViewById(R.id.diamond_count_text_800)
        diamondCountText800?.let {
            it.text = getString(
                R.string.diamond_with_hint_count,
                MerchandiseCatalog.getMerchandise("3.99usd.800diamonds")?.count
            )
        }

        adDiamondContainer =
            view.findViewById(R.id.cl_ad_diamond_container)
        // Case 5 starts the rewarded video flow.
        adDiamondContainer.setOnClickListener(ButtonClickListener(5, this))
        adDiamondVideoIcon =
            view.findViewById(R.id.iv_ad_diamonds_video)
        adLoadingProgress =
            view.findViewById(R.id.pb_progress_bar)

        // Taps on the price labels themselves, not on surrounding containers, buy the 100, 300 and
        // 800 diamond packs (cases 6 to 8).
        price100Diamonds =
            view.findViewById(R.id.price_100_diamonds)
        price100Diamonds?.setOnClickListener(ButtonClickListener(6, this))

        price300Diamonds =
            view.findViewById(R.id.price_300_diamonds)
        price300Diamonds?.setOnClickListener(ButtonClickListener(7, this))

        price800Diamonds =
            view.findViewById(R.id.price_800_diamonds)
        price800Diamonds?.setOnClickListener(ButtonClickListener(8, this))

        // The title is the app name and the store name joined with a space.
        val titleTextView: DmfCantellBookTextView? = view.findViewById(R.id.title_text)
        if (titleTextView != null) {
            val appName = getString(R.string.app_name)
            val bolderText = getString(R.string.diamond_store)
            titleTextView.text =
                appName + " " + bolderText
        }

        premiumContainer = view.findViewById(R.id.premium_container)

        // Opens the store activity from StoreHelper.createStoreIntent and logs the "premium"
        // click; this path does not go through the isPurchasing check.
        premiumContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.startActivity(StoreHelper.createStoreIntent(activity, true))
                val bundle = Bundle()
                bundle.putString("btn", "premium")
                AnalyticsReporter.logFirebaseEvent(analyticsPrefix + "_onClick", bundle)
            }
        })

        // Shown or hidden by skuDetailsObserver and billingStateObserver.
        purchaseContainer =
            view.findViewById(R.id.premium_purchase_container)

        unlimitedHints9Container =
            view.findViewById(R.id.unlimited_hints_container)
        unlimitedHints9Container?.setOnClickListener(ButtonClickListener(9, this))

        unlimitedHintsPrice =
            view.findViewById(R.id.price_unlimited_hint)

        // Receives the struck-out reference price written by skuDetailsObserver.
        originalPriceText =
            view.findViewById(R.id.original_price_text)
        // Strike-through is added to the existing paint flags, which are kept.
        originalPriceText?.paint?.let { paint ->
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        promoBanner = view.findViewById(R.id.promo_banner)
        // The banner needs three things: the promotion build flag on, the bundle not yet bought
        // according to MiscPrefs, and device support; without an activity it counts as not shown.
        val isPromoShown = this.activity?.let {
            AppBuildConfig.iabPromotion && !MiscPrefs.getBoolean2(
                it,
                "prefAlreadyBuy600Diamonds20Hints",
                false
            ) && DeviceUtils.isPromotionSupported(it)
        } ?: false


        if (isPromoShown) {
            promoBanner?.visibility = View.VISIBLE
            // Thirteen keyframes over 2000 ms give twelve steps of about 167 ms: the first six
            // steps pulse between 1.0 and 0.9 three times in 1000 ms, and the remaining six hold
            // at 1.0, so the banner beats three times and then rests for one second in each cycle.
            val pulseAnimator = ValueAnimator.ofFloat(
                1.0f, 0.9f, 1.0f, 0.9f, 1.0f, 0.9f,  // quick beats
                1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f  // longer pause
            ).apply {
                addUpdateListener { animator ->
                    val scale = animator.animatedValue as Float
                    // The pivot is reset on each frame so that scaling stays centred even if the
                    // banner's size changes after layout.
                    promoBanner?.pivotX = promoBanner!!.width / 2f
                    promoBanner?.pivotY = promoBanner!!.height / 2f
                    promoBanner?.scaleX = scale
                    promoBanner?.scaleY = scale
                }
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
            // Stored in the field so that onDestroy can cancel the endless animation.
            this.pulseAnimator = pulseAnimator
            pulseAnimator.start()
        } else {
            promoBanner?.visibility = View.GONE
        }

        promo600Container = view.findViewById(R.id.premium_600_container)
        promo600Container?.setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Forwards to case 0 so the bundle tap passes the same isPurchasing and catalog
                // checks as the other tiles; a null view is ignored.
                ButtonClickListener(0, this@PromotionStoreDialog).onClick(v ?: return)

            }

        }))

        remainingHintsText = view.findViewById(R.id.premium_600_text)
        // The countdown text is filled in only when the banner was made visible above.
        if (promoBanner != null && promoBanner!!.visibility == View.VISIBLE) {
            val remaining = PurchaseManager2.getInstance(context).getPromotionEndDate()
            // Dash-separated value; the second and third parts go into the text, with fallbacks
            var minutes: String
            var seconds = "02"

            // Parts 1 and 2 of the split become the two values. Example: "x-05-30" gives "05" and
            // "30". If part 2 is missing, minutes is assigned first and then overwritten by the
            // catch, so "x-05" gives "11" and "02"; with no dash, both fallbacks apply.
            try {
                val parts = remaining.split("-")
                minutes = parts[1]
                seconds = parts[2]
            } catch (e: Exception) {
                minutes = "11"
            }
            remainingHintsText?.text = getString(R.string.remaining_hint_text, minutes, seconds)

        }

        strikeOriginalText = view.findViewById(R.id.strike_original_price_text)
        timerText = view.findViewById(R.id.timer_text)
        // Strike-through is set on the timer text as well, keeping its other paint flags.
        timerText?.paint?.let { paint ->
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Label used by showAddedDiamondCount.
        addingDiamondText = view.findViewById(R.id.tv_consume_diamond_count)

        coins400Container = view.findViewById(R.id.coins_400_container)
        coins400Price = view.findViewById(R.id.price_400_coins)

        coins1000Container = view.findViewById(R.id.coins_1000_container)
        coins1000Price = view.findViewById(R.id.price_1000_coins)

        coins2000Container = view.findViewById(R.id.coins_2000_container)
        coins2000Price = view.findViewById(R.id.price_2000_coins)

        // Coin containers map to cases 1 to 3; their prices come from skuDetailsObserver.
        coins400Container?.setOnClickListener(ButtonClickListener(1, this))
        coins1000Container?.setOnClickListener(ButtonClickListener(2, this))
        coins2000Container?.setOnClickListener(ButtonClickListener(3, this))


        // Records that this promotion dialog has been shown, whether or not anything is bought.
        MiscPrefs.putBoolean2(
            activity,
            "prefUnlimitedHintsPromotionDialogShown",
            true
        )

        this.activity?.let {

            // Purchase taps stay blocked from here until skuDetailsObserver receives the first
            // product details.
            isPurchasing = true

            // Taken from the activity's ViewModelProvider, so purchases started here and their
            // results are shared with the activity.
            billingViewModel = ViewModelProvider(it).get(BillingViewModel::class.java)

            // The activity is the lifecycle owner, so onDestroy must remove these observers.
            billingViewModel.inAppDetailsLiveData.observe(it, skuDetailsObserver)
            billingViewModel.unlimitedHintLiveData.observe(it, billingStateObserver)
            billingViewModel.purchaseEvent.data.observe(it, purchaseObserver)
        }

        // Requests a cloud sync of type "type_shared_preference" once the shown-flag above has
        // been written.
        CloudSaveManager.syncType(
            activity,
            "type_shared_preference"
        )
    }
}
