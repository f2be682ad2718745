/*
 * Hosts the gallery screen: an app bar holding a looping banner carousel, diamond-store and
 * settings buttons, and a tab strip over a ViewPager with one task-list page per (key, title) pair
 * in taskListPageList. onCreate builds the page list and starts observing the banner and diamond
 * view models. onViewCreated then wires the views, picks the start page and reports show events,
 * and the banner observer later fills the adapter and starts auto-scroll. A single Handler runs
 * the banner rotation runnables and the delayed guide dialog; onPause cancels them and onResume
 * re-arms them, alongside pausing and resuming the rewarded-video ad. Companion fields (the
 * pending source flags and initialPagePosition) carry state from one instance to the next.
 */
package com.umeng.pro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.FestivalEntranceImageView
import com.norsalix.art.view.KeepPaintingView
import com.norsalix.art.view.RewardNotifyView

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.PurchaseManager2 as RemoteConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Flowable
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.operators.maybe.MaybeDelaySubscriptionOtherPublisher
import com.umeng.pro.PendingTaskSource as LaunchCheckSource
import com.umeng.pro.RewardedVideoListener as GalleryRewardCallback
import com.umeng.pro.FragmentIdleHandler as ScaleIdleHandler
import com.umeng.pro.OpenTaskCoroutine as TaskJobBlock
import com.umeng.pro.InstallChannelKt as InstallSource
import kotlinx.coroutines.CoroutineScope

class PaintingTaskListContainerFragment : Fragment() {
    private lateinit var appBar: AppBarLayout
    /**
     * True once the app bar has scrolled through its whole range. While true, banner auto-scroll
     * is stopped and the tab strip is 52 dp tall instead of 34.
     */
    private var appBarCollapsed = false
    lateinit var pager: ViewPager

    private lateinit var pagerAdapter: TaskListPagerAdapter
    private lateinit var clContainer: CoordinatorLayout
    private lateinit var clTopContainer: ConstraintLayout
    private lateinit var tabContainer: ConstraintLayout
    lateinit var tabLayout: TabLayout
    lateinit var keepPaintingView: KeepPaintingView
    private lateinit var ivScrollToTop: AppCompatImageView
    private lateinit var ivFestivalEntrance: FestivalEntranceImageView
    lateinit var rewardNotifyView: RewardNotifyView
    lateinit var tvDiamondRewardNotifyView: AppCompatTextView
    private lateinit var mBillingViewModel: BillingViewModel
    // pair<tabId, tabName>
    lateinit var taskListPageList: MutableList<Pair<String, String>>

    /**
     * Lazy, so the instance removed from tabLayout in onDestroyView is the same object every time
     * it is read.
     */
    val tabSelectedListener by lazy { GalleryTabListener(this) }

    private lateinit var bannerPager: ViewPager2
    private lateinit var bannerPagerAdapter: BannerListAdapter
    /**
     * Read once per instance. When false, bannerPagerAdapter and the banner view model are never
     * assigned, so any code that reads them must test this flag first, as refreshBannerAutoScroll
     * does.
     */
    private val enableBanner = AppBuildConfig.enableBanner

    /**
     * Tied to the looper of the creating thread. It runs the banner runnables, the guide dialog
     * and the reward animation runnables; onPause removes the banner and guide posts.
     */
    private val handler = Handler()
    private lateinit var bannerListViewModel: BannerListViewModel

    /**
     * Handles taps on special banner items and is installed as the BannerListAdapter listener in
     * onViewCreated. Six of the eight handlers return early once the fragment has lost its
     * activity or context.
     */
    private val bannerListener = object : BannerListAdapter.OnItemActionListener {
        override fun onNoAdsClick() {
            val activity = activity ?: return
            // The banner variant of the promotion screen, with "banner" as the source.
            val intent = ChristmasPromotionActivity.Companion.createIntent(activity, true,
                    false, null, false, null, "banner")
            startActivity(intent)
            AnalyticsReporter.logEvent("Gallery_Banner_onClick",
                    Bundle().apply { putString("type", "noads") })
        }

        override fun onSignInClick() {
            if (context == null) return
            openSignInDialog("banner")
        }

        override fun onSubpageClick(taskKey: String) {
            if (context == null) return
            val intent = PaintingTaskListActivity
                    .createSubpageIntent(context!!, "banner", taskKey)
            startActivity(intent)
        }

        override fun onCategoryClick(targetValue: String) {
            if (context == null) return
            // Switches to the tab whose key equals the banner's target value; an unknown key
            // leaves the pager where it is.
            selectTaskListPage(targetValue)
        }

        override fun onThemeClick(taskKey: String) {
            if (context == null) return
            // Same subpage intent builder as onSubpageClick, but tagged "theme" and with the
            // trailing flag set to true.
            val intent = PaintingTaskListActivity
                    .createSubpageIntent(context!!, "theme", taskKey, true)
            startActivity(intent)
        }

        override fun onIabClick(sku: String) {
            // A SKU not in the merchandise catalog is ignored.
            val merchandise = MerchandiseCatalog.getMerchandise(sku)
            if (merchandise != null) {
                // A Purchase2 is built locally from the catalog entry rather than coming from the
                // store; handlePurchase reads only its SKU and type from it.
                val mockPurchase = Purchase2(sku,
                        "inapp",
                        merchandise)
                handlePurchase(mockPurchase)
            }
        }

        override fun onTaskClick(task: PaintingTaskBrief) {
            val activity = activity ?: return
            // The screen is chosen by execution status. Done opens a non-cancelable detail dialog,
            // but only while the fragment is still added. Processing goes through openTaskDetail,
            // which can skip tagged ids. Any other status opens the painting screen directly.
            if (task.executeStatus == ExecuteStatus.Done) {
                val id = task.id
                if (this@PaintingTaskListContainerFragment.isAdded) {
                    val dialog = TaskDetailDialog.newInstance(id)
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, "task_detail_dialog")
                }
            } else if (task.executeStatus == ExecuteStatus.Processing) {
                openTaskDetail(task)
            } else {
                if (task.isJigsaw) {
                    PaintingTaskIntents.createEntry(task)
                }
                val intent = PaintingTaskActivity
                        .newIntent(activity, task.id, "banner")
                startActivity(intent)
            }
            // Both events are logged after whichever branch ran, including a Done task whose
            // dialog was skipped.
            AnalyticsReporter.logEvent("Gallery_Banner_onClick",
                    Bundle().apply { putString("type", "category") }
            )
            AnalyticsReporter.logEvent("Image_onClick",
                    Bundle().apply { putString("from", "banner") })
        }

        override fun onUrlClick(url: String?) {
            if (url == null) return
            // startActivity throws ActivityNotFoundException when no app can view the URL. The
            // catch then shows a toast if an activity is still attached and reports the exception;
            // the click event is not logged in that case, because logging comes after
            // startActivity.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                val bundle = Bundle().apply {
                    putString("type", "url")
                    putString("url", url)
                }
                AnalyticsReporter.logEvent("Gallery_Banner_onClick", bundle)
            } catch (ex: ActivityNotFoundException) {
                val activity = this@PaintingTaskListContainerFragment.activity
                if (activity != null) {
                    val appContext = activity.applicationContext
                    ToastHelper.makeText(appContext, R.string.activity_not_found_message,
                            Toast.LENGTH_SHORT).show()
                }
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }


    /**
     * Moves the banner one page forward per run. run does not repost itself and leaves scheduled
     * true. The next post comes from the page callback: the dragging or settling state calls
     * stopBannerAutoScroll, which clears scheduled, and the return to idle calls
     * refreshBannerAutoScroll, which posts again.
     */
    private val bannerScrollRunnable = object : Runnable {
        var scheduled = false
        override fun run() {
            if (bannerPagerAdapter.getRealCount() > 0) {
                // Example, assuming itemCount 300 and a real count of 3: current item 150 gives
                // 151. Current 299 gives 300, which is not below 300, so next is 300 % 3 = 0, and
                // switchBanner moves that back to the middle copy, 150.
                val next = if (bannerPager.currentItem + 1 < bannerPagerAdapter.itemCount)
                    bannerPager.currentItem + 1
                else
                    (bannerPager.currentItem + 1) % bannerPagerAdapter.getRealCount()
                switchBanner(next)
            } else {
                // With no real items left, the banner is hidden, which also stops both timers.
                hideBanner()
            }

            // The host is told about the change only when it is a PaintingTaskListActivity; the
            // safe cast skips any other host.
            val activity = activity as? PaintingTaskListActivity
            activity?.onBannerChanged()
        }
    }

    /**
     * Used when there is exactly one banner page, so nothing pages. It asks the item at position 0
     * to switchImage when that item is an ImageItem with tasks, then re-arms itself through
     * startBannerResumeTimer, repeating every bannerResumeDelayMs until stopBannerAutoScroll
     * cancels it.
     */
    private val bannerResumeRunnable = object : Runnable {
        var scheduled = false
        override fun run() {
            if (bannerPagerAdapter.getRealCount() > 0) {
                val items = bannerPagerAdapter
                for (position in 0 until 1) {
                    val item = items.getItem(position)
                    if (item is ImageItem) {
                        if (item.tasks.size > 0) {
                            item.switchImage(items.fragment)
                        }
                    }
                }

                startBannerResumeTimer()
            } else {
                hideBanner()
            }

            val activity = activity as? PaintingTaskListActivity
            activity?.onBannerChanged()
        }
    }

    /**
     * shouldShowGuide is checked again when the runnable fires, because 15 seconds pass after
     * scheduleGuideDialog checked it. The dialog goes on the activity's fragment manager and
     * cannot be dismissed by back or outside taps.
     */
    private val guideDialogRunnable = Runnable {
        val activity = activity ?: return@Runnable
        if (StartPaintGuideDialogFragment.shouldShowGuide(activity)) {
            val fm = activity.supportFragmentManager
            val dialog = StartPaintGuideDialogFragment()
            dialog.isCancelable = false
            dialog.callback = GuideTaskSelectListener(activity)
            dialog.show(fm, "start_paint_guide_dialog")
        }
    }

    private lateinit var diamondViewModel: DiamondViewModel
    private lateinit var hintRewardViewModel: HintRewardViewModel
    private var diamondStoreLayout: ConstraintLayout? = null
    /**
     * Nullable because the diamond observer is registered in onCreate, before these views exist;
     * until they do, the count update is simply dropped.
     */
    private var diamondCountView: AppCompatTextView? = null
    private var ivSettings: AppCompatImageView? = null
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative while
     * collapsing. Any nonzero value shows the scroll-to-top button and hides the festival
     * entrance.
     */
    private var appBarOffset = 0
    /**
     * Disposed in onDestroyView when it holds a subscription.
     */
    var disposable: Disposable? = null

    private var searchButton: ImageButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsReporter.logEvent("Gallery_onCreate")

        // The tab list needs an attached activity, so creating the fragment while detached throws
        // here.
        val activity = this.activity ?: throw Exception("Invalid activity")
        // task list page list
        taskListPageList = TabListHelper.getLocalizedTabs(activity)
        run {
            // When prefShowTestList is set, two test tabs are appended and the flag is cleared
            // right away, so they appear for this creation only.
            val showTestList = MiscPrefs.getBoolean(activity,
                    "prefShowTestList", false)
            if (showTestList) {
                taskListPageList.add(Pair("1fcvxMuKsr",
                        getString(R.string.test_list_1_title)))
                taskListPageList.add(Pair("AldNqOY7JM",
                        getString(R.string.test_list_2_title)))
                MiscPrefs.putBoolean(activity,
                        "prefShowTestList", false)
            }
        }

        // init banner
        if (enableBanner) {
            // The banner view model is scoped to this fragment and observed with the fragment as
            // owner. LiveData delivers only once the fragment is started, which is after
            // onViewCreated has assigned bannerPager and bannerPagerAdapter.
            bannerListViewModel = ViewModelProvider(this,
                    BannerListViewModelFactory(activity.application)
            ).get(BannerListViewModel::class.java)

            bannerListViewModel.bannerData.observe(this, Observer { vk ->
                when (vk?.status) {
                    LoadStatus.SUCCESS -> {
                        // Type 0 becomes an ImageItem carrying the banner key as its category key.
                        // Types 1–5 and 10 become ItemInfo, and any other type is dropped by
                        // mapNotNull. More than one item is sorted with BannerItemComparator.
                        val items = vk.data?.bannerList?.let { list ->
                            val itemList = list.mapNotNull {
                                val item = it
                                when (item.type) {
                                    0 -> {
                                        // single image item
                                        ImageItem(it, false).apply {
                                            categoryKey = item.key
                                        }
                                    }
                                    1, 2, 3, 4, 5, 10 -> ItemInfo(it)
                                    else -> null
                                }
                            }

                            val mList = itemList.toMutableList()
                            if (mList.size > 1) {
                                val comparator = BannerItemComparator()
                                mList.sortWith(comparator)
                            }
                            mList
                        }

                        // No data at all and a list that is empty after filtering both hide the
                        // banner.
                        if (items == null || items.isEmpty()) {
                            hideBanner()
                        } else {
                            // update data
                            bannerPagerAdapter.apply {
                                // The adapter list is replaced in place. Each category banner
                                // (type 0) then gets a PaintingViewModel, scoped to the adapter's
                                // fragment and keyed by that category, which starts loading tasks.
                                bannerItems.clear()
                                bannerItems.addAll(items)

                                var iabItem: ItemInfo? = null
                                var themeItem: ItemInfo? = null
                                items.forEach {
                                    val item = it.data
                                    when (item.type) {
                                        0 -> {
                                            val categoryKey = item.key
                                            val activity = fragment.activity
                                            if (activity != null) {
                                                val viewModel = ViewModelProviders.of(fragment,
                                                        ViewModelFactory(activity.application, categoryKey))
                                                        .get(PaintingViewModel::class.java)
                                                viewModel.loadTasks()
                                            }
                                        }

                                        // Only the last item of type 10 and the last of type 1 are
                                        // remembered. With IAB disabled those two are removed;
                                        // when none was found, remove(null) removes nothing.
                                        10 -> iabItem = it

                                        1 -> themeItem = it
                                    }
                                }

                                if (AppBuildConfig.disableIAB) {
                                    bannerItems.remove(iabItem)
                                    bannerItems.remove(themeItem)
                                }

                                notifyDataSetChanged()
                            }

                            // Jumps without animation to the middle copy of the first item, then
                            // lets refreshBannerAutoScroll choose between paging and the
                            // single-page image timer.
                            switchBanner(0, withAnim = false)

                            // banner items auto scroll
                            refreshBannerAutoScroll()

                            // Page dots are added only when there are several pages; a single page
                            // also has swiping turned off.
                            if (bannerPagerAdapter.getRealCount() > 1) {
                                bannerPager.addItemDecoration(PageIndicatorDecoration(activity))
                            } else {
                                // disable the banner scroll
                                bannerPager.isUserInputEnabled = false
                            }
                        }
                    }

                    LoadStatus.ERROR -> {
                        // A load error hides the banner. Loading and other statuses leave it as it
                        // is.
                        hideBanner()
                    }

                    else -> {
                    }
                }
            })
        } // end enableBanner

        val diamondViewModelFactory = DiamondViewModelFactory(
                activity.application)
        diamondViewModel = ViewModelProvider(this,
                diamondViewModelFactory).get(DiamondViewModel::class.java)
        // Each new diamond count is written as text into the count view when that view exists.
        diamondViewModel.diamondCount.observe(this,
                Observer<Int> { diamondCountView?.text = it.toString() })

        val hintViewModelFactory = CardViewModelFactory(activity.application)
        // onDoubleRewardGranted in the sign-in dialog feeds this view model's hint count.
        hintRewardViewModel = ViewModelProvider(this,
                hintViewModelFactory).get(HintRewardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_caption_list_container, container,
                false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The festival entrance animations run only when sign-in is enabled, so they are cancelled
        // and the view is reset only in that case.
        if (AppBuildConfig.enableSignIn) {
            ivFestivalEntrance.apply {
                wobbleAnim.cancel()
                wobbleAnim2.cancel()
                imageChangeAnim.cancel()
                visibility = View.GONE
                isShowing = false
            }
        }

        tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        val context = activity
        if (context != null) {
            val ads = AdManager.getInstance()
            // The rewarded-video ad follows this fragment: it is paused in onPause, resumed in
            // onResume and destroyed here, each only while AdsFlags.enabled. The listener is
            // cleared regardless.
            if (AdsFlags.enabled) {
                val ad = ads.getRewardVideoAd(context, false)
                ad?.destroy(context)
            }

            // set null to remove callback
            AdManager.getInstance().setRewardedVideoListener(context, null, false)
        }

        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()

        val context = activity
        if (context != null) {
            val ads = AdManager.getInstance()
            if (AdsFlags.enabled) {
                val ad = ads.getRewardVideoAd(context, false)
                ad?.pause(context)
            }
        }

        // Both banner runnables and the pending guide post are cancelled, so none fires while the
        // fragment is not in front; onResume re-arms them.
        stopBannerAutoScroll()
        handler.removeCallbacks(guideDialogRunnable)
    }

    override fun onResume() {
        super.onResume()

        val context = activity
        if (context != null) {
            val ads = AdManager.getInstance()
            if (AdsFlags.enabled) {
                val ad = ads.getRewardVideoAd(context, false)
                ad?.resume(context)
            }
        }

        refreshBannerAutoScroll()

        // The guide is posted on each resume and removed on each pause, so it appears only after
        // 15 seconds of uninterrupted foreground time.
        scheduleGuideDialog()
    }

    override fun onStart() {
        super.onStart()

        // The static flag is cleared before the dialog opens, so one request opens it once.
        if (pendingSettingSignIn) {
            pendingSettingSignIn = false
            openSignInDialog("setting")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle
    ?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity ?: return
        // Search is offered only when the default locale language is English; otherwise the button
        // keeps its layout visibility.
        if (Locale.getDefault().language == "en") {
            AnalyticsReporter.logEvent("Library_SearchButton_onCreate")
            searchButton = view.findViewById(R.id.btn_search)
            searchButton?.visibility = View.VISIBLE
            searchButton?.setOnClickListener(ContainerClickListener(ContainerClickListener.SEARCH_BUTTON_CLICK, parentActivity))
        }

        appBar = view.findViewById(R.id.app_bar)
        // The offset listener is attached from an idle handler, once the main queue has emptied
        // after view creation. Returning false removes the idle handler after this single run.
        Looper.myQueue().addIdleHandler {
            appBar.addOnOffsetChangedListener(object : AppBarLayout
            .OnOffsetChangedListener {
                override fun onOffsetChanged(
                        appBarLayout: AppBarLayout, verticalOffset: Int) {
                    appBarOffset = verticalOffset
                    updateScrollToTopButton()
                    updateFestivalEntrance()

                    // Collapsed means the offset magnitude has reached the full scroll range; for
                    // example, offset -200 with totalScrollRange 200 is collapsed, and -150 is
                    // not. Auto-scroll and tab height are refreshed only when this state flips.
                    val collapsed =
                            Math.abs(verticalOffset) >= appBar.totalScrollRange
                    if (appBarCollapsed != collapsed) {
                        appBarCollapsed = collapsed
                        refreshBannerAutoScroll()
                        updateTabHeight()
                    }
                }
            })
            false
        }

        ivScrollToTop = view.findViewById(R.id.iv_scroll_to_top)
        ivScrollToTop.setOnClickListener(ContainerClickListener(ContainerClickListener.SCROLL_TO_TOP_CLICK, this))

        ivFestivalEntrance = view.findViewById(R.id.iv_sign_in_entrance)
        ivFestivalEntrance.setOnClickListener(ContainerClickListener(ContainerClickListener.FESTIVAL_ENTRY_CLICK, this))

        rewardNotifyView = view.findViewById(R.id.reward_notify)
        tvDiamondRewardNotifyView = view.findViewById(R.id.tv_reward_diamond_count)

        // pager
        pager = view.findViewById(R.id.pager)
        val fragmentManager = childFragmentManager
        // The pages are child fragments, so they use childFragmentManager and go away with this
        // fragment.
        pagerAdapter = TaskListPagerAdapter(parentActivity, fragmentManager)
        pagerAdapter.pageList = taskListPageList
        pager.adapter = pagerAdapter

        // tab layout
        if (initialPagePosition == -1) {
            // initialPagePosition lives in the companion object and keeps the last selected page,
            // so only the first instance computes it with initialPageIndex.
            initialPagePosition = initialPageIndex()
        }

        pager.setCurrentItem(initialPagePosition, false)

        pager.addOnPageChangeListener(object :
                ViewPager.
                        OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Every selection is stored for the next instance and re-evaluates the
                // scroll-to-top button and the festival entrance.
                initialPagePosition = position
                updateScrollToTopButton()
                updateFestivalEntrance()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // report show
        var isDefaultCategory = true
        val params = Bundle()
        // The category parameter is added only when the stored position lies inside the page list.
        if (initialPagePosition in 0 until taskListPageList.size) {
            val page = taskListPageList[initialPagePosition]
            params.putString(
                            "category", page.first)
        }
        // At most one pending source flag is consumed, checked in the order honor, push, my-work.
        // When one is set, the event name becomes Gallery_Category_show instead of
        // Gallery_DefaultCategory_show.
        if (pendingHonorSource) {
            pendingHonorSource = false
            isDefaultCategory = false
            params.putString("from", "honor")
        } else if (pendingPushSource) {
            pendingPushSource = false
            isDefaultCategory = false
            params.putString("from", "push")
        } else if (pendingMyWorkSource) {
            pendingMyWorkSource = false
            isDefaultCategory = false
            params.putString("from", "mywork")
        }
        AnalyticsReporter.logEvent("Gallery" +
                "${if(isDefaultCategory) "_DefaultCategory" else "_Category"}" +
                "_show", params)

        // Runs on the IO dispatcher. It logs the first-show event once per category key and
        // records the shown keys in the prefCategoryFirstShow string set.
        lifecycleScope.launch(Dispatchers.IO) {
            if (initialPagePosition >= 0 && initialPagePosition < taskListPageList.size) {
                val categoryKey = taskListPageList.getOrNull(initialPagePosition)?.first
                val prefs = MiscPrefs.getStringSet(
                    parentActivity.applicationContext, "prefCategoryFirstShow")
                if (!categoryKey.isNullOrEmpty()) {
                    val shownKeys = prefs as HashSet<String>
                    if (!shownKeys.contains(categoryKey)) {
                        AnalyticsReporter.logEvent("Gallery" +
                                "${if(isDefaultCategory) "_DefaultCategory" else "_Category"}" +
                                "_First_Show", params)
                        shownKeys.add(categoryKey)
                        MiscPrefs.putStringSet("prefCategoryFirstShow", prefs)
                    }
                }
            }
        }

        clContainer = view.findViewById(R.id.cl_container)
        clTopContainer = view.findViewById(R.id.cl_top_container)
        tabContainer = view.findViewById(R.id.cl_tab_container)
        tabLayout = view.findViewById(R.id.tab)
        // The tab height is set as soon as tabContainer is found. TabSetupIdleHandler is then
        // given this fragment and runs once the main queue is idle.
        updateTabHeight()

        Looper.myQueue().addIdleHandler(TabSetupIdleHandler(this))

        // On top is a button to continue the painting task
        keepPaintingView = view.findViewById(R.id.keep_painting)

        // parse page
        arguments?.let { args ->
            val subPageKey = args.getString("key_move_to_subpage_key")
            if (subPageKey != null) {
                // An argument naming a subpage key selects that tab.
                selectTaskListPage(subPageKey)
            }

            // parse target page
            val targetValue = args.getString("targetValue")
            val taskKey = args.getString("themeKey")
            // targetValue selects the matching tab. When themeKey is also given, that category's
            // PaintingViewModel loads tasks, and TaskPreviewObserver opens the preview once the
            // load succeeds.
            if (targetValue != null) {
                taskListPageList.forEachIndexed { index, page ->
                    if (page.first == targetValue) {
                        // set page
                        pager.setCurrentItem(index, false)

                        // This return leaves onViewCreated itself, not just the loop, so
                        // everything after this point would be skipped.
                        val activity = activity ?: return
                        if (taskKey != null) {
                            val vmFactory = ViewModelFactory(parentActivity.application,
                                    targetValue)
                            val viewModel = ViewModelProvider(this,
                                    vmFactory).get(PaintingViewModel::class.java)
                            val taskList = viewModel.loadTasks()
                            val observer = TaskPreviewObserver(taskList, activity,
                                    targetValue, taskKey, this, parentActivity)
                            taskList.observe(
                                    viewLifecycleOwner, observer)
                        }
                    }
                }
            }
        }

        // init banner
        if (enableBanner) {
            bannerPager = view.findViewById(R.id.banner_pager)
            bannerPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // On tablets, the pager's inner RecyclerView gets side padding of 18% of the screen
            // width, with clipToPadding off, so the neighbouring banners show at the edges. For
            // example, a width of 1600 px gives 288 px on each side.
            if (DeviceUtils.isTablet(parentActivity)) {
                val pageContainer = bannerPager.getChildAt(0) as RecyclerView
                pageContainer.clipToPadding = false
                val size = DisplayMetrics()
                parentActivity.windowManager?.defaultDisplay?.getMetrics(size)
                val horizontalPadding = (size.widthPixels * 0.18f).roundToInt()
                pageContainer.setPaddingRelative(horizontalPadding,
                        0, horizontalPadding, 0)
            }

            bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                private var lastPosition = -1

                // Dragging or settling stops both timers and returning to idle re-arms them, so
                // automatic paging does not fight a user swipe and resumes after it.
                override fun onPageScrollStateChanged(state: Int) {
                    if (state != ViewPager2.SCROLL_STATE_IDLE) {
                        stopBannerAutoScroll()
                    } else {
                        refreshBannerAutoScroll()
                    }
                }

                override fun onPageSelected(position: Int) {
                    val items = bannerPagerAdapter
                    val currentItem = items.getItem(position)

                    // load the preview of the selected item if it has no image yet
                    if (currentItem is ImageItem) {
                        if (currentItem.tasks.size > 0) {
                            val fragment = items.fragment
                            if (currentItem.tasks.isNotEmpty()) {
                                val info = currentItem.tasks[currentItem.currentIndex]
                                val image = currentItem.imageView
                                if (image != null && image.drawable == null) {
                                    val activity = fragment.activity
                                    if (activity != null) {
                                        if (!activity.isDestroyed) {
                                            Glide.with(activity)
                                                    .load(info.getPreview
                                                    (currentItem.previewType))
                                                    .skipMemoryCache(true)
                                                    .into(image)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The item just left advances to its next image with switchImage, so it shows
                    // a different picture when it scrolls back into view.
                    val lastItem = items.getItem(lastPosition)
                    if (lastItem is ImageItem) {
                        if (lastItem.tasks.size > 0) {
                            lastItem.switchImage(items.fragment)
                        }
                    }

                    // The view types mirror the data types mapped in onCreate. Int.MAX_VALUE is
                    // reported as sign_in and anything else as unknown.
                    val bannerType = when (items.getItemViewType(position)) {
                        0 -> "category"
                        1 -> "theme"
                        2 -> "noads"
                        3 -> "url"
                        4 -> "library"
                        5 -> "explorer"
                        10 -> "iab"
                        Int.MAX_VALUE -> "sign_in"
                        else -> "unknown"
                    }
                    AnalyticsReporter.logEvent("Gallery_Banner_show",
                            Bundle().apply { putString("type", bannerType) })
                    lastPosition = position
                }
            })
        } else {
            // Even without banners the pager is looked up, because hideBanner needs it to hide the
            // view.
            bannerPager = view.findViewById(R.id.banner_pager)
            hideBanner()
        }

        diamondStoreLayout = view.findViewById<ConstraintLayout>(R.id.diamond_store_layout)
        diamondStoreLayout?.setOnClickListener(ContainerClickListener(ContainerClickListener.DIAMOND_STORE_CLICK, parentActivity))
        // The store layout is hidden when the store is disabled. Its create event is logged only
        // if the layout is still visible after that.
        if (!AppBuildConfig.enableDiamondStore) {
            diamondStoreLayout?.visibility = View.GONE
        }
        if (diamondStoreLayout?.visibility == View.VISIBLE) {
            AnalyticsReporter.logEvent("Library_DiamondStore_onCreate")
        }
        diamondCountView = view.findViewById(R.id.diamond_count)
        ivSettings = view.findViewById(R.id.iv_settings)
        ivSettings?.setOnClickListener(ContainerClickListener(ContainerClickListener.SETTINGS_PAGE_CLICK, parentActivity))

        if (enableBanner) {
            // The adapter keeps this fragment as its fragment property, which the banner observer
            // and the page callback use as the scope for view models and Glide.
            val items = BannerListAdapter(parentActivity, this)
            bannerPager.adapter = items
            // interactions on special items
            items.listener = bannerListener
            bannerPagerAdapter = items
        }

        // A cold launch counts as recent when under 5000 ms have passed since process start; for
        // example, 3200 ms qualifies and 6000 ms does not. Warm starts never qualify.
        val isRecentLaunch = if (AppState.isColdLaunch) {
            val elapsedTimeSinceStart = System.currentTimeMillis() -
                    PaintingApplication.processStartTime
            (elapsedTimeSinceStart < 5000)
        } else {
            false
        }

        if (isRecentLaunch) {
            activity?.let { hostActivity ->
                // delayed by two seconds, subscribed in the background and observed on the main thread
                val onSubscribe = LaunchCheckSource()
                ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null")
                // Hand-built Maybe chain: LaunchCheckSource is subscribed only after a 2-second
                // timer on the computation scheduler fires, its subscribe work runs on the IO
                // scheduler, and LaunchCheckObserver receives the result on the main thread.
                val created = MaybeCreate(onSubscribe)
                val delay = Flowable.timer(2L, TimeUnit.SECONDS, Schedulers.computation())
                ObjectHelper.requireNonNull(delay, "subscriptionIndicator is null")
                val delayed = MaybeDelaySubscriptionOtherPublisher(created, delay)
                val subscribeScheduler = Schedulers.io()
                ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
                val subscribed = MaybeSubscribeOn(delayed, subscribeScheduler)
                val observeScheduler = AndroidSchedulers.mainThread()
                ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
                MaybeObserveOn(subscribed, observeScheduler).subscribe(LaunchCheckObserver(this, hostActivity))
            }
        }

        // Both idle handlers are queued after the rest of the setup and run once the main queue
        // goes idle.
        Looper.myQueue().addIdleHandler(ScaleIdleHandler(this))

        activity?.run {
            Looper.myQueue().addIdleHandler(ShowFestivalIdleHandler(this@PaintingTaskListContainerFragment,
                    this))
        }

        if (XmasRewardRules.isActive()) {
            // Outside a first launch, the festival dialog opens automatically at most once per
            // calendar day. The day text is built without zero padding, with Calendar's 0-based
            // month plus one. The day is saved before the dialog opens, so it counts even if the
            // dialog fails to show.
            if (!PaintingApplication.isFirstLaunch) {
                val lastOpenDate = MiscPrefs.getString(parentActivity,
                        "pref2020XmasFestivalAutoOpenDate")
                val calendar = Calendar.getInstance()
                val currentDayText = "${calendar[Calendar.YEAR]}-" +
                        "${calendar[Calendar.MONTH] + 1}-" +
                        "${calendar[Calendar.DAY_OF_MONTH]}"
                if (lastOpenDate != currentDayText) {
                    MiscPrefs.putString(parentActivity,
                            "pref2020XmasFestivalAutoOpenDate", currentDayText)
                    openFestivalDialog("launch")
                }
            }
        }

        // When a theme is active, the three backgrounds take the theme's resolved colors instead
        // of the layout colors.
        if (ThemeConfig.themeEnabled) {
            clContainer.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.color.colorBackground))
            clTopContainer.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.color.colorBackgroundDark))
            tabContainer.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.color.colorTabBackground))
        }
    }

    /**
     * Picks the start tab in three steps. From the second session on, the last category key from
     * the config wins if it is still a tab. Otherwise the first channel-priority key that matches
     * a tab is used. Otherwise the result is 0.
     */
    private fun initialPageIndex(): Int {
        val activity = activity ?: return 0
        if (PaintingApplication.getSessionCount() > 0) {
            val lastKey = RemoteConfig.getInstance(activity).getLastCategoryKey()
            taskListPageList.forEachIndexed { index, page ->
                if (lastKey == page.first) return index
            }
        }

        val config = RemoteConfig.getInstance(activity)
        // The install channel names the JSON field to read. The two ad-install checks come first,
        // then the stored pref_install_channel value, then the store-install check; everything
        // else falls to "default".
        val channel = if (InstallSource.isGoogleAdsInstall()) {
            "google"
        } else if (InstallSource.isFacebookInstall()) {
            "fb"
        } else {
            val installChannel = MiscPrefs.getString("pref_install_channel")
            if (!TextUtils.isEmpty(installChannel) && installChannel == "tik_tok_ads") {
                "tiktok"
            } else if (InstallSource.isGooglePlayInstall()) {
                "google"
            } else {
                "default"
            }
        }

        // defaultValues must hold a String under this key, because the cast sits outside the try.
        val defaultJson = config.defaultValues["default_task_list_key_priority_json"] as String
        val json = config.getString("default_task_list_key_priority_json", defaultJson)
        val priorityKeys: List<String> = if (json.isEmpty()) {
            emptyList()
        } else {
            // Example: {"default":["k2","k1"]} with the channel "default" gives [k2, k1]. A
            // missing channel field, a value that is not an array, or malformed JSON is reported
            // to Crashlytics and yields no keys.
            try {
                val jsonArray = JSONObject(json).get(channel) as JSONArray
                val keys = ArrayList<String>()
                for (i in 0 until jsonArray.length()) {
                    keys.add(jsonArray.getString(i))
                }
                keys
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException("getDefaultTaskListKeyPriorityList $e"))
                emptyList()
            }
        }

        // List order wins over tab order: the first key that matches any tab decides. For example,
        // keys [k2, k1] with tabs [k1, k2] return 1.
        for (key in priorityKeys) {
            taskListPageList.forEachIndexed { index, page ->
                if (key == page.first) return index
            }
        }
        return 0
    }

    fun watchRewardedAd() {
        val activity = activity ?: return
        // Each call installs a new GalleryRewardCallback in place of the current listener;
        // onDestroyView clears it by passing null.
        AdManager.getInstance().setRewardedVideoListener(activity, GalleryRewardCallback(this), false)
    }

    fun showUnlockAd() {
        val activity = activity ?: return
        // A ready unlock ad is shown. Otherwise the unlock placement is requested, and a reward
        // video and a native ad are preloaded. The unlock_new placement is requested in both
        // cases.
        if (AdHelper.isAdReady("unlock")) {
            RewardAdPresenter.show(activity, "unlock")
        } else {
            AdHelper.showAd(activity, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"))
            AdManager.getInstance().loadRewardVideo(activity,
                    AdHelper.getAdText("admob_reward_ad_enter_detail"), false)
            AdManager.getInstance().loadNativeAd(activity,
                    AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), false)
        }
        AdHelper.showAd(activity, "unlock_new", PaintingTaskListFragment.unlockNewAdLocation)
    }

    fun launchTaskJob(key: String) {
        val activity = activity ?: return
        // GlobalScope is not tied to this fragment, so the job keeps running after the fragment is
        // destroyed.
        GlobalScope.launch(Dispatchers.IO, block = TaskJobBlock(this, key, activity, null) as suspend CoroutineScope.() -> Unit)
    }

    fun scheduleGuideDialog() {
        val activity = activity ?: return
        // The guide is posted for 15 seconds later only if it should show now; the runnable checks
        // again when it fires.
        if (StartPaintGuideDialogFragment.shouldShowGuide(activity)) {
            handler.postDelayed(guideDialogRunnable, 15000L)
        }
    }

    fun scrollToTop() {
        // Does nothing until onViewCreated has set the app bar and adapter. After that, it expands
        // the bar and asks the current page, if it is a PaintingTaskListFragment, to scroll its
        // list up.
        if (!this::appBar.isInitialized || !this::pagerAdapter.isInitialized) return
        appBar.setExpanded(true)
        val item = pagerAdapter.getItem(pager.currentItem)
        (item as? PaintingTaskListFragment)?.scrollToTop()
    }

    private fun updateScrollToTopButton() {
        // The button shows whenever the app bar has moved at all. With the bar fully expanded, it
        // shows only when the current list reports it is scrolled.
        val show = if (appBarOffset != 0) {
            true
        } else {
            val item = pagerAdapter.getItem(pager.currentItem)
            val listFragment = item as? PaintingTaskListFragment
            listFragment?.isListScrolled() ?: false
        }

        if (show) {
            // The show event is logged only on the change from hidden to visible, not on every
            // offset update.
            if (ivScrollToTop.visibility != View.VISIBLE) {
                ivScrollToTop.apply {
                    visibility = View.VISIBLE
                }
                AnalyticsReporter.logEvent("ScrollToTop_Button_show",
                        Bundle().apply { putString("page", "gallery") })
            }
        } else {
            ivScrollToTop.visibility = View.GONE
        }
    }

    private fun updateFestivalEntrance() {
        // The entrance shows only while the festival is active and the bar is fully expanded. It
        // starts once per showing, and never after a dismissal. Low-memory devices get a static
        // image. Otherwise all three animations are cancelled before the wobble and image-change
        // animations restart, so a new showing always starts from scratch.
        if (XmasRewardRules.isActive()
                && appBarOffset == 0) {
            ivFestivalEntrance.apply {
                if (!isShowing && !FestivalEntranceImageView.dismissed) {
                    isShowing = true
                    visibility = View.VISIBLE
                    if (PaintingApplication.isLowMemoryDevice) {
                        showStatic()
                    } else {
                        wobbleAnim2.cancel()
                        wobbleAnim.cancel()
                        imageChangeAnim.cancel()
                        wobbleAnim.start()
                        imageChangeAnim.start()
                    }
                    AnalyticsReporter.logEvent("ChristmasBonus_Gif_onCreate")
                }
            }
        } else {
            ivFestivalEntrance.hide()
        }
    }

    fun updateTabHeight() {
        if (activity == null) return
        // A collapsed bar gives 52 dp and an expanded one 34 dp, converted to pixels with the
        // activity's density.
        val heightDp = if (appBarCollapsed) 52 else 34
        tabContainer.layoutParams.apply {
            height = DensityUtils.dpToPx(activity, heightDp)
            // Assigning layoutParams back makes the view request a layout at the new height.
            tabContainer.layoutParams = this
        }
    }

    fun openFestivalDialog(from: String) {
        val activity = activity ?: return
        // Opens the festival dialog only while the festival is active, passing from as extra_from.
        // Its color action resets the tab helper and switches to a fixed category tab; its share
        // action opens the base task-list screen.
        if (XmasRewardRules.isActive()) {
            val fm = activity.supportFragmentManager
            val dialog = XmasFestivalDialogFragment()
            dialog.isCancelable = false
            Bundle().apply {
                putString("extra_from", from)
            }.also {
                dialog.arguments = it
            }
            dialog.listener = object : XmasFestivalDialogFragment.FestivalActionListener {
                override fun onColorClick() {
                    TabListHelper.initialize()
                    selectTaskListPage("RnxNO5VAGj")
                }

                override fun onShareClick() {
                    val intent = PaintingTaskListActivity
                            .createBaseIntent(activity)
                    activity.startActivity(intent)
                }
            }
            dialog.show(fm, "festival")

            AnalyticsReporter.logEvent("ChristmasBonus_Gif_onClick")
        }
    }

    private fun openSignInDialog(from: String) {
        val activity = activity ?: return
        if (AppBuildConfig.enableSignIn) {
            val lastSignInDay = MiscPrefs.getInt(activity, "pref2020HalloweenLastSignInDayCount", 0)
            // The stored day count gates the dialog: 9 or less opens it, and 10 or more returns
            // without showing anything.
            if (lastSignInDay > 9) {
                return
            }
            val fm = activity.supportFragmentManager
            val dialog = SignInDialogFragment()
            dialog.isCancelable = false
            Bundle().apply {
                putString(SignInDialogFragment.extraFromKey, from)
            }.also {
                dialog.arguments = it
            }
            // Granted rewards update the diamond and hint view models at once, while pending
            // rewards post an animation runnable on the handler. Each grant also refreshes the
            // festival entrance.
            dialog.listener = object : SignInDialogFragment.RewardListener {
                override fun onRewardGranted(diamondReward: Int) {
                    diamondViewModel.addDiamonds(diamondReward)
                    updateFestivalEntrance()
                }

                override fun onDoubleRewardGranted(reward: Int) {
                    hintRewardViewModel.updateHintCount(reward)
                    updateFestivalEntrance()
                }

                override fun onPendingDoubleReward(diamondReward: Int) {
                    handler.post(DiamondRewardAnimRunnable(this@PaintingTaskListContainerFragment, diamondReward))
                }

                override fun onPendingReward(reward: Int) {
                    handler.post(HintRewardAnimRunnable(this@PaintingTaskListContainerFragment, reward))
                }

                override fun onClaimStarted(rewardSkin: Boolean) {
                    // With sign-in enabled, a skin dialog opens; applying saves prefSkin and
                    // re-applies the theme. The festival entrance is refreshed whether or not that
                    // dialog was shown.
                    if (AppBuildConfig.enableSignIn) {
                        ApplySkinDialogFragment.factory.newInstance(rewardSkin, false).also {
                            it.callback = object : ApplySkinDialogFragment.ApplyCallback {
                                override fun onApply(skinType: Int) {
                                    MiscPrefs.putInt(activity, "prefSkin", skinType)
                                    ThemeConfig.INSTANCE.applySkin()
                                }

                                override fun onCancel() {

                                }
                            }
                        }.show(activity.supportFragmentManager, "apply_skin")
                    }
                    updateFestivalEntrance()
                }
            }
            dialog.show(fm, "sign_in")

            AnalyticsReporter.logEvent("Halloween_CheckInGif_onClick")
        }
    }

    private fun openTaskDetail(brief: PaintingTaskBrief, taskKey: String? = null, position: Int = 0) {
        val id = brief.id
        // Ids already in AppState.tagSet are ignored; any other id starts the painting screen with
        // "banner" as the source.
        if (AppState.tagSet.contains(id)) return
        val activity = activity ?: return
        if (brief.isJigsaw) {
            PaintingTaskIntents.createIntent(activity, id, "banner")
        }
        val intent = PaintingTaskActivity.newIntent(activity,
                id, "banner")
        activity.startActivity(intent)
    }

    //================================== banner ==================================
    private fun switchBanner(index: Int, withAnim: Boolean = true) {
        // Acts only when the pager's adapter is a BannerListAdapter and index is not negative.
        val items = bannerPager.adapter
        if (items is BannerListAdapter) {
            val bannerPager = bannerPager
            if (index >= 0) {
                var position = index
                // Indices inside the real list are shifted to the copy nearest the middle of the
                // looped range, so both swipe directions have room. For example, with itemCount
                // 300 and 4 items: 300 / 4 / 2 = 37 in integer division, times 4 gives 148, so
                // index 1 becomes 149. Larger indices are used as given.
                if (position < items.bannerItems.size) {
                    // calculate center position
                    val size = items.bannerItems.size
                    position += items.itemCount / size / 2 * size
                }
                bannerPager.setCurrentItem(position, withAnim)
            }
        }
    }

    private fun refreshBannerAutoScroll() {
        // Auto-scroll needs banners enabled, the bar not collapsed and the fragment resumed; in
        // any other state both runnables are cancelled.
        if (!enableBanner || appBarCollapsed || !isResumed) {
            stopBannerAutoScroll()
            return
        }

        // next page
        val bannerSize = bannerPagerAdapter.getRealCount()
        // Several pages turn every bannerScrollIntervalMs. A single page swaps its image every
        // bannerResumeDelayMs instead. With no pages, nothing is started.
        if (bannerSize > 1) {
            if (!bannerScrollRunnable.scheduled) {
                // Removing before posting keeps at most one pending copy, even if scheduled has
                // drifted from the handler's real state.
                handler.removeCallbacks(bannerScrollRunnable)
                handler.postDelayed(bannerScrollRunnable, bannerScrollIntervalMs)
                bannerScrollRunnable.scheduled = true
            }
        } else {
            if (bannerPagerAdapter.getRealCount() > 0
                    && !bannerResumeRunnable.scheduled) {
                startBannerResumeTimer()
            }
        }
    }

    /**
     * Always re-arms: it drops any pending copy, posts a fresh one and marks it scheduled. The
     * resume runnable calls this to repeat itself.
     */
    private fun startBannerResumeTimer() {
        handler.removeCallbacks(bannerResumeRunnable)
        handler.postDelayed(bannerResumeRunnable, bannerResumeDelayMs)
        bannerResumeRunnable.scheduled = true
    }

    /**
     * Both scheduled marks must be cleared here, or refreshBannerAutoScroll would never post
     * again.
     */
    private fun stopBannerAutoScroll() {
        handler.removeCallbacks(bannerScrollRunnable)
        bannerScrollRunnable.scheduled = false
        handler.removeCallbacks(bannerResumeRunnable)
        bannerResumeRunnable.scheduled = false
    }

    private fun hideBanner() {
        bannerPager.visibility = View.GONE
        stopBannerAutoScroll()
    }

    /**
     * Moves the pager without animation for every tab whose key matches, so with duplicate keys
     * the last match wins. An unknown key leaves the page unchanged.
     */
    private fun selectTaskListPage(targetCategory: String) {
        // selects corresponding page
        taskListPageList.forEachIndexed { index, page ->
            if (page.first == targetCategory) {
                // set page
                pager.setCurrentItem(index, false)
            }
        }
    }

    private fun handlePurchase(mockPurchase: Purchase2) {
        val context = activity ?: return
        // Returns without action when the fragment is detached, the billing view model is not set
        // up, or the SKU or type is empty.
        if (!this::mBillingViewModel.isInitialized) return

        val skuData = mockPurchase.skuId
        val purchaseType = mockPurchase.type
        if (TextUtils.isEmpty(skuData) || TextUtils.isEmpty(purchaseType)) return

        val sku = skuData!!
        val type = purchaseType!!

        // Subscription SKUs are refused with a toast when already subscribed, and the three
        // unlimited-hint SKUs when hints are already unlimited; any other SKU goes straight to the
        // purchase flow.
        if (UnlimitedSkuSet.getSubscriptionSkus().contains(sku)) {
            if (mBillingViewModel.isSubscribed()) {
                ToastHelper.makeText(context, R.string.already_subscribed_message, Toast.LENGTH_SHORT).show()
                return
            }
        } else if (sku in arrayOf("29.99usd.unlimitedhints",
                        "9.99usd.unlimitedhints", "3.99usd.unlimitedhints")) {
            if (mBillingViewModel.isUnlimitedHint()) {
                ToastHelper.makeText(context, R.string.already_unlocked_message, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // launch purchase workflow
        BillingViewModel.`launchPurchase$default`(mBillingViewModel, context, sku, type, null, null, 24)
    }

    /** The store button's layout, or null when the view has none; the diamond reward flies to it. */
    fun getDiamondStoreLayout(): ConstraintLayout? = diamondStoreLayout

    /**
     * clContainer is lateinit, so calling this before onViewCreated throws.
     */
    fun getClContainer(): CoordinatorLayout = clContainer

    /** Brings the festival entrance up to date; run once the main queue is idle after creation. */
    fun showFestivalEntrance() {
        if (view != null) updateFestivalEntrance()
    }

    companion object {
        val logTag: String = PaintingTaskListContainerFragment::class.java.simpleName
        /**
         * These static source flags are read and cleared by the next onViewCreated, so only the
         * first gallery shown after a flag is set reports that source.
         */
        @JvmField
        var pendingPushSource = false
        @JvmField
        var pendingHonorSource = false
        @JvmField
        var pendingMyWorkSource = false
        /**
         * Cleared by onStart, which then opens the sign-in dialog with "setting" as the source.
         */
        @JvmField
        var pendingSettingSignIn = false

        /**
         * Static accessors for the public lateinit fields. They throw if used before the field is
         * set: onViewCreated sets tabLayout, and onCreate sets the page list.
         */
        @JvmStatic
        fun getTabLayout(fragment: PaintingTaskListContainerFragment): TabLayout = fragment.tabLayout

        @JvmStatic
        fun getTaskListPageList(fragment: PaintingTaskListContainerFragment): MutableList<Pair<String, String>> =
                fragment.taskListPageList

        /** Sets the gallery's rewarded-video listener (RewardedVideoListener). */
        @JvmStatic
        fun showRewardedVideo(fragment: PaintingTaskListContainerFragment) = fragment.watchRewardedAd()

        /**
         * Gets the unlock ads loaded (showUnlockAd's load branch) while none is ready, so that a
         * locked picture can be unlocked at once; nothing is shown from here.
         */
        @JvmStatic
        fun handleUnlockClick(fragment: PaintingTaskListContainerFragment) {
            if (!AdHelper.isAdReady("unlock")) fragment.showUnlockAd()
        }

        /**
         * 3000 ms between automatic page turns and 5000 ms between single-banner image swaps.
         */
        val bannerScrollIntervalMs = TimeUnit.SECONDS.toMillis(3L)
        val bannerResumeDelayMs = TimeUnit.SECONDS.toMillis(5L)

        // -1 until the initial page has been computed
        var initialPagePosition = -1
    }
}
