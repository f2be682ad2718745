/*
 * A dialog that runs an eight-second ad-loading countdown and then offers reward choices: watching
 * a video, unlocking, spending 10 diamonds, or buying ad removal. The source string stored in the
 * arguments picks the layout, the analytics event names and whether the full-screen style is used.
 * onStart asks the listener to load an ad and starts the countdown. Each 400 ms tick polls
 * isAdLoaded, and the first true result calls showLoadedState, which enables the action views. If
 * the timer expires with no ad, the dialog shows a toast and closes. Every outcome reaches the
 * host only through RewardListener.
 */
package com.umeng.pro

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

class RewardAdLoadingDialogFragment : BaseDialogFragment() {

    // ---- 通用视图 ----
    lateinit var tvLoadingCountdown: AppCompatTextView
    /**
     * These lateinit views are assigned in onViewCreated, which runs before onStart starts the
     * countdown that reads them.
     */
    lateinit var ivLoadingProgress: AppCompatImageView
    lateinit var ivLoadingDone: AppCompatImageView
    lateinit var tvTitle: AppCompatTextView
    lateinit var ivClose: AppCompatImageView

    // ---- 统一提示区域 ----
    private var layoutWatch: View? = null
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id, so every
     * use goes through a safe call.
     */
    private var ivHintIcon: AppCompatImageView? = null
    private var tvActionLabel: AppCompatTextView? = null

    // ---- 解锁涂色区域 ----
    private var layoutUnlock: View? = null
    private var layoutDiamond: View? = null
    private var tvCostHint: AppCompatTextView? = null
    private var layoutVideo: View? = null
    private var ivCoin: AppCompatImageView? = null
    private var tvCoinCount: AppCompatTextView? = null
    private var tvDiamondCount: AppCompatTextView? = null
    private var tvDiamondDeduction: AppCompatTextView? = null
    private var adContainer: CardView? = null
    private var tvRemoveAds: AppCompatTextView? = null

    /**
     * Assigned in onCreate only when AppBuildConfig.iabDiamond is true. Otherwise onViewCreated
     * hides layoutDiamond, whose click handler is the one place that reads this field.
     */
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var billingViewModel: BillingViewModel

    /**
     * With no listener every callback is skipped, and isAdLoaded never reads as true, so the
     * countdown ends in the failure toast and the dialog is dismissed.
     */
    private var rewardListener: RewardListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, the style, the flags and both view-model observers are skipped.
        val parent = activity ?: return

        // Only the "unlock_pics" source gets the full-screen, no-title style; setStyle has to run
        // here, before the dialog is built.
        if (isUnlockPicsSource) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomFullScreenDialog)
            AnalyticsReporter.logEvent("RewardVideo_Window_onCreate")
        }
        // The flag is set on the host activity's window, not on the dialog's.
        activity?.window?.setFlags(1024, 1024)

        if (AppBuildConfig.iabDiamond) {
            // Scoped to the activity, so the diamond count is shared with the host, while the
            // observer follows this fragment's lifecycle.
            diamondViewModel = ViewModelProvider(parent).get(DiamondViewModel::class.java)
            diamondViewModel.diamondCount.observe(this) { diamond ->
                tvDiamondCount?.text = diamond.toString()
            }
        }

        // Scoped to this fragment. When ad removal turns true, the ad container is hidden, and for
        // "unlock_pics" the host is also notified and the dialog closes.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.removeAdLiveData.observe(this) { isRemoveAd ->
            adContainer?.visibility = if (isRemoveAd) View.GONE else View.VISIBLE
            if (isRemoveAd && isUnlockPicsSource) {
                rewardListener?.onAdsRemoved()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // "hint_store" and "get_hint_when_painting" share the hint layout. Every unmatched source,
        // including "unlock_pics" and null, gets the unlock layout.
        val layoutId = when (taskPreview) {
            "edge_first" -> R.layout.dialog_reward_ad_loading_edge_hint
            "get_hint_when_painting", "hint_store" -> R.layout.dialog_reward_ad_loading_hint
            else -> R.layout.dialog_reward_ad_loading_unlock_pics
        }
        val view = inflater.inflate(layoutId, container, false)
        // The no-title feature and the transparent background are applied before the returned view
        // is placed into the dialog, so the layout's own shape shows.
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Each start requests a load and restarts the full 8-second countdown. onStop cancels it,
        // so coming back from the background begins the wait again.
        rewardListener?.onLoadAd()
        loadingCountdown.start()

        // Turns once around the view's centre over 8000 ms, matching the countdown length, and is
        // not set to repeat.
        val rotateAnim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 8000L
            interpolator = LinearInterpolator()
        }
        ivLoadingProgress.startAnimation(rotateAnim)
    }

    override fun onStop() {
        super.onStop()
        loadingCountdown.cancel()
        ivLoadingProgress.clearAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        // ---- 通用视图初始化 ----
        tvLoadingCountdown = view.findViewById(R.id.tv_loading_countdown)
        ivLoadingProgress = view.findViewById(R.id.iv_loading_countdown_progress)
        ivLoadingDone = view.findViewById(R.id.iv_loading_done)
        tvTitle = view.findViewById(R.id.tv_title)
        ivClose = view.findViewById(R.id.iv_close)

        // Closing only logs and dismisses; the listener is not told.
        ivClose.setOnClickListener {
            logClick("cancel")
            dismissAllowingStateLoss()
        }

        // 观看视频（统一提示区域）
        layoutWatch = view.findViewById(R.id.layoutWatch)
        // The countdown ticks keep this view disabled, so the click fires only after
        // showLoadedState enables it. layoutVideo follows the same rule and also calls
        // onVideoWatched.
        layoutWatch?.setOnClickListener {
            logClick("watch")
            rewardListener?.onVideoWatched()
            dismissAllowingStateLoss()
        }

        ivHintIcon = view.findViewById(R.id.ivHintIcon)
        tvActionLabel = view.findViewById(R.id.tvActionLabel)

        // ---- 解锁涂色布局 ----
        layoutUnlock = view.findViewById(R.id.layoutUnlock)
        // layoutUnlock is not among the views the ticks disable, so it can be tapped before the ad
        // has loaded.
        layoutUnlock?.setOnClickListener {
            logClick("unlock")
            rewardListener?.onUnlockRewarded()
            dismissAllowingStateLoss()
        }

        layoutDiamond = view.findViewById(R.id.layoutDiamond)
        layoutDiamond?.setOnClickListener {
            // A null count counts as 0. For example, 9 diamonds gives a toast, then
            // onDiamondShortage and dismiss, while 10 starts the animation and leaves the dialog
            // open until it ends. This handler does not change the count itself.
            val ok = (diamondViewModel.diamondCount.value ?: 0) >= 10
            if (ok) {
                logClick("diamond_true")
                progressAnimator.start()
            } else {
                logClick("diamond_false")
                this@RewardAdLoadingDialogFragment.activity?.let {
                    ToastHelper.makeText(it, R.string.failed_diamond_not_enough, android.widget.Toast.LENGTH_LONG).show()
                }
                rewardListener?.onDiamondShortage()
                dismissAllowingStateLoss()
            }
        }

        tvCostHint = view.findViewById(R.id.tvCostHint)
        // The cost of 10 shown here matches the threshold above and the "-10" label below.
        tvCostHint?.text = getString(R.string.reward_ad_loading_cost_hint, 10)

        layoutVideo = view.findViewById(R.id.layoutVideo)
        layoutVideo?.setOnClickListener {
            logClick("video")
            rewardListener?.onVideoWatched()
            dismissAllowingStateLoss()
        }

        ivCoin = view.findViewById(R.id.ivCoin)
        tvCoinCount = view.findViewById(R.id.tvCoinCount)
        tvDiamondCount = view.findViewById(R.id.tvDiamondCount)
        tvDiamondDeduction = view.findViewById(R.id.tvDiamondDeduction)
        tvDiamondDeduction?.text = "-10"

        adContainer = view.findViewById(R.id.adContainer)
        tvRemoveAds = view.findViewById(R.id.tvRemoveAds)
        tvRemoveAds?.setOnClickListener {
            logClick("purchase")
            // If the catalog has no entry for this SKU, the tap only logs. The purchase result
            // comes back through the removeAdLiveData observer set in onCreate.
            val skuDetails = MerchandiseCatalog.getMerchandise("6.99usd.remove.ads")
            if (skuDetails != null) {
                val purchase = Purchase2("6.99usd.remove.ads", "inapp", skuDetails)
                this@RewardAdLoadingDialogFragment.activity?.let {
                    val message = "notifySkuPurchased, purchase: $purchase"
                    // The emptiness checks run first so the !! conversions that follow cannot see
                    // null.
                    if (!TextUtils.isEmpty(purchase.skuId) && !TextUtils.isEmpty(purchase.type)) {
                        billingViewModel.launchPurchase(it, purchase.skuId!!, purchase.type!!)
                    }
                }
            }
        }

        // With diamonds on, only users who are not new see the diamond row, and the same event is
        // logged with "new" or "old". With diamonds off, the ad container follows disableIAB,
        // though the remove-ads observer can hide it later.
        if (AppBuildConfig.iabDiamond) {
            if (PurchaseManager2.getInstance().isNewUser()) {
                layoutDiamond?.visibility = View.GONE
                tvDiamondCount?.visibility = View.GONE
                AnalyticsReporter.logEvent("RewardVideo_Window_onCreate", EventHelper.bundleOf("type", "new"))
            } else {
                layoutDiamond?.visibility = View.VISIBLE
                tvDiamondCount?.visibility = View.VISIBLE
                AnalyticsReporter.logEvent("RewardVideo_Window_onCreate", EventHelper.bundleOf("type", "old"))
            }
        } else {
            layoutDiamond?.visibility = View.GONE
            tvDiamondCount?.visibility = View.GONE
            adContainer?.visibility = if (AppBuildConfig.disableIAB) View.GONE else View.VISIBLE
        }

        // The watch button's look depends on the diamond row: hidden gives the "_50" background
        // and the video icon, shown gives the ad icon.
        if (layoutDiamond?.visibility == View.GONE) {
            layoutWatch?.setBackgroundResource(R.drawable.bg_dialog_watch_video_save_50)
            ivHintIcon?.setImageResource(R.drawable.ic_video)
            tvActionLabel?.setTextColor(ContextCompat.getColorStateList(activity, R.color.text_keep_50))
        } else {
            layoutWatch?.setBackgroundResource(R.drawable.bg_dialog_watch_video_save)
            ivHintIcon?.setImageResource(R.drawable.ic_ad)
            tvActionLabel?.setTextColor(ContextCompat.getColorStateList(activity, R.color.text_keep))
        }
    }

    // ---------- 进度动画 ----------
    /** 钻石扣除动画：扣除数额缩小并飞向钻石计数，结束后按需发放奖励并关闭弹窗 */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // These locals live as long as the animator, which is built once per fragment, so values
        // written during one run are still set if it is started again.
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 0
        duration = 800L

        // A value of zero means "not yet measured". Centres are read on the first frame, after
        // layout, using integer half-widths: x=100 and width=41 give startX=120.
        var startX = 0f
        var startY = 0f
        var endX = 0f
        var endY = 0f

        var rewarded = false
        var grantReward = false

        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            if (startX == 0f && startY == 0f) {
                tvDiamondDeduction?.let { textView ->
                    startX = textView.x + textView.width / 2
                    startY = textView.y + textView.height / 2
                }
            }
            if (endX == 0f && endY == 0f) {
                tvDiamondCount?.let { textView ->
                    endX = textView.x + textView.width / 2
                    endY = textView.y + textView.height / 2
                }
            }

            // If the deduction centre is 120 and the count centre is 300, a value of 0.5 moves the
            // label by 90 and halves its scale.
            val deltaX = (endX - startX) * animatedValue
            val deltaY = (endY - startY) * animatedValue
            tvDiamondDeduction?.scaleX = 1f - animatedValue
            tvDiamondDeduction?.scaleY = 1f - animatedValue
            tvDiamondDeduction?.translationX = deltaX
            tvDiamondDeduction?.translationY = deltaY

            // The listener is asked only once. Because the value is interpolated
            // (accelerate-decelerate), 0.7 is reached at about 63% of the time, roughly 505 ms of
            // 800.
            if (!rewarded && animatedValue > 0.7f) {
                rewarded = true
                grantReward = rewardListener?.shouldGrantReward() ?: false
            }
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 飞向计数label的短距离动画开始
                tvDiamondDeduction?.visibility = View.VISIBLE
            }

            // ValueAnimator also calls onAnimationEnd after a cancel, so a run cancelled before
            // 0.7 still dismisses, but grantReward stays false.
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后隐藏扣除数额
                tvDiamondDeduction?.visibility = View.GONE

                // 再执行奖励和关闭弹窗
                if (grantReward) {
                    rewardListener?.onRewardEarned()
                }
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /** 广告加载倒计时：每次 tick 检查广告是否已加载；倒计时结束仍未加载，则提示并关闭弹窗。*/
    private val loadingCountdown = object : CountDownTimer(8000, 400) {

        // Once the ad is loaded and the fragment is resumed, cancel stops later ticks, and
        // onFinish is then never called. A remaining time of 7600 ms shows "7".
        override fun onTick(afterMs: Long) {
            if (isResumed && rewardListener?.isAdLoaded() == true) {
                showLoadedState(this@RewardAdLoadingDialogFragment)
                logResult(true)
                cancel()
                return
            }
            tvLoadingCountdown.text = "${afterMs / 1000}"
            tvLoadingCountdown.visibility = View.VISIBLE
            ivLoadingProgress.visibility = View.VISIBLE
            ivLoadingDone.visibility = View.GONE
            tvTitle.text = getString(R.string.loading_ads)

            // Reapplying the disabled state on every tick keeps the action views unusable until
            // showLoadedState enables them again.
            layoutWatch?.isEnabled = false
            ivHintIcon?.isEnabled = false
            tvActionLabel?.isEnabled = false
            layoutVideo?.isEnabled = false
            ivCoin?.isEnabled = false
            tvCoinCount?.isEnabled = false
        }

        // This is the final check at 8 s. Without an activity, or when not resumed, it returns
        // with the dialog still showing its loading state.
        override fun onFinish() {
            val activity = activity ?: return
            if (!isResumed) return

            if (rewardListener?.isAdLoaded() == true) {
                showLoadedState(this@RewardAdLoadingDialogFragment)
                logResult(true)
            } else {
                activity.let {
                    ToastHelper.makeText(it, R.string.failed_please_try_again_later, android.widget.Toast.LENGTH_SHORT).show()
                }
                dismissAllowingStateLoss()
                AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
                logResult(false)
            }
            cancel()
        }
    }
    // ---------- 对外 ----------
    fun setRewardListener(listener: RewardListener) {
        rewardListener = listener
    }

    /**
     * Calls come in this order: onLoadAd, then isAdLoaded polled per tick, then one of the click
     * callbacks. On the diamond path, shouldGrantReward is called before onRewardEarned.
     */
    interface RewardListener {
        /** 开始加载广告 */
        fun onLoadAd()

        /** 查询广告当前是否已加载 */
        fun isAdLoaded(): Boolean

        /** 钻石动画进行到 70% 后判定是否需要发放奖励。false 时不回调 onRewardEarned */
        fun shouldGrantReward(): Boolean

        /** 钻石动画结束后发放奖励 */
        fun onRewardEarned()

        /** 用户点击"观看视频"按钮 */
        fun onVideoWatched()

        /** 用户点击"解锁涂色" */
        fun onUnlockRewarded()

        /** 钻石不足 */
        fun onDiamondShortage()

        /** 内购移除广告成功 */
        fun onAdsRemoved()
    }

    /** 日志 */
    fun logResult(result: Boolean) {
        // Only "get_hint_when_painting" and "unlock_pics" map to an event; every other source logs
        // nothing.
        val event = when (taskPreview) {
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onCreate"
            "unlock_pics" -> "RewardVideo_Window_show"
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            val params = android.os.Bundle().apply {
                putString("result", if (result) "success" else "fail")
            }
            AnalyticsReporter.logFirebaseEvent(event, params)
        }
    }

    override fun clearFindViewByIdCache() {
    }

    /**
     * The bundle key also depends on the source: "btn" for unlock, "btn_text" for painting hints.
     */
    private fun logClick(action: String) {
        val event = when (taskPreview) {
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onClick"
            "unlock_pics" -> "RewardVideo_Window_onClick"
            else -> ""
        }
        val key = when (taskPreview) {
            "unlock_pics" -> "btn"
            "get_hint_when_painting" -> "btn_text"
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            AnalyticsReporter.logEvent(event, EventHelper.bundleOf(key, action))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Read from the arguments on each access. Null arguments make every source check fall to its
     * default branch.
     */
    val taskPreview get() = arguments?.getString(KEY_TASK_PREVIEW)
    val isUnlockPicsSource get() = taskPreview == "unlock_pics"

    companion object {
        @JvmField
        val TAG: String = RewardAdLoadingDialogFragment::class.java.simpleName
        private const val KEY_TASK_PREVIEW = "task_preview"

        @JvmStatic
        fun isValidSource(source: String) = when (source) {
            "unlock_pics",
            "get_hint_when_painting",
            "hint_store" -> true
            else -> false
        }

        @JvmStatic
        fun newInstance(source: String) = RewardAdLoadingDialogFragment().also {
            // Because the dialog cannot be cancelled, back presses and outside taps do nothing.
            // Only the buttons, a failed countdown or the remove-ads observer close it.
            it.setCancelable(false)
            it.arguments = Bundle().apply {
                putString(KEY_TASK_PREVIEW, source)
            }
        }

        /** 广告加载完成后更新视图状态，并切换对应的标题文字 */
        private fun showLoadedState(frag: RewardAdLoadingDialogFragment) {
            // Undoes the per-tick loading state: the spinner stops, the done icon appears, and
            // each view the ticks disabled is enabled. The title depends on whether the source is
            // "unlock_pics".
            frag.tvLoadingCountdown.visibility = View.GONE
            frag.ivLoadingProgress.visibility = View.GONE
            frag.ivLoadingProgress.clearAnimation()
            frag.ivLoadingDone.visibility = View.VISIBLE

            frag.tvTitle.text = frag.getString(if (frag.isUnlockPicsSource) R.string.rewarded_ad_run else R.string.rewarded_video_hint)
            frag.layoutWatch?.isEnabled = true
            frag.ivHintIcon?.isEnabled = true
            frag.tvActionLabel?.isEnabled = true
            frag.layoutVideo?.isEnabled = true
            frag.ivCoin?.isEnabled = true
            frag.tvCoinCount?.isEnabled = true
        }
    }
}
