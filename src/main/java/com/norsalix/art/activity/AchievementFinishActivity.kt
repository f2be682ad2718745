/*
 * Shows the screen for a finished achievement level, looked up by the id in the launch intent,
 * with its badge, description, next-level text and reward text, and offers claim, double-reward
 * and close buttons. Claiming replaces rewardCount with the result of notifyCollectLevel, grants
 * it through the diamond or hint view model, then plays an animation. The double button picks one
 * of three ad routes. When no ad is ready, it shows loadingAdView while a CountDownTimer polls,
 * and it stops polling whenever isResumed is false. The reward type and two billing flags decide
 * whether hints become ten times as many diamonds, and updateRewardText, grantReward and
 * refreshRewardView all apply that same rule.
 */
package com.norsalix.art.activity

import android.widget.Toast
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.R
import com.norsalix.art.model.Achievement
import com.norsalix.art.view.AchievementFinishAnimationView
import com.norsalix.art.view.LoadingView
import com.umeng.pro.AchievementHintRewardEndListener
import com.umeng.pro.AchievementRewardAdCallback
import com.umeng.pro.AchievementCountdownTimer
import com.umeng.pro.AdManager
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdLoadHelper
import com.umeng.pro.AppActivity
import com.umeng.pro.ToastHelper
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AchievementFinishAnimationListener
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.Purchase
import com.umeng.pro.BadgeLevels
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.DiamondViewModelFactory
import com.umeng.pro.AdHelper
import com.umeng.pro.AdLocation
import com.umeng.pro.AdLocationLoader
import com.umeng.pro.BillingViewModel
import com.umeng.pro.HintRewardViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.umeng.pro.MiscUtils
import com.umeng.pro.AchievementBadgeShownListener
import com.umeng.pro.AchievementButtonPulseListener
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.AchievementRewardListener
import com.umeng.pro.EventHelper

class AchievementFinishActivity : AppActivity() {

    companion object {

        val TAG: String = AchievementFinishActivity::class.java.simpleName
        /**
         * Loaded once when the companion is first used, and shared by every instance; every
         * AdHelper call in this class receives this same list.
         */
        @JvmField
        val adLocations: List<AdLocation> = AdLocationLoader.loadLocations("ad_location_achievement")

        /**
         * The extra key must match the one read in onCreate. The no-animation flag and the finish
         * override together remove both the enter and the exit transitions.
         */
        @JvmStatic
        fun createIntent(context: Context, achievementId: Int): Intent {
            val intent = Intent(context, AchievementFinishActivity::class.java)
            intent.putExtra("extra_achievement_id", achievementId).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            return intent
        }

        /**
         * Called by both timers and by the rewarded-ad close callback, so the loading view is
         * hidden whichever way the wait ends.
         */
        @JvmStatic
        fun hideLoadingAd(activity: AchievementFinishActivity) {
            activity.loadingAdView.visibility = View.GONE
        }

        /**
         * The caller must set rewardCount first: the claim button stores the single count, and
         * onRewarded stores the doubled one. For example, with rewardCount 3: type 1 gives 3
         * diamonds; another type with unlimited hints or a yearly purchase gives 30 diamonds;
         * otherwise it gives 3 hints.
         */
        @JvmStatic
        fun grantReward(activity: AchievementFinishActivity) {
            if (activity.rewardType == 1) {
                activity.diamondViewModel.addDiamonds(activity.rewardCount)
            } else if (activity.isUnlimitedHint || activity.isYearlyPurchased) {
                activity.diamondViewModel.addDiamonds(activity.rewardCount * 10)
            } else {
                activity.hintRewardViewModel.updateHintCount(activity.rewardCount)
            }
        }

        // Plays a rewarded video for the doubled reward, waiting for the ad to load if needed
        @JvmStatic
        fun requestDoubleReward(activity: AchievementFinishActivity) {
            // Three ways to reach an ad, chosen by AppBuildConfig.chinaVersion and then AdHelper.isMaxSource("achievement"). Every
            // not-ready branch starts a load, shows the loading view and polls for up to 7000 ms.
            if (AppBuildConfig.chinaVersion) {
                // One listener object serves both the immediate show and the countdown that waits
                // for a load.
                val listener = AchievementRewardAdCallback(activity)
                if (AdHelper.hasAvailableAd(activity, adLocations)) {
                    AdHelper.loadAndShowAd(activity, "achievement", adLocations, false, 0, listener)
                    AnalyticsReporter.logEvent("RewardVideo_Achievement_show")
                } else {
                    AdHelper.showAd(activity, "achievement", adLocations)
                    // Polls every 700 ms for 7000 ms, like rewardVideoTimer, but with AchievementRewardAdCallback as the
                    // listener.
                    AchievementCountdownTimer(activity, listener, 7000L, 700L).start()
                    // Stays visible until a timer or a callback calls hideLoadingAd.
                    activity.showLoadingAd()
                }
            } else if (AdHelper.isMaxSource("achievement")) {
                val listener = AchievementRewardListener(activity)
                // When the placement is already loaded, the rewarded listener is attached before
                // the show, so the reward callback has somewhere to go.
                if (AdPlacementManager.INSTANCE.isAdReady("achievement")) {
                    AdPlacementManager.INSTANCE.setRewardedListener("achievement", listener, true)
                    AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "achievement", true, null, 4, null)
                    AdShowFrequencyHelper.resetSkipCount("ad_hint")
                    AnalyticsReporter.logEvent("RewardVideo_Honor_show")
                } else {
                    // The listener is attached right after the load is requested, so it is already
                    // in place when honorTimer later shows the ad.
                    AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "achievement", false, true, 4, null)
                    AdPlacementManager.INSTANCE.setRewardedListener("achievement", listener, true)
                    activity.honorTimer.start()
                    activity.showLoadingAd()
                }
            } else {
                // The fallback does its own readiness check and, if needed, waits through
                // rewardVideoTimer.
                activity.showRewardVideo()
            }
        }

        /**
         * It clears the container background and hides the group, then picks its branch by the
         * same rule as grantReward. For example, rewardCount 4 with a hint reward and no billing
         * flag shows the hint count 4 with a hint animation. With unlimited hints it shows "+40"
         * through showDiamondReward, which closes the screen when its animation ends.
         */
        @JvmStatic
        fun refreshRewardView(activity: AchievementFinishActivity) {
            activity.clContainer.setBackgroundColor(Color.TRANSPARENT)
            activity.group.visibility = View.GONE

            if (activity.rewardType != 1 && !activity.isUnlimitedHint && !activity.isYearlyPurchased) {
                val hintCount = activity.rewardCount
                activity.tvHintCount.text = activity.getString(R.string.achievement_hint_count, hintCount)
                activity.hintImage.setImageResource(R.drawable.hint_animation_change_image)
                // The cast only succeeds when the resource set just above loads as an
                // AnimationDrawable.
                val ad = activity.hintImage.drawable as AnimationDrawable
                ad.start()
                activity.hintAnimation.visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(activity, R.anim.hint_reward_anim)
                animation.setAnimationListener(AchievementHintRewardEndListener(activity))
                activity.hintAnimation.startAnimation(animation)
            } else {
                val diamond = if (activity.rewardType == 1) {
                    activity.rewardCount
                } else {
                    activity.rewardCount * 10
                }
                activity.showDiamondReward(diamond)
            }
        }
    }

    /**
     * It ticks every 700 ms over 7000 ms, roughly ten checks. When an ad becomes available it
     * calls showRewardVideo again, and this time that call takes the ready branch and shows the ad
     * with its callback.
     */
    val rewardVideoTimer = object : CountDownTimer(7000L, 700L) {

        override fun onTick(millisUntilFinished: Long) {
            // Stops polling once the activity is paused, so nothing is shown while it is not in
            // the foreground.
            if (!isResumed) {
                hideAndCancel()
                return
            }

            if (AdHelper.hasAvailableAd(this@AchievementFinishActivity, adLocations)) {
                showRewardVideo()
                AdShowFrequencyHelper.resetSkipCount("ad_hint")
                AnalyticsReporter.logEvent("RewardVideo_Honor_show")
                // Cancelling after the show stops a later tick or onFinish from showing a second
                // ad.
                hideAndCancel()
            }
        }

        // This is the last check. If the ad is still not ready, the user gets a toast and the
        // failure is logged.
        override fun onFinish() {
            if (!isResumed) {
                hideAndCancel()
                return
            }

            if (AdHelper.hasAvailableAd(this@AchievementFinishActivity, adLocations)) {
                showRewardVideo()
                AdShowFrequencyHelper.resetSkipCount("ad_hint")
                AnalyticsReporter.logEvent("RewardVideo_Honor_show")
            } else {
                ToastHelper.makeText(this@AchievementFinishActivity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show()
                AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
            }
            hideAndCancel()
        }

        // Shared exit path: it hides the loading view and stops the countdown.
        private fun hideAndCancel() {
            hideLoadingAd(this@AchievementFinishActivity)
            cancel()
        }
    }

    /**
     * Same 7000/700 ms polling as rewardVideoTimer, but for the path chosen when AppBuildConfig.chinaVersion is false
     * and AdHelper.isMaxSource("achievement") is true.
     */
    val honorTimer = object : CountDownTimer(7000L, 700L) {

        override fun onTick(millisUntilFinished: Long) {
            if (!isResumed) {
                hideAndCancel()
                return
            }

            // Readiness is checked on the placement. The rewarded listener was already attached in
            // requestDoubleReward.
            if (AdPlacementManager.INSTANCE.isAdReady("achievement")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "achievement", true, null, 4, null)
                AdShowFrequencyHelper.resetSkipCount("ad_hint")
                AnalyticsReporter.logEvent("RewardVideo_Honor_show")
                // Cancels so that later ticks do not show the placement a second time.
                hideAndCancel()
            }
        }

        override fun onFinish() {
            if (!isResumed) {
                hideAndCancel()
                return
            }

            if (AdPlacementManager.INSTANCE.isAdReady("achievement")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "achievement", true, null, 4, null)
                AdShowFrequencyHelper.resetSkipCount("ad_hint")
                AnalyticsReporter.logEvent("RewardVideo_Honor_show")
            } else {
                ToastHelper.makeText(this@AchievementFinishActivity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show()
                AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
            }
            hideAndCancel()
        }

        private fun hideAndCancel() {
            hideLoadingAd(this@AchievementFinishActivity)
            cancel()
        }
    }

    /**
     * Assigned in onCreate; grantReward calls these, so it must not run before onCreate has
     * reached that point.
     */
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var hintRewardViewModel: HintRewardViewModel
    lateinit var mBillingViewModel: BillingViewModel
    /**
     * Updated by the billing LiveData observer. While true, hint rewards are paid as ten times as
     * many diamonds.
     */
    var isUnlimitedHint = false
    var isYearlyPurchased = false
    @JvmField
    var achievement: Achievement? = null
    @JvmField
    var rewardCount = 0
    /**
     * The value 1 means a diamond reward; any other value is treated as hints unless a billing
     * flag converts it.
     */
    var rewardType = 1

    /**
     * True between onStart and onStop.
     */
    var isStarted = false
    @JvmField
    var isResumed = false
    @JvmField
    var rewardGranted = false
    @JvmField
    var rewardCompleted = false

    lateinit var clContainer: ConstraintLayout
    lateinit var ivFinishBadge: AppCompatImageView
    lateinit var ivFinishLevel: AppCompatImageView
    lateinit var animationView: AchievementFinishAnimationView
    lateinit var tvFinishDescription: AppCompatTextView
    lateinit var ivRewardIcon: AppCompatImageView
    lateinit var tvRewardText: AppCompatTextView
    lateinit var tvNextLevel: AppCompatTextView

    lateinit var clDoubleRewardBtn: ConstraintLayout
    lateinit var tvClaimButton: AppCompatTextView
    lateinit var ivBtnIcon: AppCompatImageView
    lateinit var tvBtnText: AppCompatTextView
    lateinit var ivClose: AppCompatImageView

    lateinit var hintImage: ImageView
    lateinit var hintAnimation: RelativeLayout
    lateinit var tvHintCount: AppCompatTextView
    lateinit var badgeAnimator: ValueAnimator
    lateinit var btnAnimator: ValueAnimator
    lateinit var tvDiamondRewardNotifyView: AppCompatTextView
    lateinit var group: Group
    lateinit var loadingAdView: LoadingView

    /**
     * A zero-resource transition pairs with the no-animation launch flag, so the screen also
     * leaves without animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the status bar and dims system UI for a full-screen presentation.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LOW_PROFILE

        // A missing extra reads as 0.
        val id = intent.getIntExtra("extra_achievement_id", 0)
        val achievementTmp = BadgeLevels.getAchievement(id)
        achievement = achievementTmp
        // Leaves before setContentView, so none of the view fields are assigned on this path.
        if (achievementTmp == null) {
            finish()
            return
        }
        val level = achievementTmp.getAchieveLevel()

        setContentView(R.layout.activity_achievement_finish)
        clContainer = findViewById(R.id.cl_container)
        ivFinishBadge = findViewById(R.id.iv_finish_badge)
        ivFinishLevel = findViewById(R.id.iv_finish_level)
        animationView = findViewById(R.id.animation_view)
        tvFinishDescription = findViewById(R.id.tv_finish_description)
        ivRewardIcon = findViewById(R.id.iv_reward_icon)
        tvRewardText = findViewById(R.id.tv_reward_text)
        tvNextLevel = findViewById(R.id.tv_next_level)
        clDoubleRewardBtn = findViewById(R.id.cl_double_reward)
        tvClaimButton = findViewById(R.id.tv_claim)
        ivBtnIcon = findViewById(R.id.iv_btn_icon)
        tvBtnText = findViewById(R.id.tv_btn_text)
        hintImage = findViewById(R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)
        tvDiamondRewardNotifyView = findViewById(R.id.tv_reward_diamond_count)
        group = findViewById(R.id.group)
        loadingAdView = findViewById(R.id.loading_ad)

        ivClose = findViewById(R.id.iv_finish_close)

        ivFinishBadge.setImageResource(achievement!!.getBadgeResId())
        ivFinishLevel.setImageBitmap(achievement!!.getBadgeLevelBitmap(this, level))
        tvFinishDescription.text = achievement!!.getSubtitle(this, level, true)

        // INVISIBLE, unlike GONE, keeps the text's space in the layout at the maximum level.
        if (level < achievement!!.getMaxLevel()) {
            tvNextLevel.visibility = View.VISIBLE
            val span = SpannableStringBuilder()
            span.append(getString(R.string.achievement_next_level))
            span.append(" : ")
            span.append(achievement!!.getSubtitleHighlight(this, level + 1))
            tvNextLevel.text = span
        } else {
            tvNextLevel.visibility = View.INVISIBLE
        }

        // Sets the initial reward; the observers below may re-render the text once billing state
        // arrives.
        rewardCount = achievement!!.getRewardCountAtLevel(level)
        rewardType = achievement!!.getTargetRewardType()
        updateRewardText(achievement!!)

        // The ids 0, 1 and 2 choose the double, claim and close branches in ButtonClickListener.
        clDoubleRewardBtn.setOnClickListener(ButtonClickListener(0, this))
        tvClaimButton.setOnClickListener(ButtonClickListener(1, this))
        ivClose.setOnClickListener(ButtonClickListener(2, this))

        // The three values split the 2000 ms evenly, so the value climbs from 0 to 1 by the 1000
        // ms midpoint and then holds at 1.
        badgeAnimator = ValueAnimator.ofFloat(0F, 1F, 1F)
        badgeAnimator.addUpdateListener(AchievementFinishAnimationListener(0, this))
        badgeAnimator.addListener(AchievementBadgeShownListener(this))
        badgeAnimator.duration = 2000L

        // Goes from 1 to 1.1 and back over 400 ms. With repeatCount 1 it plays twice after a 500
        // ms delay, so about 1300 ms in all.
        btnAnimator = ValueAnimator.ofFloat(1F, 1.1F, 1F)
        btnAnimator.addUpdateListener(AchievementFinishAnimationListener(1, this))
        btnAnimator.addListener(AchievementButtonPulseListener(this))
        btnAnimator.duration = 400L
        btnAnimator.repeatCount = 1
        btnAnimator.startDelay = 500L
        val bundle = Bundle()
        bundle.putInt("badge", level)
        AnalyticsReporter.logEvent("Honor_Animation_onCreate", bundle)

        // The view models are scoped to this activity, so a configuration change gets the same
        // instances back.
        hintRewardViewModel = ViewModelProvider(this, AndroidViewModelFactory(application)).get(HintRewardViewModel::class.java)
        diamondViewModel = ViewModelProvider(this, DiamondViewModelFactory(application)).get(DiamondViewModel::class.java)
        mBillingViewModel = ViewModelProvider(
            this,
        ).get(BillingViewModel::class.java)
        // Each billing change re-renders the reward text, so the label always matches what
        // grantReward would pay.
        mBillingViewModel.unlimitedHintLiveData.observe(this, Observer<Boolean> {
            isUnlimitedHint = it
            updateRewardText(achievement!!)
        })
        // A null purchase or a null sku leaves isYearlyPurchased as it was. Only the three listed
        // ids count as yearly.
        mBillingViewModel.productsLiveData.observe(this, Observer<Purchase?> { purchase ->
            purchase?.sku?.let {
                isYearlyPurchased =
                    it == "89.99usd.year" || it == "59.99usd.year.discount" || it == "9.99usd_year_discount"
                updateRewardText(achievement!!)
            }
        })

        // Ad work starts at creation, through the same route the double button will use later, so
        // a later tap may find an ad already available.
        if (AppBuildConfig.chinaVersion) {
            AdHelper.showAd(this, "achievement", adLocations)
        } else {
            if (AdHelper.isMaxSource("achievement")) {
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this, "achievement", false, true, 4, null)
            } else {
                AdHelper.showAd(this, "achievement", adLocations)
            }
        }
    }

    /**
     * Cancelling both timers stops ticks from touching views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        honorTimer.cancel()
        rewardVideoTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * The animators start in onStart and are cancelled in onStop, so returning from the background
     * plays them again.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        badgeAnimator.start()
        btnAnimator.start()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        badgeAnimator.cancel()
        btnAnimator.cancel()
    }

    /**
     * It reads the type from the achievement rather than the rewardType field; both come from
     * getTargetRewardType. The branches mirror grantReward: for example, a count of 2 with
     * unlimited hints reads as 20 diamonds.
     */
    fun updateRewardText(achievement: Achievement) {
        if (achievement.getTargetRewardType() == 1) {
            tvRewardText.text = getString(R.string.achievement_reward_diamonds, rewardCount)
            ivRewardIcon.setImageResource(R.drawable.ic_achievement_button_diamond)
        } else if (isUnlimitedHint || isYearlyPurchased) {
            tvRewardText.text = getString(R.string.achievement_reward_diamonds, rewardCount * 10)
            ivRewardIcon.setImageResource(R.drawable.ic_achievement_button_diamond)
        } else {
            tvRewardText.text = getString(R.string.achievement_reward_hints, rewardCount)
            ivRewardIcon.setImageResource(R.drawable.achievement_finish_button_icon)
        }
    }

    fun showRewardVideo() {
        val callback = object : AdManager.AdCallback() {

            // Doubles the collected count before granting: a result of 5 becomes 10, which is 100
            // diamonds when a hint reward is converted.
            override fun onRewarded(code: Int, message: String?) {
                rewardGranted = true
                rewardCount = achievement!!.notifyCollectLevel(this@AchievementFinishActivity) * 2
                grantReward(this@AchievementFinishActivity)
                AnalyticsReporter.logEvent("RV_Achievement_Finish", EventHelper.bundleOf("adType", "admob"))
            }

            // The reward view refreshes only on close and only when onRewarded fired first, so
            // closing early leaves the screen unchanged.
            override fun onAdClosed() {
                hideLoadingAd(this@AchievementFinishActivity)
                if (rewardGranted) {
                    rewardCompleted = true
                    rewardGranted = false
                    refreshRewardView(this@AchievementFinishActivity)
                    AnalyticsReporter.logEvent("RV_Achievement_Close_Rewarded", EventHelper.bundleOf("adType", "admob"))
                } else {
                    AnalyticsReporter.logEvent("RV_Achievement_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"))
                }
            }

            override fun onAdShown() {
                AnalyticsReporter.logEvent("RV_Achievement_Show", EventHelper.bundleOf("adType", "admob"))
            }

            override fun onAdLoaded(result: Any?) {
                AnalyticsReporter.logEvent("RV_Achievement_Request", EventHelper.bundleOf("result", "success", "adType", "admob"))
            }

            override fun onError(msg: String?) {
                AnalyticsReporter.logEvent("RV_Achievement_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"))
            }
        }

        // When no ad is available yet, rewardVideoTimer polls and calls this method again once one
        // is.
        if (AdHelper.hasAvailableAd(this, adLocations)) {
            AdHelper.loadAndShowAd(this, "achievement", adLocations, false, 0, callback)
            AnalyticsReporter.logEvent("RewardVideo_Honor_show")
        } else {
            AdHelper.showAd(this, "achievement", adLocations)
            rewardVideoTimer.start()
            showLoadingAd()
        }
    }

    /**
     * Resets scale and translation so that a repeated call starts from a full-size label.
     */
    fun showDiamondReward(diamond: Int) {
        tvDiamondRewardNotifyView.visibility = View.VISIBLE
        tvDiamondRewardNotifyView.scaleX = 1F
        tvDiamondRewardNotifyView.scaleY = 1F
        tvDiamondRewardNotifyView.translationX = 0F
        tvDiamondRewardNotifyView.translationY = 0F
        tvDiamondRewardNotifyView.text = "+$diamond"
        val animator = ValueAnimator.ofFloat(0F, 1F)
        // The scale is 1 minus the progress; for example, progress 0.4 gives a scale of 0.6.
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            val scale = 1F - value
            tvDiamondRewardNotifyView.scaleX = scale
            tvDiamondRewardNotifyView.scaleY = scale
        }
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Only a run that completes closes the screen; a cancelled run leaves it open.
            override fun onAnimationEnd(animation: Animator?) {
                this@AchievementFinishActivity.finish()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animator.duration = 500L
        // The 2000 ms delay keeps the "+N" label readable before it shrinks away over 500 ms.
        animator.startDelay = 2000L
        animator.start()
    }

    fun showLoadingAd() {
        loadingAdView.visibility = View.VISIBLE
    }

    /**
     * A single class serves all three buttons, and the id given in onCreate picks the branch.
     */
    class ButtonClickListener(private val id: Int, private val activity: AchievementFinishActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            when (id) {
                0 -> {
                    // 2倍的奖励
                    requestDoubleReward(activity)
                    val bundle = Bundle()
                    // Analytics receive the achievement's title string, not its id.
                    bundle.putString("badge", MiscUtils.getStringRes(activity, activity.achievement!!.getTitleResId()))
                    AnalyticsReporter.logEvent("HonorAnimation_Double_onClick", bundle)
                }
                1 -> {
                    // 普通的按钮
                    activity.rewardCount = activity.achievement!!.notifyCollectLevel(activity)
                    refreshRewardView(activity)
                    grantReward(activity)
                    val bundle = Bundle()
                    bundle.putString("badge", MiscUtils.getStringRes(activity, activity.achievement!!.getTitleResId()))
                    AnalyticsReporter.logEvent("HonorAnimation_Claim_onClick", bundle)
                }
                2 -> {
                    activity.finish()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
