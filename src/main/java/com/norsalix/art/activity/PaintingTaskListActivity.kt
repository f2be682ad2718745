/*
 * Runs the app's main screen: a content frame with a bottom bar of five tab views, some hidden by
 * build flags. onCreate stores each tab view in `tabs` with its fragment class and analytics name,
 * at a fixed index. showTab then activates the tab at that index, swaps a new fragment into the
 * frame, records currentTab and refreshes the daily and explorer badges. The companion's intent
 * builders put "key_move_to_page" and subpage extras on the intent, and onCreate and onNewIntent
 * turn them into showTab arguments; push extras go through handleNotificationIntent. At launch the
 * activity also sets up billing, hint, diamond, token and achievement view models, may show a
 * promotion or a privacy policy dialog, and each committed tab switch restarts the cloud-save
 * polling timer.
 */
package com.norsalix.art.activity

import android.widget.Toast
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.huawei.hms.jos.JosApps
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.Achievement
import com.norsalix.art.model.ActivityCallFragmentListener
import com.norsalix.art.model.HintControlInterface
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.TaskListContainerTabView
import com.smartcross.app.model.PushMsgTargetThemeInfo
import com.norsalix.art.R
import com.umeng.pro.LoadStatus
import com.umeng.pro.LiveDataObserver
import com.umeng.pro.DailyFragment
import com.umeng.pro.AdManager
import com.umeng.pro.AppActivity
import com.umeng.pro.AppUtils
import com.umeng.pro.SubscriptionPurchaseObserver
import com.umeng.pro.ToastHelper
import com.umeng.pro.PaintingTaskListViewModel
import com.umeng.pro.NoOpIdleHandler
import com.umeng.pro.AchievementListViewModel
import com.umeng.pro.DeviceConflictDialog
import com.umeng.pro.DailyLoginAchievementListener
import com.umeng.pro.XmasRewardRules
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.umeng.pro.GalleryTabClickListener
import com.umeng.pro.PurchaseManager2
import com.umeng.pro.DailyLegacyFragment
import com.umeng.pro.TaskListTabClickListener
import com.umeng.pro.PushIntentExtras
import com.umeng.pro.LocalTaskListContainerFragment
import com.umeng.pro.DailyTabClickListener
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AdsSwitchController
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.ModuleTabClickListener
import com.umeng.pro.TabDailyClickListener
import com.umeng.pro.GamesSaveManager
import com.umeng.pro.HintStoreBaseActivity
import com.umeng.pro.SyncResultCallback
import com.umeng.pro.BadgeLevels
import kotlin.Triple
import com.umeng.pro.ModuleExplorerFragment
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.p
import com.umeng.pro.DiamondViewModelFactory
import com.umeng.pro.ThemeConfig
import com.umeng.pro.PaintingTaskListContainerFragment
import com.umeng.pro.PangleAdCache
import com.umeng.pro.s
import com.umeng.pro.CollectTipDialogFragment
import com.umeng.pro.BillingViewModel
import com.umeng.pro.UiUtils
import com.umeng.pro.HintRewardViewModel
import com.umeng.pro.XmasTokenViewModel
import com.umeng.pro.IABRepository
import com.umeng.pro.CardViewModelFactory
import com.umeng.pro.AppViewModelFactory
import com.umeng.pro.RewardVideoCache
import com.umeng.pro.ExplorerLayoutKey
import com.umeng.pro.Resource
import com.umeng.pro.RateUsManager
import com.umeng.pro.HuaweiAppUpdateCallback
import com.umeng.pro.PaintingTaskListFragment
import com.umeng.pro.TaskListViewModelFactory
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.AdsFlags
import com.umeng.pro.AnalyticsReporter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Implements ActivityCallFragmentListener so hosted fragments can hand over a hint controller
 * through setListener.
 */
class PaintingTaskListActivity : AppActivity(),
    ActivityCallFragmentListener {
    /**
     * Static helpers take the activity as a parameter, so they can be called from listeners and
     * callbacks that hold only a reference to it.
     */
    companion object factory {
        val TAG: String = PaintingTaskListActivity::class.java.simpleName

        @JvmStatic
        fun collectAchievementRewards(activity: PaintingTaskListActivity) {
            // Both flags are nullable, and only an explicit true counts, so null acts as false.
            val bonusEnabled = activity.bonusEnabled == true || activity.bonusActive == true
            val achievementsToCollect = listOf(13, 14, 15, 16)
            val achievementListViewModel = activity.achievementListViewModel
            var rewardCount = 0
            var tokens = 0
            // The Application taken from the achievement view model is the context handed to
            // notifyCollectAllLevel.
            val cloudSyncRollRecord = achievementListViewModel.getApplication<android.app.Application>()

            for (achievementId in achievementsToCollect) {
                val achievement = BadgeLevels.getAchievement(achievementId)
                if (achievement != null) {
                    // An id that BadgeLevels does not resolve is skipped without error.
                    val achievementRewardCount = achievement.notifyCollectAllLevel(cloudSyncRollRecord)
                    when (achievement.getTargetRewardType()) {
                        0 -> rewardCount += achievementRewardCount
                        1 -> tokens += achievementRewardCount
                    }
                }
            }
            // A zero total makes no view model call at all.
            if (rewardCount != 0) {
                if (bonusEnabled) {
                    activity.diamondViewModel.addDiamonds(rewardCount * 10)
                } else {
                    activity.hintRewardViewModel.updateHintCount(rewardCount)
                }
            }
            if (tokens != 0) {
                activity.diamondViewModel.addDiamonds(tokens)
            }
        }

        @JvmStatic
        fun requestAccountSync(activity: PaintingTaskListActivity, isLogin: Boolean) {
            // Binds a SyncResultCallback to this activity. The device conflict dialog in
            // startSyncStatusPolling calls this with isLogin false.
            CloudSaveManager.syncAllData(activity, SyncResultCallback(activity), isLogin)
        }

        @JvmStatic
        fun setConsentState(activity: PaintingTaskListActivity, gdtNpa: Boolean) {
            // True turns ads off globally, destroys the AdManager instance and dispatches false to
            // the switch controller. False only re-enables the flag and dispatches true; AdManager
            // is not recreated here.
            if (gdtNpa) {
                AdsFlags.enabled = false
                AdManager.getInstance().destroy()
                AdsSwitchController.INSTANCE.dispatch(false)
            } else {
                AdsFlags.enabled = true
                AdsSwitchController.INSTANCE.dispatch(true)
            }
        }

        /**
         * Carries no flags and no extras, so the activity opens on its default tab.
         */
        fun createBaseIntent(context: Context): Intent =
            Intent(context, PaintingTaskListActivity::class.java)

        /** The main screen, brought back to the top of its task when it is already open. */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, PaintingTaskListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        /**
         * Opens the gallery tab (page 0). NEW_TASK lets a non-activity context start it, and
         * CLEAR_TOP removes any activities stacked above an existing instance.
         */
        fun createTaskIntent(context: Context, themeId: String?): Intent {
            return Intent(
                context,
                PaintingTaskListActivity::class.java
            )
                .putExtra(
                    "key_move_to_page",
                    0
                )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply {
                    // With a null themeId no subpage key is added, and the gallery opens on its
                    // default view.
                    if (themeId != null) {
                        putExtra("key_move_to_subpage_key", themeId)
                    }
                }
        }

        /**
         * Opens the my-works tab (page 1) and passes subpage int 1, which onCreate and onNewIntent
         * copy into the fragment arguments.
         */
        fun createSubpageIntegerIntent(context: Context): Intent {
            return Intent(
                context,
                PaintingTaskListActivity::class.java
            )
                .putExtra(
                    "key_move_to_page",
                    1
                )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply {
                    putExtra("key_move_to_subpage_int", 1)
                }
        }

        /**
         * Opens the explorer tab (page 3) and always records the caller in "key_from".
         */
        fun createSubpageIntent(
            context: Context, from: String, subpageID: String? = null, fromTheme: Boolean = false
        ): Intent {
            return Intent(context, PaintingTaskListActivity::class.java)
                .putExtra("key_move_to_page", 3)
                .putExtra("key_from", from)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply {
                    if (subpageID != null) {
                        // fromTheme only decides which of the two keys carries subpageID; the
                        // receiving code copies both keys into the fragment arguments when they
                        // are present.
                        if (fromTheme) {
                            putExtra("key_move_to_sub_theme_key", subpageID)
                        } else {
                            putExtra("key_move_to_subpage_key", subpageID)
                        }
                    }
                }
        }
    }

    /**
     * Kept as a field so the same instance can be registered in onCreate and unregistered in
     * onDestroy. A skin change recreates the activity, so every themed color is resolved again.
     */
    val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "prefSkin" -> recreate()
        }
    }

    /**
     * Parent of the fragments that showTab swaps in; it has the same id, R.id.content, as the
     * replace call.
     */
    lateinit var contentFrame: FrameLayout

    lateinit var tabGallery: TaskListContainerTabView
    lateinit var tabMyWorks: TaskListContainerTabView
    lateinit var tabModule: TaskListContainerTabView
    lateinit var tabDaily: TaskListContainerTabView
    lateinit var tabEvent: TaskListContainerTabView

    /**
     * Bound only when ThemeConfig.themeEnabled is set. Reading these lateinit fields otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabBackground: View
    lateinit var tabShadow: View

    /**
     * The list index is the tab index that showTab and "key_move_to_page" use: 0 gallery, 1 my
     * works, 2 daily, 3 explorer, 4 event. Hidden tabs keep their slot, so the indices never
     * shift.
     */
    val tabs = ArrayList<Triple<TaskListContainerTabView, Class<out Fragment>, String>>()

    lateinit var diamondViewModel: DiamondViewModel
    lateinit var xmasTokenViewModel: XmasTokenViewModel
    lateinit var hintRewardViewModel: HintRewardViewModel
    lateinit var mBillingViewModel: BillingViewModel

    lateinit var achievementListViewModel: AchievementListViewModel

    lateinit var doneTaskListViewModel: PaintingTaskListViewModel

    /**
     * Read only by collectAchievementRewards, where only true counts. Nothing in this class
     * assigns them.
     */
    @JvmField
    var bonusEnabled: Boolean? = null
    @JvmField
    var bonusActive: Boolean? = null

    /**
     * The fragment most recently created by showTab. It is assigned even when the transaction was
     * skipped because state was already saved.
     */
    @JvmField
    var currentFragment: Fragment? = null

    /**
     * Held weakly so a fragment that registered a hint controller is not kept alive by the
     * activity. It is cleared after result 111.
     */
    var hintControlRef: WeakReference<HintControlInterface>? = null

    /**
     * Gate for checkPeriodicalDiamondFill; this class never sets it.
     */
    @JvmField
    var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_painting_task_list)

        contentFrame = findViewById(R.id.content)!!

        // The shadow and background strips are colored only when theming is enabled; otherwise
        // they keep their layout colors.
        if (ThemeConfig.themeEnabled) {
            tabShadow = findViewById(R.id.iv_tab_shadow)!!
            tabShadow.setBackgroundColor(
                resources.getColor(
                    ThemeConfig.INSTANCE.resolve(R.color.bottom_tab_shadow)))

            tabBackground = findViewById(R.id.iv_tab_bg)!!
            tabBackground.setBackgroundColor(
                resources.getColor(
                    ThemeConfig.INSTANCE.resolve(R.color.bottom_tab_background)))
        }

        // One divider color is shared by every tab and also passed to each tab's click listener.
        val dividerColor =
            resources.getColor(
                ThemeConfig.INSTANCE.resolve(R.color.tab_text_divider))

        tabGallery = findViewById<TaskListContainerTabView>(R.id.tab_gallery)!!
            .apply {
                setIcon(R.drawable.tab_library_activated, R.drawable.tab_library_inactivated)
                setTabText(R.string.tab_library)

                setTabColor(
                    resources.getColor(
                        ThemeConfig.INSTANCE.resolve(R.color.tab_library_text)), dividerColor)

                setOnClickListener(
                    GalleryTabClickListener(
                        this@PaintingTaskListActivity,
                        dividerColor))
            }
        // add(index, …) requires the list to have exactly index entries already, so these five
        // calls must stay in this order.
        tabs.add(0, Triple(tabGallery, PaintingTaskListContainerFragment::class.java, "gallery"))

        tabMyWorks = findViewById<TaskListContainerTabView>(R.id.tab_my_works)!!
            .apply {
                setIcon(R.drawable.tab_my_works_activated, R.drawable.tab_my_works_inactivated)
                setTabText(R.string.tab_my_works)

                setTabColor(
                    resources.getColor(
                        ThemeConfig.INSTANCE.resolve(R.color.tab_my_works_text)), dividerColor)

                setOnClickListener(TaskListTabClickListener(this@PaintingTaskListActivity, dividerColor))
            }
        tabs.add(1, Triple(tabMyWorks, LocalTaskListContainerFragment::class.java, "my_works"))

        // A disabled tab is still bound and registered, only hidden, so index 2 always means
        // daily.
        if (AppBuildConfig.enableDailyTab) {
            tabDaily = findViewById<TaskListContainerTabView>(R.id.tab_daily)!!
                .apply {
                    setIcon(R.drawable.tab_daily_activated, R.drawable.tab_daily_inactivated)
                    setTabText(R.string.daily)

                    setTabColor(
                        resources.getColor(
                            ThemeConfig.INSTANCE.resolve(R.color.tab_daily_text)), dividerColor)

                    setOnClickListener(DailyTabClickListener(this@PaintingTaskListActivity, dividerColor))
                }
        } else {
            tabDaily = findViewById<TaskListContainerTabView>(R.id.tab_daily)!!
                .apply {
                    visibility = View.GONE
                }
        }
        // The daily fragment class is chosen by alternateDailyTab, whether or not the tab is
        // enabled.
        tabs.add(2, Triple(
            tabDaily,
            if (AppBuildConfig.alternateDailyTab) DailyLegacyFragment::class.java
            else DailyFragment::class.java,
            "daily")
        )

        if (AppBuildConfig.enableModuleTab) {
            tabModule = findViewById<TaskListContainerTabView>(R.id.tab_module)!!
                .apply {
                    setIcon(R.drawable.tab_module_activated, R.drawable.tab_module_inactivated)
                    setTabText(R.string.explore)

                    setTabColor(
                        resources.getColor(
                            ThemeConfig.INSTANCE.resolve(R.color.tab_module_text)), dividerColor)

                    setOnClickListener(
                        ModuleTabClickListener(
                            this@PaintingTaskListActivity,
                            dividerColor))
                }
        } else {
            tabModule = findViewById<TaskListContainerTabView>(R.id.tab_module)!!
                .apply {
                    visibility = View.GONE
                }
        }
        tabs.add(3, Triple(tabModule, ModuleExplorerFragment::class.java, "explorer"))

        if (AppBuildConfig.enableEventTab) {
            // The event tab is bound to R.id.tab_daily3 and uses the daily tab's text color.
            tabEvent = findViewById<TaskListContainerTabView>(R.id.tab_daily3)!!
                .apply {
                    setIcon(R.drawable.tab_events_activated, R.drawable.tab_events_inactivated)
                    setTabText(R.string.events)

                    setTabColor(
                        resources.getColor(
                            ThemeConfig.INSTANCE.resolve(R.color.tab_daily_text)), dividerColor)

                    setOnClickListener(
                        TabDailyClickListener(
                            this@PaintingTaskListActivity,
                            dividerColor))
                }
        } else {
            tabEvent = findViewById<TaskListContainerTabView>(R.id.tab_daily3)!!
                .apply {
                    visibility = View.GONE
                }
        }

        tabs.add(4, Triple(tabEvent, s::class.java, "event"))

        // Overlay that playCollectAnimation positions, shows and hides.
        collectAnimation = findViewById(R.id.collect_view)!!

        // Picks the first tab. From the first day after install, if the explorer tab is enabled
        // and PurchaseManager2's b() returns ExplorerLayoutKey.HOME, the explorer opens with
        // key_from "default"; every other case opens the gallery. Analytics logging is off for
        // this automatic choice.
        if (PaintingApplication.getDaysSinceInstall() > 0) {
            if (AppBuildConfig.enableModuleTab &&
                PurchaseManager2.getInstance(this).b() == ExplorerLayoutKey.HOME
            ) {
                showTab(0x3,
                    Bundle().apply {
                        putString("key_from", "default")
                    }, false)
            } else {
                showTab(0x0,
                    null,
                    false)
            }
        } else {
            showTab(0x0,
                null,
                false)
        }

        // On the first launch the empty ignore date is seeded with today. Because the achievement
        // observer skips the daily login achievement when the ignore date equals today, the
        // install day does not count as a login.
        val ignoreDate = MiscPrefs.getString(this, "prefAchieveIgnoreDate")
        if (ignoreDate.equals("", false)) {
            MiscPrefs.putString(this, "prefAchieveIgnoreDate", todayDateString())
        }

        // Each view model is scoped to this activity through its provider, so it survives
        // configuration changes.
        hintRewardViewModel =
            ViewModelProviders.of(this,
                CardViewModelFactory(this.application))
                .get(HintRewardViewModel::class.java)

        diamondViewModel =
            ViewModelProvider(this,
                DiamondViewModelFactory(this.application))
                .get(DiamondViewModel::class.java)

        // onResume reads this model's liveData to count tasks for the rate-us prompt.
        doneTaskListViewModel =
            ViewModelProviders.of(this,
                TaskListViewModelFactory(1))
                .get(PaintingTaskListViewModel::class.java)

        mBillingViewModel =
            ViewModelProvider(this).get(BillingViewModel::class.java)

        // One LiveDataObserver class serves three billing streams, told apart by the codes 0, 1
        // and 2.
        mBillingViewModel.unlimitedHintLiveData.observe(this, LiveDataObserver(0x0, this))
        mBillingViewModel.subscribedLiveData.observe(this, LiveDataObserver(0x1, this))
        mBillingViewModel.productsLiveData.observe(this, SubscriptionPurchaseObserver(this))
        mBillingViewModel.removeAdLiveData.observe(this, LiveDataObserver(0x2, this))

        // In the China build this checks for a Huawei app update and sets up HMS in-app purchases.
        if (AppBuildConfig.chinaVersion) {
            val appUpdateClient = JosApps.getAppUpdateClient(this)
            appUpdateClient.checkAppUpdate(this, HuaweiAppUpdateCallback(appUpdateClient, this))

            val filter = IABRepository.getInstance(applicationContext)
            filter.setupHwIap(this)
        }

        // With extras present, getInt returns 0 for a missing key, so the -1 fallback applies only
        // when there are no extras at all. A launch with any extras therefore reaches
        // handleNotificationIntent, where types outside 0x46 to 0x48 do nothing.
        val targetType = this.intent?.extras?.getInt("targetType") ?: -0x1
        val target = this.intent?.extras?.getString(PushIntentExtras.KEY_TARGET) ?: ""
        if (targetType != -0x1 || target != "") {
            handleNotificationIntent(intent)
        }

        val extras = this.intent?.extras
        // Decides below whether the privacy policy dialog may appear, so the promotion screen and
        // the dialog never start together.
        val promotionStarted: Boolean
        if (extras != null) {
            val showPromotion = extras.getBoolean("key_show_promotion", false) && !AppBuildConfig.disableIAB
            // The promotion extra is ignored whenever AppBuildConfig.disableIAB is set. A promotion starts when
            // shouldShowOnLaunch allows it, or otherwise only when none has been recorded yet
            // (stored timestamp 0).
            if (showPromotion &&
                HalloweenPromotionActivity.Companion.shouldShowOnLaunch(
                    this)) {
                startActivity(
                    ChristmasPromotionActivity.Companion.createIntent(
                        this,
                        true,
                        true,
                        null,
                        false,
                        intent,
                        "openscreen"))
                // The promotion screen receives the launch intent itself and the source
                // "openscreen".
                promotionStarted = true
            } else if (!showPromotion ||
                MiscPrefs.getLong(
                    this,
                    "prefLastChristmasPromotionTimestamp") != 0L) {
                promotionStarted = false
            } else {
                startActivity(
                    ChristmasPromotionActivity.Companion.createIntent(
                        this,
                        true,
                        true,
                        null,
                        false,
                        intent,
                        "openscreen"))
                promotionStarted = true
            }

            // -1 means no page was requested. Otherwise the subpage extras are copied into fresh
            // arguments and showTab runs again with analytics on, replacing the fragment chosen
            // above.
            val page = extras.getInt("key_move_to_page", -0x1)
            if (page != -0x1) {
                val initialArgs = Bundle()
                // Each extra is copied only when present; an empty "key_from" is dropped.
                val subpageInt = extras.getInt("key_move_to_subpage_int", -0x1)
                if (subpageInt != -0x1) {
                    initialArgs.putInt(
                        "key_move_to_subpage_int",
                        subpageInt)
                }

                extras.getString("key_move_to_subpage_key")?.let {
                    initialArgs.putString("key_move_to_subpage_key", it)
                }

                extras.getString("key_move_to_sub_theme_key")?.let {
                    initialArgs.putString("key_move_to_sub_theme_key", it)
                }

                val from = extras.getString("key_from") ?: ""
                if (from.length > 0x0) {
                    initialArgs.putString(
                        "key_from", from)
                }
                showTab(page, initialArgs)
            }
        } else {
            promotionStarted = false
        }

        // The dialog appears only when no promotion started and p.a(this) returns true.
        if (!promotionStarted && p.a(this)) {
            val dialog =
                p.b()
            // a() opens the privacy policy URL in a viewer and shows a toast when no app can
            // handle it. b() stores the agreement, syncs shared preferences to cloud save, then
            // passes control to whichever of two fragment types is current.
            dialog.a_4 = object : p.b {
                override fun a() {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse(SettingsActivity.privacyPolicyUrl)
                        this@PaintingTaskListActivity.startActivity(intent)
                    } catch (e1: ActivityNotFoundException) {
                        ToastHelper.makeText(
                            this@PaintingTaskListActivity,
                            R.string.toast_no_app_for_openning_url,
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun b() {
                    MiscPrefs.putBoolean(
                        this@PaintingTaskListActivity,
                        "prefPrivacyPolicyDialogAgreed",
                        true)

                    // Runs after the preference write, so the synced data includes the agreement
                    // flag.
                    CloudSaveManager.syncFromActivityType(
                        this@PaintingTaskListActivity,
                        "type_shared_preference")

                    (currentFragment as? PaintingTaskListContainerFragment)?.let {
                        it.scheduleGuideDialog()
                    }

                    (currentFragment as? ModuleExplorerFragment)?.let {
                        it.b()
                    }
                }
            }
            dialog.show(
                supportFragmentManager,
                "privacy_policy_dialog")
        }

        // The observer registered below checks the daily login achievement every time the
        // achievement list loads.
        achievementListViewModel =
            ViewModelProviders.of(this,
                AndroidViewModelFactory(
                    this.application))
                .get(
                    AchievementListViewModel::class.java)

        achievementListViewModel.achievements.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val achievementListResource = o as Resource<*>?
                val statusMessage = "onChange, status: ${achievementListResource?.status}" +
                    ", message: ${achievementListResource?.message}" +
                    ", data: ${(achievementListResource?.data as List<*>?)?.size}"

                if (achievementListResource != null) {
                    val status = achievementListResource.status
                    // Only a SUCCESS load acts. If the stored ignore date, in the same yyyy-MM-dd
                    // form, differs from today, achievement 1 is notified with today's date, and
                    // DailyLoginAchievementListener handles the outcome.
                    if (status != null && status == LoadStatus.SUCCESS) {
                        val date = todayDateString()
                        val ignoreDate = MiscPrefs.getString(this@PaintingTaskListActivity, "prefAchieveIgnoreDate")
                        if (!ignoreDate.equals(date, false)) {
                            val achievement = BadgeLevels.getAchievement(1)
                            achievement?.notifyAchieve(this@PaintingTaskListActivity, todayDateString(),
                                DailyLoginAchievementListener(this@PaintingTaskListActivity))
                        }
                    }
                }
            }
        })

        xmasTokenViewModel =
            ViewModelProvider(this,
                AppViewModelFactory(this.application))
                .get(XmasTokenViewModel::class.java)

        // Paired with the unregister call in onDestroy, which uses the same listener instance.
        MiscPrefs.registerListener(this, prefsListener)
        Looper.myQueue()
            .addIdleHandler(NoOpIdleHandler.INSTANCE)
    }

    /**
     * Flushes pending analytics, detaches the preference listener, stops polling and releases both
     * ad caches.
     */
    override fun onDestroy() {
        super.onDestroy()

        AnalyticsReporter.uploadEventReport(true)

        MiscPrefs.unregisterListener(this, prefsListener)

        // Cancelling stops the background TimerTask, which otherwise would keep calling into this
        // activity after it is destroyed.
        pollTimer?.cancel()
        pollTimer = null

        PangleAdCache.reset()
        PangleAdCache.destroyBanners()

        RewardVideoCache.reset()
        RewardVideoCache.destroyBanners()
    }

    /**
     * Repeats onCreate's page routing for an intent delivered to the running instance, without the
     * promotion or privacy dialog logic.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Here the -1 default applies when the key is missing. If there are no extras, type is
        // null, which also differs from -1, but handleNotificationIntent then finds no extras and
        // does nothing.
        val type: Int? = intent?.extras?.getInt(
            "targetType",
            -0x1)

        if (type != -0x1 && intent != null) {
            handleNotificationIntent(intent)
        }

        intent?.extras?.let { extras ->
            val page = extras.getInt("key_move_to_page", -0x1)
            if (page != -0x1) {
                val initialArgs = Bundle()
                val subpageInt = extras.getInt("key_move_to_subpage_int", -0x1)
                if (subpageInt != -0x1) {
                    initialArgs.putInt(
                        "key_move_to_subpage_int",
                        subpageInt)
                }

                extras.getString("key_move_to_subpage_key")?.let {
                    initialArgs.putString("key_move_to_subpage_key", it)
                }

                extras.getString("key_move_to_sub_theme_key")?.let {
                    initialArgs.putString("key_move_to_sub_theme_key", it)
                }

                val from = extras.getString("key_from") ?: ""
                if (from.length > 0x0) {
                    initialArgs.putString(
                        "key_from", from)
                }

                showTab(page, initialArgs)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-applied on every resume, so immersive fullscreen returns after other windows or
        // dialogs have changed the flags.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // Refreshes both badges, clearing only the badge of the tab that is currently shown.
        updateModuleTabBadge(currentTab == 3)
        updateDailyTabBadge(currentTab == 2)

        // The rate-us prompt needs PaintingTaskListFragment.I to be false, PurchaseManager2's j()
        // to be true and the continue preference to be set. It then shows when the painting count
        // reaches the remote "rate_us_finish_count", whose fallback comes from defaultValues.
        // Example: 5 listed paintings against a threshold of 5 shows the dialog.
        if (!PaintingTaskListFragment.I &&
            PurchaseManager2.getInstance().j()
        ) {
            if (MiscPrefs.getBoolean(
                    this,
                    "prefAppContinueClicked",
                    false)) {
                // A missing resource, data or list counts as 0 paintings.
                val tasks = ((doneTaskListViewModel.liveData.value as Resource<*>?)?.data as PaintingTaskBriefList?)
                    ?.displayList?.size ?: 0

                val key = "rate_us_finish_count"
                val config = PurchaseManager2.getInstance()
                val count = config.defaultValues[key] as Long
                if (tasks.toLong() >= config.getLong(key, count)) {
                    val rateUs = RateUsManager.instance
                    rateUs.clickSource = RateUsManager.ClickSource.FINISH_PAINTING_AND_CONTINUE
                    rateUs.showRateDialog(this, false)
                }
            }
        }

        // A finished-achievement id left in preferences is shown once on the next resume, then
        // removed so it does not show again.
        if (
            MiscPrefs.getPrefs().contains("prefAchieveFinishId")) {
            startActivity(
                AchievementFinishActivity.createIntent(this,
                    MiscPrefs.getInt("prefAchieveFinishId")))
            MiscPrefs.remove(this, "prefAchieveFinishId")
        }

        checkPeriodicalDiamondFill()
    }

    /**
     * Stays -1 until the first showTab, then holds the last requested index, even one outside the
     * tab range.
     */
    @JvmField
    var currentTab = -0x1

    /**
     * The red dot shows when the last activation timestamp falls on a different calendar day than
     * now. With clear set, the timestamp is first set to now, so the check below also yields GONE.
     */
    fun updateModuleTabBadge(clear: Boolean) {
        val now = System.currentTimeMillis()

        if (clear) {
            MiscPrefs.putLong(this, "prefModuleTabLastActivatedTimestamp", now)
            (findViewById<View>(R.id.tab_module) as TaskListContainerTabView)
                .setRedDotVisibility(View.GONE)
        }

        val calendarNow = Calendar.getInstance().apply {
            timeInMillis = now
        }

        val calendarLast = Calendar.getInstance().apply {
            timeInMillis = MiscPrefs.getLong(this@PaintingTaskListActivity, "prefModuleTabLastActivatedTimestamp")
        }

        (findViewById<View>(R.id.tab_module) as TaskListContainerTabView)
            .setRedDotVisibility(
                if (!isSameDay(calendarNow, calendarLast))
                    View.VISIBLE
                else
                    View.GONE
            )
    }

    /**
     * The same day-based rule as the module badge, applied to the daily tab's "new" label with its
     * own timestamp key.
     */
    fun updateDailyTabBadge(clear: Boolean) {
        val now = System.currentTimeMillis()
        if (clear) {
            MiscPrefs.putLong(this, "prefDailyTabLastActivatedTimestamp", now)
            (findViewById<View>(R.id.tab_daily) as TaskListContainerTabView).setNewLabelVisibility(
                View.GONE
            )
        }
        val calendarNow = Calendar.getInstance()
        calendarNow.timeInMillis = now

        val calendarLast = Calendar.getInstance()
        calendarLast.timeInMillis =
            MiscPrefs.getLong(this, "prefDailyTabLastActivatedTimestamp")

        (findViewById<View>(R.id.tab_daily) as TaskListContainerTabView).apply {
            setNewLabelVisibility(
                if (!isSameDay(calendarNow, calendarLast)) View.VISIBLE else View.GONE
            )
        }
    }

    /**
     * Bound in onCreate, before any call to playCollectAnimation can use it.
     */
    lateinit var collectAnimation: ItemClickCollectView

    /**
     * Holds the single polling timer; startSyncStatusPolling cancels any previous one before
     * creating a new one.
     */
    var pollTimer: Timer? = null

    fun handleNotificationIntent(intent: Intent) {
        intent.extras?.let { bundle ->
            val target = bundle.getString(PushIntentExtras.KEY_TARGET) ?: ""
            val targetId = bundle.getString(PushIntentExtras.KEY_TARGET_ID) ?: ""
            val taskId = bundle.getString(PushIntentExtras.KEY_TASK_ID) ?: ""
            val targetType = bundle.getInt("targetType")

            // 0x46 (70) opens the gallery tab with the target value and theme key, 0x47 (71) acts
            // on targetValue, and 0x48 (72) starts the activity built by HintStoreBaseActivity.b. Any other type
            // does nothing.
            when (targetType) {
                0x46 -> {
                    // The static flag is set before showTab creates the new gallery fragment, so
                    // that fragment can read it.
                    PaintingTaskListContainerFragment.pendingPushSource = true
                    val arg = Bundle()
                    val targetValue = bundle.getString("targetValue")
                    val themeKey =
                        bundle.getParcelable<PushMsgTargetThemeInfo>("targetThemeInfo")?.themeKey
                    arg.putString("targetValue", targetValue)
                    arg.putString("themeKey", themeKey)
                    // The target value and theme key reach the gallery fragment as its arguments;
                    // analytics is off because the tab change did not come from a click.
                    showTab(0x0, arg, false)
                }
                0x47 -> {
                    val targetValue = bundle.getString("targetValue")
                    // Only one targetValue starts ModuleEventDetailActivity, passing the value as
                    // its theme id; the other values listed start nothing.
                    when (targetValue) {
                        "VctZNr8tKS" -> {
                            val intent = Intent(this, ModuleEventDetailActivity::class.java).apply {
                                putExtra("extra_module_theme_id", targetValue)
                            }
                            startActivity(intent)
                        }
                        "yeB0d8VH" -> {
                        }
                        "w3blRLd6Zm" -> {
                        }
                    }
                }
                0x48 -> startActivity(HintStoreBaseActivity.createStoreIntent(this, false))
            }
        }
    }

    /**
     * Shows a 52 dp square collect animation near (x, y) and hides it after 500 ms. Example: if
     * dpToPx(52f) gives 104 and dpToPx(13f) gives 26, then x = 200 yields 200 − 52 + 26 = 174.
     */
    fun playCollectAnimation(x: Float, y: Float) {
        val animWidth = UiUtils.dpToPx(52.0f).toInt()
        val animHeight = animWidth

        collectAnimation.layoutParams = ConstraintLayout.LayoutParams(animWidth, animHeight)
        // Centers the view on (x, y), then shifts it by UiUtils.dpToPx(13f) on both axes.
        collectAnimation.x = (x - animWidth / 2) + UiUtils.dpToPx(13.0f).toInt()
        collectAnimation.y = (y - animHeight / 2) + UiUtils.dpToPx(13.0f).toInt()
        collectAnimation.visibility = View.VISIBLE

        collectAnimation.f()
        collectAnimation.playAnimation()

        // Handler() uses the calling thread's looper, so this must be called on the main thread
        // for the view changes to be allowed.
        Handler().postDelayed({
            collectAnimation.visibility = View.GONE
            collectAnimation.cancelAnimation()
        }, 500L)
    }

    /**
     * Only a weak reference is kept, so the controller can still be garbage collected; result 111
     * reads and clears it.
     */
    override fun setListener(hci: HintControlInterface?) {
        hintControlRef = WeakReference(hci)
    }

    /**
     * Builds today's date as yyyy-MM-dd in the default locale. The ignore date and the Christmas
     * share set compare these strings for equality, so both sides must come from this method.
     */
    fun todayDateString(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * Adds 50 diamonds when strictly more than one day (86,400,000 ms) has passed since the stored
     * fill time, then stores now. Example: a last fill 25 hours ago pays out; one 23 hours ago
     * does not. Nothing happens while resumed is false.
     */
    fun checkPeriodicalDiamondFill() {
        if (!resumed) {
            return
        }

        val now = System.currentTimeMillis()
        if (now - MiscPrefs.getLong(this, "prefPeriodicalDiamondFillTimestamp") > TimeUnit.DAYS.toMillis(
                1L)) {
            diamondViewModel.addDiamonds(50)
            MiscPrefs.putLong(this, "prefPeriodicalDiamondFillTimestamp", now)
        }
    }

    /**
     * Starts polling only when cloud login is enabled and Drive permission is granted. The first
     * run is immediate, then it repeats every 20 s on low-memory devices and every 10 s on others.
     * showTab calls this after each committed tab switch, so polling restarts there.
     */
    fun startSyncStatusPolling() {
        if (!CloudSaveManager.isLogInEnabled() ||
            !GamesSaveManager.instance.hasDrivePermission(this)) {
            return
        }

        pollTimer?.cancel()

        pollTimer = Timer()
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Polling stops for good once permission is lost or the sync state is not
                // "SYNCED"; only a later startSyncStatusPolling call starts it again.
                if (
                    !GamesSaveManager.instance.hasDrivePermission(this@PaintingTaskListActivity) ||
                    CloudSaveManager.syncStateModel.syncState.value?.state != "SYNCED") {
                    pollTimer?.cancel()
                    return
                }

                // Only the different-device outcome acts. The other outcomes, including errors,
                // leave polling running.
                CloudSaveManager.checkLoginState(this@PaintingTaskListActivity, object : CloudSaveManager.LoginListener {
                    override fun onSameDevice() {}
                    override fun onError(throwable: Throwable) {}
                    override fun onNoDeviceData() {}

                    override fun onDifferentDevice() {
                        // The dialog cannot be dismissed, so the user must choose. Cancel logs out
                        // and sets the sync state to "NONE" once logout completes; confirm sets
                        // "SYNCING" and starts a full sync.
                        if (DeviceConflictDialog.canShow(this@PaintingTaskListActivity)) {
                            DeviceConflictDialog().apply {
                                isCancelable = false
                                listener = object : DeviceConflictDialog.Listener {
                                    override fun onCancel() {
                                        CloudSaveManager.logOut(this@PaintingTaskListActivity, object :
                                            GamesSaveManager.SaveCompleteCallback {
                                            override fun onCompleted() {
                                                CloudSaveManager.updateSyncState(this@PaintingTaskListActivity as Context, "NONE")
                                            }
                                        })
                                    }

                                    override fun onConfirm() {
                                        CloudSaveManager.updateSyncState(this@PaintingTaskListActivity as Context, "SYNCING")
                                        requestAccountSync(this@PaintingTaskListActivity, false)
                                    }
                                }
                            }.show(supportFragmentManager, "log_in_on_different_device")
                        }
                    }
                })
            }
        }, 0L, if (PaintingApplication.isLowMemoryDevice) 20 * 1000L else 10 * 1000L)
    }

    /**
     * Shows the collect tip once. The flag is stored and synced to cloud save, so later calls do
     * nothing.
     */
    fun showCollectDialogIfNeeded() {
        if (!MiscPrefs.getBoolean("prefHashShowCollect", false)) {
            CollectTipDialogFragment.newInstance().show(supportFragmentManager, "collect")
            MiscPrefs.putBoolean("prefHashShowCollect", true)

            CloudSaveManager.syncFromActivityType(this, "type_shared_preference")
        }
    }

    /**
     * resultCode is not checked. Request 111 follows a share and request 113 follows settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            111 -> {
                // After a share, the shared task id counts toward achievement 2, and finishing
                // that achievement opens its finish screen.
                val productID = AppUtils.lastSharedTaskId

                if (productID != null) {
                    BadgeLevels.getAchievement(2)?.notifyAchieve(
                        this,
                        productID,
                        object : Achievement.OnAchievementFinishListener {

                            override fun onAchievementFinished(achievement: Achievement) {
                                startActivity(AchievementFinishActivity.createIntent(this@PaintingTaskListActivity,
                                    achievement.achievementId))
                            }
                        })

                    MiscPrefs.putBoolean(
                        this,
                        "prefShared",
                        true)

                    // During the Christmas event, shares earn at most one token per day, tracked
                    // as a set of yyyy-MM-dd strings. Example: a second share on the same day
                    // finds today's date in the set and adds nothing.
                    if (
                        XmasRewardRules.isActive()) {
                        val timestamp = todayDateString()
                        val timestamps =
                            MiscPrefs.getStringSet(this, "pref2020XmasFestivalShareDateSet") as HashSet<String>
                        if (!timestamps.contains(timestamp)) {
                            timestamps.add(timestamp)
                            MiscPrefs.putStringSet(this, "pref2020XmasFestivalShareDateSet", timestamps)
                            xmasTokenViewModel.addTokens(1)
                        }
                    }
                }

                // Unless AppBuildConfig.keepHintDialogOpen is set, the hint dialog is closed and the reference dropped after
                // any result for request 111.
                if (!AppBuildConfig.keepHintDialogOpen) {
                    hintControlRef?.get()?.closeDialogFragment()
                    hintControlRef = null
                }
            }

            113 -> {
                // Returning from settings syncs the settings data to cloud save.
                CloudSaveManager.syncFromActivityType(this, "type_settings")
            }
        }
    }

    /**
     * Activates only the tab whose list index equals index and deactivates every other one. A new
     * fragment is created by reflection on each call, even for the tab already shown, so each
     * fragment class needs a public no-argument constructor. The transaction is skipped once state
     * is saved. An index outside 0 to 4 activates no tab and creates no fragment, but still
     * updates currentTab.
     */
    fun showTab(index: Int, initialArgs: Bundle? = null, logAnalytics: Boolean = true) {
        tabs.forEachIndexed { i, tab ->
            tab.first.isActivated = index == i

            if (tab.first.isActivated) {
                tab.second.newInstance().apply {
                    arguments = initialArgs
                }.also { fragment ->
                    (supportFragmentManager).also { fragmentManager ->
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.content,
                                    fragment)
                                .commit()

                            // Runs only when the transaction was committed, so the polling timer
                            // restarts with each committed tab switch.
                            startSyncStatusPolling()
                        }

                        currentFragment = fragment
                    }
                }

                // The analytics event carries the tab's name from the third element of its entry
                // in `tabs`.
                if (logAnalytics) {
                    Bundle().apply {
                        putString("tab", tab.third)
                    }.also { eventArgs ->
                        AnalyticsReporter.logEvent(
                            "PaintingTaskListActivity_onClick",
                            eventArgs)
                    }
                }
            }
        }

        // Set after the loop; the badge calls then clear the badge of the selected tab and refresh
        // the other.
        currentTab = index
        updateDailyTabBadge(index == 2)
        updateModuleTabBadge(index == 3)
    }

    /**
     * Compares day of month, month and year, each Calendar in its own time zone. Both callers pass
     * Calendar.getInstance values, so both use the default zone.
     */
    fun isSameDay(calendar: Calendar, other: Calendar): Boolean =
        calendar.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH) &&
            calendar.get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
            calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR)
}
