/*
 * Shows the achievements screen as a single-column RecyclerView. The adapter keeps a header at
 * position 0, followed by the achievements from AchievementListViewModel, and can scroll to and
 * highlight an achievement type passed in the intent. LiveData observers deliver the hint count,
 * the diamond count and two billing states into activity fields and adapter fields, so that
 * refreshUnlimitedHint and the diamondMode recalculation can combine them in whatever order they
 * arrive. Adapter callbacks turn a reward click into diamonds or hints with an animation. An
 * achievement click opens either a finish screen or an unfinished-achievement dialog whose
 * callback routes to the painting task list. The lateinit views, adapter and view models are
 * assigned in onCreate, so the static helpers must not run before it.
 */
package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.R
import com.norsalix.art.model.Achievement
import com.umeng.pro.LoadStatus
import com.umeng.pro.AchievementUnfinishedDialogFragment
import com.umeng.pro.AppActivity
import com.umeng.pro.AchievementListViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.Purchase
import com.umeng.pro.BadgeLevels
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.DiamondViewModelFactory
import com.umeng.pro.ThemeConfig
import com.umeng.pro.PromotionStoreDialog
import com.umeng.pro.BillingViewModel
import com.umeng.pro.HintRewardViewModel
import com.umeng.pro.AchievementAnimationListener
import com.umeng.pro.DiamondRewardNotifyEndListener
import com.umeng.pro.Resource
import com.umeng.pro.HintRewardAnimationListener
import com.umeng.pro.AchievementListAdapter
import com.umeng.pro.AchievementSync
import com.umeng.pro.AnalyticsReporter
import kotlin.jvm.internal.Ref.IntRef

/**
 * 成就-分类列表页
 */
class AchievementActivity : AppActivity() {
    private lateinit var rvAchievementList: RecyclerView
    private lateinit var achievementAdapter: AchievementListAdapter
    lateinit var containerLayout: ConstraintLayout
    private lateinit var emptyView: View
    private lateinit var lightImage: ImageView
    lateinit var hintAnimation: RelativeLayout
    private lateinit var tvHintCount: AppCompatTextView
    lateinit var tvDiamondRewardNotifyView: AppCompatTextView

    /**
     * Holds the latest hint count, which ChangeObserver type 0 writes here. refreshUnlimitedHint
     * copies it into the adapter's availableHints when unlimited hints are off.
     */
    var diamondCount = 0
    /**
     * Set from the billing unlimited-hint LiveData. When true, the header shows Integer.MAX_VALUE
     * available hints, and reward clicks give diamonds instead of hints.
     */
    private var isUnlimitedHint = false
    /**
     * True only when the last purchase SKU equals one of the three year-subscription strings
     * checked in onCreate. It counts toward diamondMode and the tenfold diamond reward.
     */
    private var hasYearlySubscription = false

    private lateinit var achievementListViewModel: AchievementListViewModel
    private lateinit var hintRewardViewModel: HintRewardViewModel
    private lateinit var diamondViewModel: DiamondViewModel
    private lateinit var mBillingViewModel: BillingViewModel
    /**
     * Set by an ERROR load status and cleared by LOADING or SUCCESS. onStart reads it on every
     * start.
     */
    private var needsReload = false

    companion object {
        @JvmField
        val LOG_TAG = AchievementActivity::class.java.simpleName

        /**
         * A null achievementType is stored as a null extra, which getIntExtra later reads as the
         * default 0.
         */
        fun createIntent(context: Context, achievementType: Int? = null): Intent {
            val intent = Intent(context, AchievementActivity::class.java)
            intent.putExtra("key_achievement_type", achievementType)
            return intent
        }

        /**
         * Lets helpers outside the class reach the private adapter. It throws if called before
         * onCreate assigns it.
         */
        @JvmStatic
        fun getAchievementAdapter(activity: AchievementActivity) = activity.achievementAdapter

        @JvmStatic
        fun refreshUnlimitedHint(activity: AchievementActivity) {
            // Both branches redraw position 0, the header slot, because the header displays
            // availableHints.
            if (activity.isUnlimitedHint) {
                // Integer.MAX_VALUE serves as the available-hints value whenever unlimited hints
                // are active.
                activity.achievementAdapter.availableHints = Integer.MAX_VALUE
                activity.achievementAdapter.notifyItemChanged(0)
            } else {
                activity.achievementAdapter.availableHints = activity.diamondCount
                activity.achievementAdapter.notifyItemChanged(0)
            }
        }

        @JvmStatic
        fun getTvDiamondRewardNotifyView(activity: AchievementActivity) = activity.tvDiamondRewardNotifyView

        /**
         * 显示获取钻石的动画
         *
         * @param diamondCount 获取的钻石个数
         */
        @JvmStatic
        fun showDiamondRewardAnimation(activity: AchievementActivity, diamondCount: Int) {
            // Resets visibility, scale and translation before each run, so leftovers from a
            // previous animation on the same view do not carry into this one.
            getTvDiamondRewardNotifyView(activity).visibility = View.VISIBLE
            getTvDiamondRewardNotifyView(activity).scaleX = 1f
            getTvDiamondRewardNotifyView(activity).scaleY = 1f
            getTvDiamondRewardNotifyView(activity).translationX = 0f
            getTvDiamondRewardNotifyView(activity).translationY = 0f
            getTvDiamondRewardNotifyView(activity).text = "+$diamondCount"

            // These four zero-initialised IntRefs are the same objects handed to both the update
            // listener and the end listener, so any values one of them stores are visible to the
            // other.
            val originalX = IntRef()
            originalX.element = 0
            val originalY = IntRef()
            originalY.element = 0
            val shiftX = IntRef()
            shiftX.element = 0
            val shiftY = IntRef()
            shiftY.element = 0
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(AchievementAnimationListener(activity, originalX, originalY, shiftX, shiftY))
            animator.addListener(DiamondRewardNotifyEndListener(activity, originalX, originalY, shiftX, shiftY))
            // The animation runs for 500 ms after a 2000 ms delay, so it finishes 2.5 s after
            // start().
            animator.duration = 500
            animator.startDelay = 2000
            animator.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievement)

        containerLayout = findViewById(R.id.cl_container)
        // The themed background is applied only when ThemeConfig.themeEnabled is set; otherwise
        // the layout's own background stays.
        if (ThemeConfig.themeEnabled) {
            containerLayout.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.theme_colors_bg))
        }

        rvAchievementList = findViewById(R.id.achievement_list)
        achievementAdapter = AchievementListAdapter(this).apply {
            listener = object : AchievementListAdapter.AdapterListener {
                override fun onBackClick() {
                    finish()
                }

                override fun onGetHintClick(achievement: Achievement) {
                    // notifyCollectLevel supplies the base reward. Every branch below, and the
                    // analytics event, use this value.
                    val rewardHint = achievement.notifyCollectLevel(this@AchievementActivity)
                    // A target reward type of 1 credits the reward as diamonds one-for-one: a
                    // reward of 5 adds 5 diamonds and shows "+5".
                    if (achievement.getTargetRewardType() == 1) {
                        diamondViewModel.addDiamonds(rewardHint)
                        showDiamondRewardAnimation(this@AchievementActivity, rewardHint)
                    } else if (isUnlimitedHint || hasYearlySubscription) {
                        diamondViewModel.addDiamonds(rewardHint * 10)
                        showDiamondRewardAnimation(this@AchievementActivity, rewardHint * 10)
                    } else {
                        // Only this branch changes the hint count and plays the light and
                        // hint-reward animations.
                        hintRewardViewModel.updateHintCount(rewardHint)
                        tvHintCount.text = getString(R.string.achievement_hint_count_hint, rewardHint)
                        // 动画播放
                        lightImage.setImageResource(R.drawable.hint_light_anim)
                        // The cast requires R.drawable.hint_light_anim to inflate as an
                        // AnimationDrawable; any other drawable type throws ClassCastException
                        // here.
                        val drawable = lightImage.drawable
                        (drawable as AnimationDrawable).start()
                        hintAnimation.visibility = View.VISIBLE
                        val anim = AnimationUtils.loadAnimation(this@AchievementActivity, R.anim.hint_reward_anim)
                        anim.setAnimationListener(HintRewardAnimationListener(this@AchievementActivity))
                        hintAnimation.startAnimation(anim)
                    }
                    // 统计
                    AnalyticsReporter.logEvent("Honor_GetHints_onClick", Bundle().apply {
                        // The "type" parameter logs the base reward, not the multiplied diamond
                        // amount paid in the subscription branch.
                        putString("type", rewardHint.toString())
                        putString("badge", achievement.achievementId.toString())
                    })
                }

                override fun onAchievementClick(achievement: Achievement) {
                    // An achieved current level opens the finish screen. Otherwise a
                    // non-cancelable dialog is shown, carrying the achievement id.
                    if (achievement.isCurrentLevelAchieved()) {
                        startActivity(AchievementFinishActivity.createIntent(this@AchievementActivity, achievement.achievementId))
                    } else {
                        val dialog = AchievementUnfinishedDialogFragment()
                        dialog.isCancelable = false
                        dialog.arguments = Bundle().apply {
                            putInt("achievement_id", achievement.achievementId)
                        }
                        dialog.f = object : AchievementUnfinishedDialogFragment.a {
                            override fun a(achievement: Achievement) {
                                // Routing by achievement: id 2 opens the subpage intent, entries
                                // of LIST_KEY_ACHIEVEMENTS open their key's task list, DAILY_TAG
                                // entries open page 2, and id 17 opens the "achievement" subpage.
                                // Each route also finishes this activity.
                                if (achievement.achievementId == 2) {
                                    startActivity(PaintingTaskListActivity.factory.createSubpageIntegerIntent(this@AchievementActivity))
                                    finish()
                                } else if (BadgeLevels.LIST_KEY_ACHIEVEMENTS.containsValue(achievement)) {

                                    // The loop does not stop at the first match, so every key
                                    // mapped to this achievement starts its own task intent and
                                    // calls finish.
                                    for ((key, value) in BadgeLevels.LIST_KEY_ACHIEVEMENTS) {
                                        if (value == achievement) {
                                            startActivity(PaintingTaskListActivity.factory.createTaskIntent(this@AchievementActivity, key))
                                            finish()
                                        }
                                    }
                                } else if (BadgeLevels.DAILY_TAG_ACHIEVEMENTS.containsValue(achievement)) {
                                    // CLEAR_TOP together with NEW_TASK brings an existing
                                    // PaintingTaskListActivity forward instead of stacking a new
                                    // one, and key_move_to_page 2 selects its page.
                                    startActivity(Intent(this@AchievementActivity, PaintingTaskListActivity::class.java)
                                        .putExtra("key_move_to_page", 2)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                                    finish()
                                } else if (achievement.achievementId == 17) {
                                    startActivity(PaintingTaskListActivity.factory.createSubpageIntent(this@AchievementActivity, "achievement"))
                                    finish()
                                }
                            }
                        }
                        dialog.show(supportFragmentManager, "achievement_unfinished")
                    }
                }

                override fun onDiamondAddClick() {
                    // The store dialog is shown only when PromotionStoreDialog.isIabDiamondEnabled approves it for this activity.
                    if (PromotionStoreDialog.isIabDiamondEnabled(this@AchievementActivity)) {
                        PromotionStoreDialog.newInstance("achievement").show(supportFragmentManager, "promotion_store_dialog")
                    }
                }
            }
        }
        rvAchievementList.adapter = achievementAdapter
        // A GridLayoutManager with span count 1 and vertical orientation lays the items out as a
        // plain one-column list.
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvAchievementList.layoutManager = layoutManager
        emptyView = findViewById(R.id.empty)
        lightImage = findViewById(R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)
        tvDiamondRewardNotifyView = findViewById(R.id.tv_reward_diamond_count)

        // 成就列表数据加载
        val viewModelFactory = AndroidViewModelFactory(application)
        achievementListViewModel = ViewModelProviders.of(this, viewModelFactory).get(AchievementListViewModel::class.java)
        achievementListViewModel.achievements.observe(this, Observer { achievementListResource: Resource<List<Achievement>?>? ->
            achievementListResource?.status?.let {
                when (it) {
                    LoadStatus.SUCCESS -> {
                        val achievementList = achievementListResource.data
                        // A null or empty list hides the RecyclerView and shows the empty view.
                        // The adapter keeps whatever it held before.
                        if (achievementList == null || achievementList.isEmpty()) {
                            // 没有符合条件的数据，显示空视图
                            rvAchievementList.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE
                        } else {
                            // Achievement 17 is hidden unless AppBuildConfig.enableDiamondStore is set.
                            val shownList = if (AppBuildConfig.enableDiamondStore) achievementList else achievementList.filter { achievement: Achievement -> achievement.achievementId != 17 }
                            getAchievementAdapter(this@AchievementActivity).run {
                                this.achievements = shownList
                                notifyDataSetChanged()
                            }
                            rvAchievementList.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                            // 从其他跳转过来的需要定位到指定类型
                            val achievementType = intent.getIntExtra("key_achievement_type", 0)
                            intent.removeExtra("key_achievement_type")
                            // indexOf uses the filtered list, so when achievement 17 is hidden,
                            // the entries after it shift down by one.
                            val index = shownList.indexOf(BadgeLevels.getAchievement(achievementType))
                            if (index != -1) {
                                rvAchievementList.scrollToPosition(index)
                                getAchievementAdapter(this@AchievementActivity).run {
                                    // +1为Header的占位
                                    this.selectedPosition = index + 1
                                    notifyItemChanged(this.selectedPosition)
                                }
                            }

                        }
                        needsReload = false
                    }
                    LoadStatus.ERROR -> needsReload = true
                    LoadStatus.LOADING -> needsReload = false
                }
            }
        })

        // 提示奖励数据加载
        hintRewardViewModel = ViewModelProviders.of(this, AndroidViewModelFactory(application)).get(HintRewardViewModel::class.java)
        // The count is read from the HintRewardManager singleton's LiveData rather than from
        // hintRewardViewModel. ChangeObserver type 0 stores it in diamondCount.
        com.umeng.pro.HintRewardManager.getRewardHintManager().hintCount.observe(this, ChangeObserver(0, this))

        // 钻石数据加载
        diamondViewModel = ViewModelProvider(this, DiamondViewModelFactory(application)).get(DiamondViewModel::class.java)
        // Type 1 writes the diamond count straight into the adapter and redraws the header.
        diamondViewModel.diamondCount.observe(this, ChangeObserver(1, this))

        // Billing，无限提示状态
        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        mBillingViewModel.unlimitedHintLiveData.observe(this, Observer { unlocked: Boolean? ->
            isUnlimitedHint = unlocked!!
            getAchievementAdapter(this).run {
                // Both billing observers recompute diamondMode from both flags, so the result is
                // correct whichever of the two updates arrives last.
                diamondMode = isUnlimitedHint || hasYearlySubscription
                notifyDataSetChanged()
            }
            // Pushes the new flag into the header's availableHints right away.
            refreshUnlimitedHint(this)
        })

        // Billing，年度订阅状态
        mBillingViewModel.productsLiveData.observe(this, Observer { purchase: Purchase? ->
            if (purchase != null) {
                val sku = purchase.sku
                if (sku != null) {
                    // The SKU is compared as exact literal strings. Any other SKU resets the flag
                    // to false.
                    hasYearlySubscription = sku == "89.99usd.year"
                            || sku == "59.99usd.year.discount"
                            || sku == "9.99usd_year_discount"
                    getAchievementAdapter(this).run {
                        diamondMode = isUnlimitedHint || hasYearlySubscription
                        notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // While the last load ended in ERROR, every start calls AchievementSync.setLoaded(true),
        // until a LOADING or SUCCESS status clears needsReload.
        if (needsReload) {
            AchievementSync.setLoaded(true)
        }
    }
}
