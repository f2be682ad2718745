/*
 * Shows the coin reward summary after a jigsaw is finished, animates coins into the diamond
 * counter, and can double the reward through an ad before crediting it. onCreate copies intent
 * extras into companion fields, fills three DailyRewardsItemView rows, and sums their coin amounts
 * into the shared rewardTotal. The double button goes through onDoubleRewardClicked, which picks a
 * rewarded, placement or polling path; the claim button goes straight to showCoinFlyAnimation.
 * When an ad is not ready yet, one of the two CountDownTimers polls for it every 700 ms for up to
 * 7 s, but only while resumed is true. grantReward runs from onDestroy and writes the carried
 * piece remainder before adding rewardTotal to the DiamondViewModel once.
 */
package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.R
import com.norsalix.art.view.DailyRewardsItemView
import com.norsalix.art.view.LoadingView
import com.umeng.pro.AdManager
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdLoadHelper
import com.umeng.pro.AppActivity
import com.umeng.pro.ToastHelper
import com.umeng.pro.CoinBonusButtonBounceListener
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.DensityUtils
import com.umeng.pro.CoinBonusAnimatorListener
import com.umeng.pro.CoinBonusRewardedVideoListener
import com.umeng.pro.CoinFlyUpdateListener
import com.umeng.pro.CoinFlyEndListener
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.CoinBonusTotalRunnable
import kotlin.random.Random
import com.umeng.pro.CoinBonusFinisher
import com.umeng.pro.CoinBonusRewardListener
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.CoinBonusTimer
import com.umeng.pro.DiamondViewModelFactory
import com.umeng.pro.AdHelper
import com.umeng.pro.PromotionStoreDialog
import com.umeng.pro.AdLocationLoader
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper

/**
 * Most reward state lives in companion fields, so it is shared by every instance and the
 * collaborators that receive the activity; onCreate overwrites it from the intent each time.
 */
class CoinBonusActivity : AppActivity() {

    lateinit var clContainer: ConstraintLayout
    lateinit var itemPieces: DailyRewardsItemView
    lateinit var itemFinish: DailyRewardsItemView
    lateinit var itemNumbers: DailyRewardsItemView
    lateinit var tvRewardText: AppCompatTextView
    lateinit var tvDoubleRewardText: AppCompatTextView
    lateinit var clDoubleRewardBtn: ConstraintLayout
    lateinit var clDoubleRewardAmount: ConstraintLayout
    lateinit var clClaimBtn: ConstraintLayout
    lateinit var light: ImageView

    lateinit var rewardAnimation: RelativeLayout
    lateinit var tvCoinRewardNotifyView: AppCompatImageView
    lateinit var btnAnimator: ValueAnimator
    lateinit var tvRewardTotalCoinCount: AppCompatTextView
    lateinit var group: Group

    lateinit var loadingAdView: LoadingView

    lateinit var diamondViewModel: DiamondViewModel
    /**
     * Nullable because showCoinFlyAnimation reads it with ?. and !!, and the overlay also acts as
     * the store button and the coins' flight target.
     */
    var clOverlay: ConstraintLayout? = null
    var tvCoinCount: AppCompatTextView? = null

    /**
     * Set in onResume and cleared in onPause; both timers check it and stop polling once the
     * screen is no longer in the foreground.
     */
    @JvmField
    var resumed: Boolean = false
    /**
     * Set in onRewarded and read in onAdClosed, so a closed ad doubles the coins only when a
     * reward arrived first; onAdClosed clears it again.
     */
    @JvmField
    var rewardedByAd: Boolean = false
    @JvmField
    var rewardClaimed: Boolean = false
    /**
     * Set by showCoinFlyAnimation so that dispatchTouchEvent drops every touch while coins are
     * flying, which keeps a second claim tap out.
     */
    private var touchBlocked: Boolean = false
    @JvmField
    var started: Boolean = false
    /**
     * Makes grantReward idempotent, so diamonds are added at most once per instance.
     */
    private var rewardGranted: Boolean = false

    /**
     * Returning false without calling super means no view in the window receives the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchBlocked) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showLoadingAd() {
        this.loadingAdView.visibility = View.VISIBLE
    }

    fun hideLoadingAd() {
        this.loadingAdView.visibility = View.GONE
    }

    private val rewardVideoTimer = RewardVideoTimer()
    /**
     * Polls for a rewarded ad after loadRewardedAd found none: 7000 ms total with a 700 ms
     * interval gives about ten checks before onFinish.
     */
    private inner class RewardVideoTimer : CountDownTimer(7000, 700) {

        // Both the success and the give-up paths use this so the spinner and the timer always stop
        // together.
        fun dismissLoading() {
            hideLoadingAd()
            cancel()
        }

        // The last check: if the ad still isn't available it shows a toast and logs the error, and
        // in every case it stops the spinner.
        override fun onFinish() {
            if (!resumed) {
                dismissLoading()
                return
            }
            AdHelper.apply {
                // On success, loadRewardedAd is called again; with an ad now available it takes
                // its first branch and shows the ad with the rewarded callback.
                if (AdHelper.hasAvailableAd(this@CoinBonusActivity, adLocations)) {
                    loadRewardedAd()
                    AdShowFrequencyHelper.resetSkipCount("ad_coin_bonus")
                    AnalyticsReporter.logEvent("RewardVideo_CoinBonus_show")
                } else {
                    ToastHelper.makeText(this@CoinBonusActivity, R.string.ad_not_ready_please_try_again_later, Toast.LENGTH_SHORT).show()
                    AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
                }
            }
            dismissLoading()
        }

        // Unlike onFinish, a tick without an ad does nothing, so polling continues until the next
        // tick or the finish.
        override fun onTick(millisUntilFinished: Long) {
            if (!resumed) {
                dismissLoading()
                return
            }
            AdHelper.apply {
                if (AdHelper.hasAvailableAd(this@CoinBonusActivity, adLocations)) {
                    loadRewardedAd()
                    AdShowFrequencyHelper.resetSkipCount("ad_coin_bonus")
                    AnalyticsReporter.logEvent("RewardVideo_CoinBonus_show")
                    dismissLoading()
                }
            }
        }
    }

    private val interstitialTimer = InterstitialTimer()
    /**
     * The same 7 s / 700 ms polling, but for the "coin_bonus" placement of AdPlacementManager,
     * started from the Max branch of onDoubleRewardClicked.
     */
    private inner class InterstitialTimer : CountDownTimer(7000, 700) {

        fun dismissLoading() {
            hideLoadingAd()
            cancel()
        }

        override fun onFinish() {
            if (!resumed) {
                dismissLoading()
                return
            }
            // The rewarded listener for this placement was set in onDoubleRewardClicked before
            // this timer started, so the result of showPlacementAd goes there.
            if (AdPlacementManager.INSTANCE.isAdReady("coin_bonus")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "coin_bonus", true, null, 4, null)
                AdShowFrequencyHelper.resetSkipCount("ad_coin_bonus")
                AnalyticsReporter.logEvent("RewardVideo_CoinBonus_show")
            } else {
                ToastHelper.makeText(this@CoinBonusActivity, R.string.ad_not_ready_please_try_again_later, Toast.LENGTH_SHORT).show()
                AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
            }
            dismissLoading()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (!resumed) {
                dismissLoading()
                return
            }
            if (AdPlacementManager.INSTANCE.isAdReady("coin_bonus")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "coin_bonus", true, null, 4, null)
                AdShowFrequencyHelper.resetSkipCount("ad_coin_bonus")
                AnalyticsReporter.logEvent("RewardVideo_CoinBonus_show")
                dismissLoading()
            }
        }
    }

    /**
     * The intent extras must be read before the item views are filled, because every row and
     * rewardTotal are computed from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)

        diamondCount = intent.getIntExtra("diamondCount", 0)
        finishedImagePath = intent.getStringExtra("finishedImagePath")
        dailyQuestLevel = intent.getIntExtra("KEY_LEVEL", 0)
        dailyQuestFinishCount = intent.getIntExtra("KEY_FINISH_COUNT", 0)
        rewardCount = intent.getIntExtra("rewardCount", 0)

        jigsawPieces = intent.getIntExtra("jigsawPieces", 0)
        jigsawRotate = intent.getBooleanExtra("jigsawRotate", false)
        // Adds the remainder stored by the last grantReward, so pieces carry over between puzzles:
        // 30 stored plus a 100-piece puzzle gives 130.
        bonusRewardPieces = jigsawPieces + MiscPrefs.getInt(
            "prefDailyQuestLevelBonusRewardPieces", 0)

        setContentView(R.layout.activity_coin_bonus)

        clContainer = findViewById(R.id.cl_container)
        itemPieces = findViewById(R.id.item_reward_pieces)
        itemFinish = findViewById(R.id.item_reward_finish)
        itemNumbers = findViewById(R.id.item_reward_numbers)
        tvRewardText = findViewById(R.id.tv_reward_text)
        tvDoubleRewardText = findViewById(R.id.tv_double_reward_amount_text)
        clDoubleRewardBtn = findViewById(R.id.cl_double_reward)
        clDoubleRewardAmount = findViewById(R.id.cl_double_reward_amount)
        clClaimBtn = findViewById(R.id.cl_claim)
        light = findViewById(R.id.light)

        rewardAnimation = findViewById(R.id.reward_animation)
        tvCoinRewardNotifyView = findViewById(R.id.tv_reward_coin_count)
        tvRewardTotalCoinCount = findViewById(R.id.tv_reward_total_coin_count)

        group = findViewById(R.id.group)

        loadingAdView = findViewById(R.id.loading_ad)

        clOverlay = findViewById(R.id.cl_overlay)
        clOverlay?.apply {
            // When AppBuildConfig.enableDiamondStore is false the overlay is hidden, yet its store click listener is still
            // attached.
            if (!AppBuildConfig.enableDiamondStore) {
                this.visibility = View.GONE
            }
            setOnClickListener(ButtonClickListener(BTN_STORE, this@CoinBonusActivity))
        }

        tvCoinCount = findViewById(R.id.tv_coin_count)

        // The description's second format argument is the rotate noun for rotating puzzles and an
        // empty string otherwise; the coin amount comes straight from the rewardCount extra.
        itemPieces.apply {
            (if (jigsawRotate) {
                val noun = resources.getString(R.string.daily_rewards_item_rotate)
                Html.fromHtml(resources.getString(R.string.daily_rewards_pieces,
                    jigsawPieces, noun))
            } else {
                Html.fromHtml(resources.getString(R.string.daily_rewards_pieces,
                    jigsawPieces, ""))
            }).also(this::setDescriptionText)

            this.setCoinsAmount(rewardCount)
            this.setIcon(finishedImagePath)
        }
        // Hidden with zero coins when no daily quest level is passed; when the finish count has
        // reached the level it pays 10 coins for level 10 and 5 for any other level.
        itemFinish.apply {
            if (dailyQuestLevel <= 0) {
                this.setCoinsAmount(0)
                this.visibility = View.GONE
            } else {
                this.updateProgress(dailyQuestFinishCount, dailyQuestLevel,
                    true)
                Html.fromHtml(resources.getString(R.string.daily_rewards_finish_count,
                    dailyQuestFinishCount))
                    .also(this::setDescriptionText)
                if (dailyQuestFinishCount >= dailyQuestLevel) {
                    val rewardAmount = if(dailyQuestLevel == 10) 10 else 5
                    this.setCoinsAmount(rewardAmount)
                }
            }
        }
        // Each full bundle of 50 pieces is worth 2 coins; with 130 pieces, 130 / 50 = 2 bundles
        // gives 4 coins, and grantReward later stores 130 % 50 = 30.
        val itemNumberPiecesAmount = 50
        itemNumbers.apply {
            this.updateProgress(bonusRewardPieces,
                itemNumberPiecesAmount, false)
            Html.fromHtml(
                resources.getString(R.string.daily_rewards_pieces_total, bonusRewardPieces, itemNumberPiecesAmount)
            ).also(this::setDescriptionText)
            this.setCoinsAmount((bonusRewardPieces / itemNumberPiecesAmount) * 2)
        }

        // Sums the amounts the three rows report back; for example 20 + 5 + 4 = 29 shows "29", and
        // the double button text is built from 58.
        rewardTotal = itemPieces.rewardAmount + itemFinish.rewardAmount +
                itemNumbers.rewardAmount
        tvRewardText.text = rewardTotal.toString()
        tvDoubleRewardText.text = getString(R.string.daily_rewards_double, (rewardTotal * 2))

        clDoubleRewardBtn.setOnClickListener(ButtonClickListener(BTN_DOUBLE, this))
        clClaimBtn.setOnClickListener(ButtonClickListener(BTN_CLAIM, this))

        // Start and end positions for the bounce of the double-amount badge; the end sits 10 dp
        // above the start.
        val offsetStart =
            DensityUtils.dpToPx(this, clDoubleRewardAmount.y.toInt())
        val offsetEnd = offsetStart - DensityUtils.dpToPx(this, 10)

        // The values go 0 to 1 and back to 0 in 250 ms; repeatCount 3 gives four passes, about one
        // second after a 500 ms delay. onStart starts it and onStop cancels it.
        btnAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f).apply {
            addUpdateListener(CoinBonusButtonBounceListener(this@CoinBonusActivity, offsetStart, offsetEnd))
            addListener(CoinBonusAnimatorListener(this@CoinBonusActivity))
            duration = 250L
            repeatCount = 3
            startDelay = 500L
        }

        AnalyticsReporter.logEvent("TaskFinishedActivity_CoinBonus_onCreate", Bundle().apply {
            putInt("size", jigsawPieces)
            putInt("count", dailyQuestFinishCount)
        })

        // Keeps tvCoinCount in step with the live diamond total; grantReward compares that same
        // LiveData value with the count passed in the intent.
        diamondViewModel = ViewModelProvider(
                this,
                DiamondViewModelFactory(this.application)
        ).get(DiamondViewModel::class.java).apply {
            diamondCount.observe(this@CoinBonusActivity,
                Observer<Int> { t -> tvCoinCount?.text = "$t" })
        }

        // Preloads the ad type the double button will use: rewarded if AppBuildConfig.chinaVersion, otherwise an
        // interstitial when qd1.d.b allows it, else rewarded.
        if (AppBuildConfig.chinaVersion) {
            // Requested in onCreate so an ad is more likely to be ready when the double button is
            // tapped and no polling is needed.
            AdHelper.showAd(this@CoinBonusActivity, "coin_bonus", adLocations)
        } else {
            if (AdHelper.isMaxSource("coin_bonus")) {
                AdLoadHelper.loadPlacementAd(
                        AdPlacementManager.INSTANCE,
                        this@CoinBonusActivity,
                        "coin_bonus", false, true, 4, null)
            } else {
                AdHelper.showAd(
                        this@CoinBonusActivity, "coin_bonus", adLocations)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
        btnAnimator.start()
    }

    override fun onStop() {
        super.onStop()
        started = false
        btnAnimator.cancel()
    }

    /**
     * Shows a rewarded ad for the double path if one is available, otherwise requests one and
     * starts rewardVideoTimer with the spinner; RewardVideoTimer calls this method again once an
     * ad turns up.
     */
    fun loadRewardedAd() {
        val callback = object : AdManager.AdCallback() {

            // Doubling the shared rewardTotal here is what makes both the coin count and the later
            // grantReward credit twice the amount.
            override fun onRewarded(rewardAmount: Int, rewardType: String) {
                rewardedByAd = true
                rewardTotal *= 2
                AnalyticsReporter.logEvent("RV_Coin_Bonus_Finish", EventHelper.bundleOf("adType", "admob"))
            }

            // The coin flight starts only after the ad is closed, and from the double button
            // (doubled = true); a close without a reward only hides the spinner and logs.
            override fun onAdClosed() {
                hideLoadingAd()
                if (rewardedByAd) {
                    rewardClaimed = true
                    rewardedByAd = false
                    showCoinFlyAnimation(this@CoinBonusActivity, true)
                    AnalyticsReporter.logEvent("RV_Coin_Bonus_Close_Rewarded", EventHelper.bundleOf("adType", "admob"))
                } else {
                    AnalyticsReporter.logEvent("RV_Coin_Bonus_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"))
                }
            }

            override fun onAdShown() {
                AnalyticsReporter.logEvent("RV_Coin_Bonus_Show", EventHelper.bundleOf("adType", "admob"))
            }

            override fun onAdLoaded(data: Any?) {
                AnalyticsReporter.logEvent("RV_Coin_Bonus_Request",
                    EventHelper.bundleOf("result", "success", "adType", "admob"))
            }

            override fun onError(description: String?) {
                AnalyticsReporter.logEvent("RV_Coin_Bonus_Request",
                    EventHelper.bundleOf("result", "fail", "adType", "admob"))
            }
        }
        AdHelper.apply {
            if (AdHelper.hasAvailableAd(this@CoinBonusActivity, adLocations)) {
                AdHelper.loadAndShowAd(this@CoinBonusActivity, "coin_bonus",
                    adLocations, false, 0, callback)
                AnalyticsReporter.logEvent("RewardVideo_CoinBonus_show")
            } else {
                AdHelper.showAd(this@CoinBonusActivity, "coin_bonus", adLocations)
                rewardVideoTimer.start()
                showLoadingAd()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * The reward is credited here, when the screen is destroyed, whether or not a button was
     * tapped, subject to grantReward's checks; both timers are cancelled afterwards so no poll
     * outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        grantReward()
        interstitialTimer.cancel()
        rewardVideoTimer.cancel()
    }

    /**
     * Credits only when the live diamond total still equals the diamondCount extra; a null
     * LiveData value or a different total skips the credit and the preference writes too.
     */
    fun grantReward() {
        if (!rewardGranted && diamondCount == diamondViewModel.diamondCount.value) {
            rewardGranted = true
            // The quest level is stored only when it was completed, matching the condition that
            // gave itemFinish its coins.
            if (dailyQuestLevel > 0 && dailyQuestFinishCount >= dailyQuestLevel) {
                MiscPrefs.putInt(
                        "prefDailyQuestLevel", dailyQuestLevel)
            }
            // Keeps only the part of the pieces that has not yet made a full 50-piece bundle, and
            // onCreate adds it back next time: 130 stores 30.
            MiscPrefs.putInt(
                    "prefDailyQuestLevelBonusRewardPieces", bonusRewardPieces % 50)
            diamondViewModel.addDiamonds(rewardTotal)
        }
    }

    /**
     * One listener class for three buttons; id picks the branch and target is cast to
     * CoinBonusActivity when used.
     */
    private class ButtonClickListener(private val id: Int,
                                      private val target: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (id) {
                BTN_STORE -> {
                    // The store dialog opens only when the diamond store is enabled, but the click
                    // is logged either way.
                    if (PromotionStoreDialog.isIabDiamondEnabled(target as CoinBonusActivity)) {
                        PromotionStoreDialog.newInstance("finish")
                                .show(target.supportFragmentManager, "promotion_store_dialog")
                    }
                    AnalyticsReporter.logEvent("Library_DiamondStore_onClick")
                }
                BTN_DOUBLE -> {
                    onDoubleRewardClicked(target as CoinBonusActivity)
                    AnalyticsReporter.logEvent("TaskFinishedActivity_CoinBonus_onClick", Bundle().apply {
                        putString("button", "double")
                        putInt("size", jigsawPieces)
                    })
                }
                BTN_CLAIM -> {
                    showCoinFlyAnimation(target as CoinBonusActivity, false)
                    AnalyticsReporter.logEvent("TaskFinishedActivity_CoinBonus_onClick", Bundle().apply {
                        putString("button", "claim")
                        putInt("size", jigsawPieces)
                    })
                }
            }
        }
    }

    companion object {

        private const val BTN_STORE = 0
        private const val BTN_DOUBLE = 1
        private const val BTN_CLAIM = 2

        /**
         * Filled from the intent in onCreate and read by the item rows, grantReward and the
         * analytics bundles.
         */
        var finishedImagePath: String? = null

        var diamondCount = 0

        var dailyQuestLevel = 0
        var dailyQuestFinishCount = 0

        /**
         * Exposed as a plain static field because the ad callbacks and coin-flight helpers read or
         * change it from outside.
         */
        @JvmField
        var rewardTotal = 0
        var rewardCount = 0

        var jigsawPieces = 0
        var bonusRewardPieces = 0

        var jigsawRotate = false

        @JvmField
        val adLocations = AdLocationLoader.loadLocations("ad_location_coin_bonus")

        @JvmStatic
        fun hideLoadingAd(activity: CoinBonusActivity) {
            activity.hideLoadingAd()
        }

        // Flies up to ten coin images from the tapped button towards the coin counter.
        @JvmStatic
        fun showCoinFlyAnimation(activity: CoinBonusActivity, doubled: Boolean) {
            // Start and end points are the centres of the tapped button and of the overlay in
            // window coordinates, so the coins fly from button to counter.
            activity.group.isEnabled = false
            var coinCount = rewardTotal
            activity.tvCoinRewardNotifyView.visibility = View.INVISIBLE
            activity.touchBlocked = true
            // Ten or more coins get 1000 ms, fewer get 800 ms; the same value delays
            // CoinBonusTotalRunnable, so it runs when the first coin's animation should be done.
            val duration = if (coinCount >= 10) 1000L else 800L
            val parent = activity.tvCoinRewardNotifyView.parent as ViewGroup
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)
            if (doubled) {
                activity.clDoubleRewardBtn.getLocationInWindow(startLocation)
                startLocation[0] = activity.clDoubleRewardBtn.width / 2 + startLocation[0]
                startLocation[1] = activity.clDoubleRewardBtn.height / 2 + startLocation[1]
            } else {
                activity.clClaimBtn.getLocationInWindow(startLocation)
                startLocation[0] = activity.clClaimBtn.width / 2 + startLocation[0]
                startLocation[1] = activity.clClaimBtn.height / 2 + startLocation[1]
            }
            activity.clOverlay?.getLocationInWindow(endLocation)
            endLocation[0] = activity.clOverlay!!.width / 2 + endLocation[0]
            endLocation[1] = activity.clOverlay!!.height / 2 + endLocation[1]
            // Handler() uses the looper of the calling thread, the main thread for a click or ad
            // close; this is posted before the coin count is capped.
            Handler().postDelayed(CoinBonusTotalRunnable(activity), duration)
            // The reward can be larger than ten, but at most ten coin views are created; with a
            // rewardTotal of 0 the loop makes none, yet both runnables are still posted.
            if (coinCount > 10) {
                coinCount = 10
            }
            for (index in 1..coinCount) {
                // Each coin is a new view in the notify view's parent that reuses its drawable and
                // layout params, and it stays invisible until its animator takes over.
                val coin = AppCompatImageView(activity)
                val coinStart = IntArray(2)
                // Random.nextInt(-15, 15) gives -15..14, so each coin starts slightly to the left
                // or right of the button centre.
                coinStart[0] = Random.nextInt(-15, 15) + startLocation[0]
                coinStart[1] = startLocation[1]
                parent.addView(coin)
                coin.setImageDrawable(activity.tvCoinRewardNotifyView.drawable)
                coin.layoutParams = activity.tvCoinRewardNotifyView.layoutParams
                coin.visibility = View.INVISIBLE
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.addUpdateListener(CoinFlyUpdateListener(animator, coin, activity, parent, coinStart, endLocation, coin, duration, index))
                animator.addListener(CoinFlyEndListener(coin, activity, parent, coinStart, endLocation, coin, duration, index))
                // Coins start 70 ms apart and every one ends together: with a 1000 ms duration,
                // coin 3 waits 210 ms and runs 790 ms, and coin 10 waits 700 ms and runs 300 ms.
                val delay = index * 70L
                animator.duration = duration - delay.coerceAtMost(700L)
                animator.startDelay = delay.coerceAtMost(700L)
                animator.start()
            }
            // Runs 1500 ms after the tap, after every coin animation, whose start delay and
            // duration add up to at most 1000 ms.
            Handler().postDelayed(CoinBonusFinisher(activity), 1500L)
        }

        /**
         * Chooses how the double reward is earned: AdHelper with CoinBonusRewardListener when
         * AppBuildConfig.chinaVersion is set, the AdPlacementManager placement when the source is
         * Max, and loadRewardedAd otherwise.
         */
        private fun onDoubleRewardClicked(target: CoinBonusActivity) {
            if (AppBuildConfig.chinaVersion) {
                val listener = CoinBonusRewardListener(target)
                AdHelper.apply {
                    if (AdHelper.hasAvailableAd(target, adLocations)) {
                        AdHelper.loadAndShowAd(target, "coin_bonus", adLocations, false, 0, listener)
                        AnalyticsReporter.logEvent("RewardVideo_Coin_Bonus_show")
                    } else {
                        AdHelper.showAd(target, "coin_bonus", adLocations)
                        // The same 7000 ms / 700 ms polling as the inner timers, but run through
                        // CoinBonusTimer with the same listener, so a late ad still reaches it.
                        CoinBonusTimer(target, listener, 7000L, 700L).start()
                        target.showLoadingAd()
                    }
                }
            } else {
                if (AdHelper.isMaxSource("coin_bonus")) {
                    val coinBonusInterstitialListener =
                        CoinBonusRewardedVideoListener(
                            target
                        )
                    // The listener is registered before the show or load call in both branches, so
                    // the result reaches CoinBonusRewardedVideoListener.
                    AdPlacementManager.INSTANCE.apply {
                        if (AdPlacementManager.INSTANCE.isAdReady("coin_bonus")) {
                            AdPlacementManager.INSTANCE.setRewardedListener("coin_bonus",
                                coinBonusInterstitialListener, true)
                            AdLoadHelper.showPlacementAd(
                                    AdPlacementManager.INSTANCE, "coin_bonus", true, null, 4, null)
                            AdShowFrequencyHelper.resetSkipCount("ad_coin_bonus")
                            AnalyticsReporter.logEvent("RewardVideo_CoinBonus_show")
                        } else {
                            AdLoadHelper.loadPlacementAd(
                                    AdPlacementManager.INSTANCE, target, "coin_bonus",
                                    false, true, 4, null)
                            AdPlacementManager.INSTANCE.setRewardedListener("coin_bonus",
                                coinBonusInterstitialListener, true)
                            // When the placement is not ready yet, interstitialTimer checks
                            // isAdReady every 700 ms and shows the ad as soon as it is loaded.
                            target.interstitialTimer.start()
                            target.showLoadingAd()
                        }
                    }
                } else {
                    target.loadRewardedAd()
                }
            }
        }
    }
}
