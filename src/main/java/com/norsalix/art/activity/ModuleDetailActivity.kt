/*
 * Shows one module's painting tasks in a grid and sends each tap to one of several outcomes:
 * opening the task, a diamond purchase, a promotion page, or a reward ad that unlocks it. onCreate
 * reads the launch extras that createIntent builds, picks a layout and adapter by module type, and
 * observes LiveData from several view models: the task list, unlocked tasks, diamond balance,
 * subscription state and day change. These observers share fields such as pricedTasks,
 * unlockTaskInfos and isSubscribed, and each one calls updatePriceViews or redraws the adapter, so
 * prices and buy bars stay in step. TaskClickListener handles item callbacks and replaces
 * countDownTimer whenever it starts an ad wait.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norsalix.art.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdManager
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdLoadHelper
import com.umeng.pro.ToastHelper
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.TaskDetailDialog
import com.umeng.pro.AppState
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.RewardAdLoadingDialogFragment
import com.umeng.pro.AdHelper
import com.umeng.pro.PromotionStoreDialog
import com.umeng.pro.CollectTipDialogFragment
import com.umeng.pro.AdLocationLoader
import com.umeng.pro.UiUtils
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.AdsFlags
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper
import com.umeng.pro.TaskEventCallbacks
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.Module
import com.norsalix.art.model.ModuleContentItems
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.umeng.pro.LoadStatus
import com.umeng.pro.AppActivity
import com.umeng.pro.ModuleListAdapter.DailyHolder
import com.umeng.pro.AppExecutors
import com.umeng.pro.GridSpacingItemDecoration
import com.umeng.pro.SelectionViewModel
import com.umeng.pro.DayChangeViewModel
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.UnlockTaskViewModel
import com.umeng.pro.DiamondViewModelFactory
import com.umeng.pro.UnlockedTasksViewModelFactory
import com.umeng.pro.DiamondPurchaseConfirmDialog
import com.umeng.pro.ThemeConfig
import com.umeng.pro.ModuleDetailCollectCallback
import com.umeng.pro.BillingViewModel
import com.umeng.pro.ModuleTaskListRecorder
import com.umeng.pro.CollectStatusCallback
import com.umeng.pro.ModuleTaskListRecordObserver
import com.umeng.pro.ModuleUnlockAllConfirmListener
import com.umeng.pro.DailyModuleTaskAdapter
import com.umeng.pro.ModuleTaskUnlockConfirmListener
import com.umeng.pro.Resource
import com.umeng.pro.DesignerGridAdapter
import com.umeng.pro.PaintingTaskListFragment
import com.umeng.pro.DeviceUtils
import com.umeng.pro.ModuleDetailViewModel
import com.umeng.pro.ModuleDetailViewModelFactory
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ModuleDetailActivity : AppActivity() {

    companion object {

        /**
         * Resolved from the class at runtime, so it follows a rename of the class.
         */
        @JvmField
        val TAG: String = ModuleDetailActivity::class.java.simpleName

        /**
         * Builds the launch intent for a task-backed module. The task id goes in as
         * extra_module_theme_id, which makes onCreate use it as the module id and observe the
         * paged task list instead of the module content.
         */
        @JvmStatic
        fun createIntent(
            context: Context, moduleType: Int, moduleKey: String,
            task: PaintingTaskBrief
        ) = Intent(context, ModuleDetailActivity::class.java).apply {
            putExtra("extra_module_type", moduleType)
            putExtra("extra_module_id", moduleKey)
            putExtra("extra_module_title", task.title)
            putExtra("extra_module_description", task.description)
            putExtra("extra_module_image", task.preview)
            putExtra("extra_module_theme_id", task.id)
            // The designer extras are null when task.designer is null. onCreate reads them only
            // for module type 9.
            putExtra("extra_designer_name", task.designer?.name)
            putExtra("extra_designer_image", task.designer?.avatar)
            putExtra("extra_designer_info", task.designer?.info)
            putExtra("extra_designer_url", task.socialUrl)
        }

        /**
         * Builds the launch intent for a plain module with no theme id, so onCreate falls back to
         * extra_module_id and takes the module-content branch. The description and designer extras
         * are left out and read back as null.
         */
        @JvmStatic
        fun createIntent(context: Context, module: Module) = Intent(
            context,
            ModuleDetailActivity::class.java
        ).apply {
            putExtra("extra_module_type", module.moduleType)
            putExtra("extra_module_id", module.id)
            putExtra("extra_module_title", module.title)
            putExtra("extra_module_image", module.moduleImage)
        }

        /**
         * In Kotlin a member wins over an extension, so this.paintingTaskAdapter resolves to the
         * private field and the getter does not call itself.
         */
        @JvmStatic val ModuleDetailActivity.paintingTaskAdapter
            get() = this.paintingTaskAdapter

        /**
         * The inverse of AdsFlags.enabled, the same flag that gates the qd1.d.a call in onCreate.
         */
        @JvmStatic val ModuleDetailActivity.isAdsEnabled get() = !AdsFlags.enabled

        /**
         * Exposes the private collectAnimationView through the receiver.
         */
        @JvmStatic val ModuleDetailActivity.collectAnimation get() = this.collectAnimationView

        /** The same two accessors for callers outside this class (the countdowns, DelayedHideRunnable). */
        @JvmStatic @JvmName("collectAnimationOf")
        fun getCollectAnimation(activity: ModuleDetailActivity) = activity.collectAnimationView

        /**
         * Forwards to the setLoadingAdVisible extension below. Once compiled, that extension has
         * the same JVM name and parameter types, and getCollectAnimation likewise matches the
         * collectAnimation getter, so the JvmName annotations keep the signatures apart.
         */
        @JvmStatic @JvmName("setLoadingAdVisibleOf")
        fun setLoadingAdVisible(activity: ModuleDetailActivity, visible: Boolean) =
            activity.setLoadingAdVisible(visible)

        /**
         * Alias that the day-change observer in onCreate uses to rerun loadData.
         */
        @JvmStatic fun ModuleDetailActivity.reloadData() = loadData()

        /**
         * This is the only state that leaves the swipe layout enabled, because showContentState
         * disables it. Clearing isRefreshing ends a refresh that onRefresh started.
         */
        @JvmStatic fun ModuleDetailActivity.showEmptyState() {
            rvTaskList.visibility = View.GONE
            loadingView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            swipeLayout.isRefreshing = false
            swipeLayout.isEnabled = true
            isRefreshing = false
        }

        /**
         * The full-screen ProgressBar shows only when a swipe did not start the load, so a
         * pull-to-refresh shows just the swipe spinner. The swipe state stays as it is until the
         * result arrives.
         */
        @JvmStatic fun ModuleDetailActivity.showLoadingState() {
            rvTaskList.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            if (!isRefreshing) {
                loadingView.visibility = View.VISIBLE
            }
        }

        /**
         * Each show*Unlock method turns this overlay on when no ad is ready yet.
         */
        @JvmStatic fun ModuleDetailActivity.setLoadingAdVisible(visible: Boolean) {
            loadingAdView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Once items are shown the swipe layout is disabled, so pull-to-refresh can be reached
         * only from the empty state.
         */
        @JvmStatic fun ModuleDetailActivity.showContentState() {
            rvTaskList.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            emptyView.visibility = View.GONE
            swipeLayout.isRefreshing = false
            swipeLayout.isEnabled = false
            isRefreshing = false
        }

        /**
         * Sums the diamond prices of tasks that are not in unlockTaskInfos and drives the buy
         * bars. Example: pricedTasks (a,10),(b,7) with b unlocked gives a total of 10, a
         * subscriber price of 5 and a struck-through original of 10. A total of 7 gives 3, because
         * integer division drops the half.
         */
        @JvmStatic fun ModuleDetailActivity.updatePriceViews() {
            var total = 0
            pricedTasks.forEach { (id, price) ->
                val unlocked = unlockTaskInfos.any { it.id == id }
                if (!unlocked) total += price
            }
            totalDiamondPrice = total
            // With nothing left to pay, both bars are hidden whatever the module type. Otherwise
            // subscription picks one bar, for any module type, and this overrides what the
            // subscription observer in onCreate set until that observer fires again.
            if (total > 0) {
                tvSubscribePrice.text = (total / 2).toString()
                tvSubscribeOriginalPrice.text = getString(R.string.diamond_original_price, total)
                tvNonSubscribePrice.text = total.toString()
                tvNonSubscribePremiumPrice.text = (total / 2).toString()
                clBuySubscribe.visibility = if (isSubscribed) View.VISIBLE else View.GONE
                clBuyNonSubscribe.visibility = if (isSubscribed) View.GONE else View.VISIBLE
            } else {
                clBuySubscribe.visibility = View.GONE
                clBuyNonSubscribe.visibility = View.GONE
            }
        }

        @JvmStatic fun ModuleDetailActivity.showDiamondConfirm(price: Int) {
            // Both confirm dialogs share the "diamond_confirm" tag; only the callback differs (ModuleUnlockAllConfirmListener
            // here, ModuleTaskUnlockConfirmListener with the task).
            DiamondPurchaseConfirmDialog.newInstance(price).apply {
                listener = ModuleUnlockAllConfirmListener(this@showDiamondConfirm, price)
            }.show(this@showDiamondConfirm.supportFragmentManager, "diamond_confirm")
        }

        /**
         * Both tap handlers call this with the price already halved for subscribers, so the dialog
         * and its listener get the amount to charge.
         */
        @JvmStatic fun ModuleDetailActivity.showDiamondConfirmForTask(
            price: Int,
            brief: PaintingTaskBrief
        ) {
            DiamondPurchaseConfirmDialog.newInstance(price).apply {
                listener = ModuleTaskUnlockConfirmListener(this@showDiamondConfirmForTask, price, brief)
            }.show(this@showDiamondConfirmForTask.supportFragmentManager, "diamond_confirm")
        }

    }

    /**
     * Task waiting for an activity result. onActivityResult opens it on RESULT_OK for request code
     * 2001 or 104.
     */
    var pendingTask: PaintingTaskBrief? = null
    var unlockTaskInfos: List<UnlockTaskInfo> = emptyList()
    /**
     * Ids and prices of the tasks whose diamondPrice is above zero. Each successful paged-list
     * load rebuilds it, and updatePriceViews reads it.
     */
    var pricedTasks: MutableList<Pair<String, Int>> = mutableListOf()
    /**
     * Set by the billing observer. When true, the tap handlers charge half the diamond price and
     * the adapter gets isHalfPrice.
     */
    private var isSubscribed: Boolean = false
    @JvmField
    var pendingTaskOnLoad: PaintingTaskBrief? = null
    /**
     * Last total from updatePriceViews: unlocked tasks are excluded and no halving is applied.
     */
    var totalDiamondPrice: Int = 0
    /**
     * Limits the automatic reload on an empty result to once per activity instance.
     */
    private var hasAutoRefreshed: Boolean = false
    /**
     * True from a swipe refresh until the next empty or content state.
     */
    private var isRefreshing: Boolean = false

    private lateinit var clContainer: ViewGroup
    private lateinit var tvTitle: AppCompatTextView
    /**
     * findViewById returns null when the chosen layout lacks the id. These views are therefore
     * nullable and used only through ?.
     */
    private var titleDivider: View? = null
    private var tvSubtitle: AppCompatTextView? = null
    private var tvDescription: AppCompatTextView? = null
    private lateinit var ivBack: AppCompatImageView
    private var ivCover: AppCompatImageView? = null
    private var ivTitleBackground: AppCompatImageView? = null
    private var ivDesignerAvatar: AppCompatImageView? = null
    private var tvDesignerName: AppCompatTextView? = null
    private var tvDesignerInfo: AppCompatTextView? = null
    private var clDesignerUrl: ConstraintLayout? = null
    private lateinit var rvTaskList: RecyclerView
    private lateinit var emptyView: View
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var loadingAdView: LoadingView
    /**
     * Typed as TaskEventCallbacks, though onCreate may store a DailyModuleTaskAdapter or a
     * DesignerGridAdapter here. Every use goes through this type.
     */
    private lateinit var paintingTaskAdapter: TaskEventCallbacks
    private lateinit var collectAnimationView: ItemClickCollectView
    private lateinit var model: ModuleDetailViewModel
    private lateinit var taskViewModel: UnlockTaskViewModel
    var diamondViewModel: DiamondViewModel? = null
    private lateinit var clDiamondContainer: ConstraintLayout
    private lateinit var tvDiamondCount: AppCompatTextView
    private lateinit var collectSetViewModel: SelectionViewModel
    private lateinit var subscriptionViewModel: BillingViewModel
    private lateinit var countdownViewModel: DayChangeViewModel
    private lateinit var loadingView: ProgressBar
    /**
     * Copy of collectSetViewModel.selectedTags. openTask and showTaskDetailDialog skip any task
     * whose id is in it.
     */
    private val collectedIds = LinkedHashSet<String>()
    private val adapterListener = TaskClickListener(this)
    /**
     * Holds what resource.isError() returned on the last finished load. onResume reloads while it
     * is true.
     */
    private var hasMore = false
    /**
     * True between onResume and onPause.
     */
    private var isResumed = false
    /**
     * The single ad-wait timer. Every start cancels the previous timer first, and onDestroy
     * cancels the last one.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var clBuySubscribe: ConstraintLayout
    private lateinit var clBuyNonSubscribe: ConstraintLayout
    private lateinit var clBuyNonSubscribeGetPremium: ConstraintLayout
    private lateinit var clBuyNonSubscribeBuy: ConstraintLayout
    lateinit var tvSubscribePrice: AppCompatTextView
    private lateinit var tvSubscribeOriginalPrice: AppCompatTextView
    private lateinit var tvNonSubscribePrice: AppCompatTextView
    private lateinit var tvNonSubscribePremiumPrice: AppCompatTextView

    /**
     * Both request codes take the same path, and only RESULT_OK counts. pendingTask is cleared
     * before openTask so a later result cannot reopen the same task. With no pending task, nothing
     * happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2001 -> {
                    pendingTask?.let {
                        pendingTask = null
                        openTask(it)
                    }
                }
                104 -> {
                    pendingTask?.let {
                        pendingTask = null
                        openTask(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type reads as -1, which matches none of the special cases below.
        val moduleType = intent.getIntExtra("extra_module_type", -1)
        // The theme id wins over the module id, and if the chosen extra is missing the view model
        // gets an empty string. Example: an intent from the task-based createIntent yields task.id
        // here.
        val moduleId = (if (intent.hasExtra("extra_module_theme_id"))
            intent.getStringExtra("extra_module_theme_id")
        else
            intent.getStringExtra("extra_module_id")) ?: ""
        val moduleTitle = intent.getStringExtra("extra_module_title")
        val moduleDescription = intent.getStringExtra("extra_module_description")
        val moduleImage = intent.getStringExtra("extra_module_image")
        val themeId = intent.getStringExtra("extra_module_theme_id")

        // Types 4 and 9 have their own layouts. Every other value, including the -1 default, uses
        // the generic one.
        val layoutId = when (moduleType) {
            4 -> R.layout.activity_module_daily_detail
            9 -> R.layout.activity_module_detail_designer
            else -> R.layout.activity_module_detail
        }
        setContentView(layoutId)
        clContainer = findViewById(R.id.cl_container)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = moduleTitle
        titleDivider = findViewById(R.id.title_divider)

        tvSubtitle = findViewById(R.id.tv_subtitle)
        tvDescription = findViewById(R.id.tv_description)
        tvDescription?.text = moduleDescription

        ivCover = findViewById(R.id.iv_cover)
        // Glide loads the cover only when the layout has a cover view.
        ivCover?.let { Glide.with(this).load(moduleImage).into(it) }
        ivTitleBackground = findViewById(R.id.iv_title_background)

        ivDesignerAvatar = findViewById(R.id.iv_designer_avatar)
        tvDesignerName = findViewById(R.id.tv_designer_name)
        tvDesignerInfo = findViewById(R.id.tv_designer_info)
        clDesignerUrl = findViewById(R.id.cl_designer_url)

        // The designer header is filled only for type 9. The link row is hidden when the URL is
        // null or empty, and a URL that no app can open shows a toast instead of throwing
        // ActivityNotFoundException.
        if (moduleType == 9) {
            ivDesignerAvatar?.let {
                val avatarUrl = intent.getStringExtra("extra_designer_image")
                // Glide's fallback shows img_account when the avatar URL is null.
                Glide.with(this).load(avatarUrl)
                    .fallback(R.drawable.img_account).into(it)
            }
            tvDesignerName?.text = intent.getStringExtra("extra_designer_name")
            tvDesignerInfo?.text = intent.getStringExtra("extra_designer_info")
            val designerUrl = intent.getStringExtra("extra_designer_url")
            clDesignerUrl?.visibility =
                if (designerUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            clDesignerUrl?.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(designerUrl))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.makeText(
                        this@ModuleDetailActivity, R.string.toast_no_app_for_openning_url,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        rvTaskList = findViewById(R.id.task_list)
        // Type 5 gets adapter mode 1 and all other types get 0. Only the generic adapter receives
        // this value.
        val adapterMode = if (moduleType == 5) 1 else 0
        // Four columns only for type 4 when DeviceUtils.j holds; every other case uses two.
        val spanCnt = if (DeviceUtils.isTablet(this) && moduleType == 4) 4 else 2
        // Types 4 and 9 get their own adapters, and the designer adapter gets the same designer
        // extras as the header. Whichever adapter is built receives adapterListener.
        paintingTaskAdapter = when (moduleType) {
            4 -> {
                DailyModuleTaskAdapter(this, spanCnt)
            }
            9 -> {
                val avatarUrl = intent.getStringExtra("extra_designer_image")
                val name = intent.getStringExtra("extra_designer_name")
                val info = intent.getStringExtra("extra_designer_info")
                val url = intent.getStringExtra("extra_designer_url")
                DesignerGridAdapter(
                    this, spanCnt, avatarUrl,
                    name, info, url
                )
            }
            else -> {
                TaskEventCallbacks(
                    this, false, true, false,
                    true, 0, false, adapterMode,
                    false, null, false
                )
            }
        }.apply { listener = adapterListener }
        var gbm = GridLayoutManager(this, spanCnt)
        gbm.orientation = GridLayoutManager.VERTICAL
        // Only type 4 makes item 0 span the full row: 4 columns on a tablet, otherwise 2. Every
        // other item takes one column.
        gbm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (moduleType == 4) {
                    if (position == 0) return spanCnt
                }
                return 1
            }
        })
        rvTaskList.layoutManager = gbm
        rvTaskList.adapter = paintingTaskAdapter
        val dimension = resources.getDimensionPixelSize(R.dimen.task_list_horizontal_spacing)
        // The decoration gets the same span count as the layout manager, so the column spacing
        // lines up.
        rvTaskList.addItemDecoration(GridSpacingItemDecoration(spanCnt, 0, dimension))
        // When scrolling stops, the adapter refreshes video previews for the completely visible
        // range. Both positions are checked against NO_POSITION because no item may be fully
        // visible, for example when a single item is taller than the list.
        rvTaskList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = rvTaskList.layoutManager as GridLayoutManager
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                        val adapter = rvTaskList.adapter as? TaskEventCallbacks
                        adapter?.refreshVideoPreviews(firstVisible, lastVisible)
                    }
                }
            }
        })

        // The factory receives the resolved moduleId and type. ViewModelProviders.of(this) scopes
        // the view model to this activity, so it survives configuration changes.
        model = ViewModelProviders.of(
            this,
            ModuleDetailViewModelFactory(application, moduleId, moduleType)
        ).get(ModuleDetailViewModel::class.java)
        // A non-empty theme id selects the LiveData held in model.e; otherwise model.c() is
        // observed. loadData applies the same test, so reloads stay on the branch chosen here.
        if (!TextUtils.isEmpty(themeId)) {
            (model.e.value as MutableLiveData<Resource<*>>).observe(this, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>?) {
                    // A null resource or null status is ignored.
                    val status = resource?.status ?: return
                    if (status == LoadStatus.LOADING) {
                        showLoadingState()
                    } else {
                        if (status == LoadStatus.SUCCESS) {
                            val pagedList = resource.data as PagedList<PaintingTaskBrief>?
                            if (pagedList != null) {
                                // ModuleDetailCollectCallback receives the paged list. The task
                                // ids are then recorded on the io scheduler and the completion is
                                // observed on the main thread.
                                AppExecutors.loadCollectedIdsAsync(1, ModuleDetailCollectCallback(pagedList, this@ModuleDetailActivity))
                                val taskIds = pagedList.map { it.id }
                                Completable.create(ModuleTaskListRecorder(moduleId, taskIds)).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ModuleTaskListRecordObserver())
                                // pricedTasks is cleared first so that tasks missing from a new
                                // load stop counting toward the total.
                                pricedTasks.clear()
                                for (task in pagedList) {
                                    if (task.diamondPrice > 0)
                                        pricedTasks.add(task.id to task.diamondPrice)
                                }
                                updatePriceViews()
                            }
                        }
                        // Every non-loading status reaches this point, errors included. The empty
                        // check reads the adapter's current itemCount, not the size of the data in
                        // this resource.
                        hasMore = resource.isError()
                        if (paintingTaskAdapter.itemCount == 0) {
                            showEmptyState()
                            // An empty result triggers one automatic loadData per activity. Later
                            // empty results only show the empty view and leave refreshing to the
                            // swipe.
                            if (!hasAutoRefreshed) {
                                loadData()
                                hasAutoRefreshed = true
                                AnalyticsReporter.logEvent("NoData_AutoRefresh_onCreate")
                            }
                        } else {
                            showContentState()
                        }
                    }
                }
            })
        } else {
            model.c().observe(this, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>?) {
                    val status = resource?.status ?: return
                    if (status == LoadStatus.LOADING) {
                        showLoadingState()
                    } else {
                        if (status == LoadStatus.SUCCESS) {
                            val data = resource.data as ModuleContentItems?
                            val items = data?.items
                            if (items != null) {
                                // This branch hands the module items to CollectStatusCallback and
                                // leaves pricedTasks untouched before updatePriceViews runs.
                                AppExecutors.loadCollectedIdsAsync(1, CollectStatusCallback(this@ModuleDetailActivity, items))
                                updatePriceViews()
                                tvSubtitle?.text = DailyHolder.getTodayDate()
                            }
                        }
                        hasMore = resource.isError()
                        if (paintingTaskAdapter.itemCount == 0) {
                            showEmptyState()
                            if (!hasAutoRefreshed) {
                                loadData()
                                hasAutoRefreshed = true
                                AnalyticsReporter.logEvent("NoData_AutoRefresh_onCreate")
                            }
                        } else {
                            showContentState()
                        }
                    }
                }
            })
        }
        // Each new unlocked-task list refreshes the prices and the adapter, then opens and clears
        // pendingTaskOnLoad if it is set.
        taskViewModel = ViewModelProviders.of(
            this, UnlockedTasksViewModelFactory(application)
        ).get(UnlockTaskViewModel::class.java)
        (taskViewModel.d.value as LiveData<List<UnlockTaskInfo>>).observe(this, Observer { infos ->
            unlockTaskInfos = infos
            updatePriceViews()
            paintingTaskAdapter.unlockTaskInfos = unlockTaskInfos
            paintingTaskAdapter.notifyDataSetChanged()
            // openTask runs before the field is cleared. openTask still returns early for an id in
            // collectedIds, and in that case the pending task is dropped.
            if (pendingTaskOnLoad != null) {
                openTask(pendingTaskOnLoad!!)
                pendingTaskOnLoad = null
            }
        })
        clDiamondContainer = findViewById(R.id.cl_diamond_add_container)
        tvDiamondCount = findViewById(R.id.tv_diamond_count)
        diamondViewModel = ViewModelProvider(
            this,
            DiamondViewModelFactory(application)
        ).get(DiamondViewModel::class.java)
        // The diamond balance is shown only when AppBuildConfig.iabDiamond is on and the module type
        // is 6, 9 or 10.
        if (AppBuildConfig.iabDiamond && (moduleType == 6 || moduleType == 9 || moduleType == 10)) {
            clDiamondContainer.visibility = View.VISIBLE
            // Each clickable view gets a ModuleDetailClickListener with its own code: 0 back, 1
            // subscribe bar, 2 get premium, 3 buy, 4 diamond container.
            clDiamondContainer.setOnClickListener(ModuleDetailClickListener(4, this))
            diamondViewModel?.diamondCount?.observe(this, Observer { count ->
                tvDiamondCount.text = count.toString()
            })
        } else {
            clDiamondContainer.visibility = View.GONE
        }
        collectSetViewModel = ViewModelProviders.of(this).get(SelectionViewModel::class.java)
        // The whole set is replaced on each emission, so ids removed from selectedTags are dropped
        // here too.
        collectSetViewModel.selectedTags.observe(this, Observer { selectedIds ->
            collectedIds.clear()
            collectedIds.addAll(selectedIds)
        })
        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener(ModuleDetailClickListener(0, this))
        loadingView = findViewById(R.id.loading)
        emptyView = findViewById(R.id.empty)
        loadingAdView = findViewById(R.id.loading_ad)
        // The same AdsFlags.enabled flag also gates the reward-ad path in both tap handlers.
        if (AdsFlags.enabled) {
            AdHelper.showAd(
                this,
                "unlock_new",
                PaintingTaskListFragment.unlockNewAdLocation
            )
        }
        collectAnimationView = findViewById(R.id.collect_view)
        swipeLayout = findViewById(R.id.refresh_layout)
        // isRefreshing is set before loadData so that showLoadingState does not show the
        // ProgressBar over the swipe spinner.
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                isRefreshing = true
                loadData()
                AnalyticsReporter.logEvent("NoData_Refresh_onCreate")
            }
        })
        swipeLayout.setColorSchemeColors(resources.getColor(R.color.refresh_scheme))
        clBuySubscribe = findViewById(R.id.cl_buy_subscribe)
        clBuySubscribe.setOnClickListener(ModuleDetailClickListener(1, this))
        tvSubscribePrice = clBuySubscribe.findViewById(R.id.tv_price)
        tvSubscribeOriginalPrice = clBuySubscribe.findViewById(R.id.tv_original_price)
        // OR-ing in the flag keeps the paint's other flags and strikes through the original price.
        tvSubscribeOriginalPrice.paint.flags = tvSubscribeOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        clBuyNonSubscribe = findViewById(R.id.cl_buy_non_subscribe)
        clBuyNonSubscribeGetPremium = findViewById(R.id.cl_non_subscribe_get_premium)
        clBuyNonSubscribeGetPremium.setOnClickListener(ModuleDetailClickListener(2, this))
        clBuyNonSubscribeBuy = findViewById(R.id.cl_non_subscribe_buy)
        clBuyNonSubscribeBuy.setOnClickListener(ModuleDetailClickListener(3, this))
        tvNonSubscribePremiumPrice =
            clBuyNonSubscribeGetPremium.findViewById(R.id.tv_premium_price)
        tvNonSubscribePrice = clBuyNonSubscribeBuy.findViewById(R.id.tv_price)
        subscriptionViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // Only type 6 shows a buy bar here, chosen by subscription state. The adapter then gets
        // isHalfPrice and is redrawn, so item prices follow.
        subscriptionViewModel.subscribedLiveData.observe(this, Observer { subscribed ->
            isSubscribed = subscribed
            if (moduleType == 6) {
                clBuySubscribe.visibility = if (subscribed) View.VISIBLE else View.GONE
                clBuyNonSubscribe.visibility = if (subscribed) View.GONE else View.VISIBLE
            } else {
                clBuySubscribe.visibility = View.GONE
                clBuyNonSubscribe.visibility = View.GONE
            }
            paintingTaskAdapter.isHalfPrice = isSubscribed
            paintingTaskAdapter.notifyDataSetChanged()
        })
        countdownViewModel = ViewModelProvider(this).get(DayChangeViewModel::class.java)
        // Each emission from the day-change view model reloads the list.
        countdownViewModel.c().observe(this, Observer {
            reloadData()
        })
        // When ThemeConfig.a is set, the backgrounds and text colours are mapped through ThemeConfig.b.a. Type 9
        // gets a different title background.
        if (ThemeConfig.themeEnabled) {
            clContainer.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.module_fragment_bg))
            tvTitle.setTextColor(ContextCompat.getColor(this, ThemeConfig.INSTANCE.resolve(R.color.module_detail_title)))
            titleDivider?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    ThemeConfig.INSTANCE.resolve(R.color.module_detail_title)
                )
            )
            tvSubtitle?.setTextColor(ContextCompat.getColor(this, ThemeConfig.INSTANCE.resolve(R.color.module_detail_title)))
            ivTitleBackground?.setBackgroundResource(
                ThemeConfig.INSTANCE.resolve(
                    if (moduleType == 9) R.drawable.img_module_designer_detail_banner_mask
                    else R.drawable.img_module_detail_banner_mask
                )
            )
            tvDesignerName?.setTextColor(
                ContextCompat.getColor(
                    this,
                    ThemeConfig.INSTANCE.resolve(R.color.module_designer_name)
                )
            )
            tvDesignerInfo?.setTextColor(
                ContextCompat.getColor(
                    this,
                    ThemeConfig.INSTANCE.resolve(R.color.module_designer_info)
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any ad-wait countdown so it cannot tick or finish after the activity is destroyed.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // When the last finished load's resource reported an error, the load is retried each time
        // the activity resumes.
        if (hasMore) {
            loadData()
        }
    }

    /**
     * A task whose id is in collectedIds is never opened from here. Otherwise model.a receives the
     * task id, and then PaintingTaskActivity starts with the source tag module_detail.
     */
    fun openTask(task: PaintingTaskBrief) {
        if (collectedIds.contains(task.id)) {
            return
        }
        model.a(task.id)
        val intent = PaintingTaskActivity.newIntent(
            this, task.id,
            "module_detail"
        )
        startActivity(intent)
    }

    /**
     * Passes model.a true when the theme-id extra is non-empty, the same test onCreate used to
     * choose which LiveData to observe.
     */
    fun loadData() {
        val themeId = intent.getStringExtra("extra_module_theme_id")
        model.a(!TextUtils.isEmpty(themeId))
    }


    /**
     * Item callbacks for the adapter. The activity builds this once as adapterListener in a field
     * initializer and attaches it to whichever adapter onCreate creates. As an inner class it
     * reads and writes activity fields such as unlockTaskInfos and countDownTimer directly.
     */
    inner class TaskClickListener(val activity: ModuleDetailActivity) : TaskEventCallbacks.TaskCallback {

        // 等待广告加载的超时时间
        val timeoutMs: Long = 7000L

        /**
         * The tip dialog and its pref flag are set together, and then the pref change is synced,
         * so the tip never shows on a second collect. model.a gets the task id only when isVisible
         * is true.
         */
        override fun onTaskCollected(task: PaintingTaskBrief, isVisible: Boolean) {
            // 首次时显示"收藏"引导弹窗（仅一次）
            if (!MiscPrefs.getBoolean("prefHashShowCollect", false)) {
                CollectTipDialogFragment.newInstance().show(supportFragmentManager, "collect")
                MiscPrefs.putBoolean("prefHashShowCollect", true)
                CloudSaveManager.syncFromActivityType(this@ModuleDetailActivity, "type_shared_preference")
            }
            if (isVisible) {
                model.a(task.id)
            }
        }

        /**
         * Checks run in this order: finished tasks show details, diamond-priced tasks go through
         * unlock or purchase, then the ad gate applies, and anything else opens directly. The
         * analytics below run after every branch.
         */
        override fun onTaskClick(task: PaintingTaskBrief) {
            if (task.executeStatus == ExecuteStatus.Done) {
                showTaskDetailDialog(task.id)
            } else if (task.diamondPrice > 0) {
                // 钻石任务：已解锁则直接打开，否则检查钻石余额
                val taskId = task.id
                // A task that is already unlocked opens at no cost. unlockTaskInfos comes from the
                // unlock observer in onCreate.
                val alreadyUnlocked = unlockTaskInfos.any { it.id == taskId }
                if (alreadyUnlocked) {
                    openTask(task)
                } else {
                    // Subscribers pay half, rounded down, so a price of 9 becomes 4. A missing
                    // view model or balance counts as not enough, and a balance exactly equal to
                    // the price is enough.
                    val effectivePrice = if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                    val viewModel = diamondViewModel
                    if (viewModel != null && (viewModel.diamondCount.value ?: 0) >= effectivePrice) {
                        showDiamondConfirmForTask(effectivePrice, task)
                    } else {
                        // The store dialog opens only when PromotionStoreDialog.isIabDiamondEnabled allows it. The not-enough-diamond
                        // toast shows in every case.
                        if (PromotionStoreDialog.isIabDiamondEnabled(this@ModuleDetailActivity)) {
                            PromotionStoreDialog.newInstance("purchase")
                                .show(supportFragmentManager, "promotion_store_dialog")
                        }
                        ToastHelper.makeText(this@ModuleDetailActivity, R.string.not_enough_diamond, Toast.LENGTH_LONG).show()
                    }
                }
            } else if (AdsFlags.enabled && !wasAdShownForTask(task.id)) {
                // sub_script 为 6 的卡片：打开促销页
                if (task.sub_script == 6 && !isAdsEnabled
                    && !AppBuildConfig.disableIAB) {
                    // Inside this branch AdsFlags.enabled is true. With the flag unchanged,
                    // !isAdsEnabled also holds, so the promotion opens whenever sub_script is 6
                    // and disableIAB is false. The task itself is not opened.
                    val intent = ChristmasPromotionActivity.Companion.createIntent(
                        this@ModuleDetailActivity,
                        true, false, "4.99usd.week", false, null, "vip"
                    )
                    startActivity(intent)
                } else if (!AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, this@ModuleDetailActivity)) {
                    // 远程配置未开启广告——直接打开卡片
                    openTask(task)
                } else if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                    // The task is recorded for unlock before the dialog or ad appears.
                    markTaskForUnlock(task.id)
                    val dialog = RewardAdLoadingDialogFragment.newInstance("unlock_pics")
                    dialog.setRewardListener(UnlockDialogListener(this, task, supportFragmentManager))
                    dialog.show(supportFragmentManager, "watch_ad_to_unlock")
                } else {
                    // 不弹窗，直接展示激励广告
                    markTaskForUnlock(task.id)
                    // The ad source depends on AdHelper.isMaxSource("unlock"). The other source is the AdMob
                    // reward video.
                    if (AdHelper.isMaxSource("unlock")) {
                        showRewardAdUnlock(this@ModuleDetailActivity, task)
                    } else {
                        showRewardVideoUnlock(this@ModuleDetailActivity, task)
                    }
                }
            } else {
                openTask(task)
            }

            // 记录点击事件
            val cardId = task.id
            // moduleName logs extra_module_id as passed, not the theme-first id that onCreate gave
            // the view model, so it is null for intents that lack that extra.
            val moduleId = intent.getStringExtra("extra_module_id")
            val themeId = intent.getStringExtra("extra_module_theme_id")
            val eventParams = Bundle()
            eventParams.putString("cardName", cardId)
            eventParams.putString("moduleName", moduleId)
            eventParams.putString("themeName", themeId)
            AnalyticsReporter.logEvent("Explorer_Image_onClick", eventParams)
            AnalyticsReporter.logEvent("Image_onClick", EventHelper.bundleOf("from", "module"))
            AnalyticsReporter.increaseClickCount(cardId)
        }

        /**
         * Looks the id up in the same preference set that markAdShownForTask writes.
         */
        fun wasAdShownForTask(taskId: String): Boolean {
            if (!AppBuildConfig.enterAdOncePerTask) {
                return false
            }
            // When AppBuildConfig.enterAdOncePerTask is false this always returns false, so the ad gate applies on every tap.
            // The stored value must be a HashSet or the cast throws.
            return (MiscPrefs.getStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd") as HashSet<String>).contains(taskId)
        }

        /**
         * A completed task shows a dialog that cannot be dismissed with back or an outside touch.
         */
        fun showTaskDetailDialog(taskIndex: String) {
            // 已收藏的任务不再弹出详情
            if (collectedIds.contains(taskIndex)) {
                return
            }
            val detailFragment = TaskDetailDialog.newInstance(taskIndex)
            detailFragment.isCancelable = false
            detailFragment.show(supportFragmentManager, "task_detail_dialog")
        }

        fun markAdShownForTask(taskId: String, showAds: Boolean) {
            // The record is skipped only when AppBuildConfig.enterAdOncePerTask and showAds are both false. Either flag alone
            // is enough to record the id.
            if (!AppBuildConfig.enterAdOncePerTask && !showAds) {
                return
            }
            // Adds the id to the set read from preferences, writes that set back under the same
            // key, then syncs preferences.
            val shownTaskIds = MiscPrefs.getStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd")
            (shownTaskIds as HashSet<String>).add(taskId)
            MiscPrefs.putStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd", shownTaskIds)
            CloudSaveManager.syncFromActivityType(this@ModuleDetailActivity, "type_shared_preference")
        }

        override fun onItemsLoaded() {
        }

        /**
         * If an ad is available for the loaded locations, it is loaded and shown at once.
         * Otherwise AdHelper.showAd is called and the loading overlay appears. A
         * RewardVideoCountdown built with timeoutMs and a tenth of it (7000 and 700 ms) replaces
         * any running timer. rewardEarned is a mutable box shared with the callback.
         */
        fun showLocationAdUnlock(activity: Activity, item: PaintingTaskBrief) {
            // 按 ad_location_unlock 配置加载激励广告
            val locations = AdLocationLoader.loadLocations("ad_location_unlock")
            val rewardEarned = Ref.BooleanRef()
            val callback = PangleRewardCallback(this, activity, locations, rewardEarned, item)
            if (AdHelper.hasAvailableAd(activity, locations)) {
                AdHelper.loadAndShowAd(activity, "unlock", locations, false, 0, callback)
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
            } else {
                AdHelper.showAd(activity, "unlock", locations)
                countDownTimer?.cancel()
                countDownTimer = RewardVideoCountdown(this, activity, locations, callback, timeoutMs, timeoutMs / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }

        /**
         * The listener is registered before checking whether a video is loaded, so it is in place
         * on both paths. Without a loaded video, reward and native ads are requested, and
         * FullScreenAdCountdown gets the same 7000 and 700 ms values.
         */
        fun showRewardVideoUnlock(activity: Activity, item: PaintingTaskBrief) {
            val rewardEarned = Ref.BooleanRef()
            AdManager.getInstance().setRewardedVideoListener(activity, AdmobRewardVideoListener(this, activity, rewardEarned, item), false)
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.showRewardVideo(activity, "unlock", false)
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
            } else {
                AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false)
                AdManager.getInstance().loadNativeAd(activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), false)
                countDownTimer?.cancel()
                countDownTimer = FullScreenAdCountdown(this, activity, item, timeoutMs, timeoutMs / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }

        /**
         * Sizes the animation view to 52 dp, using layout params that match its parent's type. Its
         * top-left corner lands at v and layoutWidth each shifted by the 13 dp offset minus the
         * radius, so the second argument sets y. Example at density 2: size 104 px, radius 52,
         * offset 26, so x = v - 26. The animation restarts from a cancel, and the view hides after
         * 500 ms.
         */
        override fun onCollectAnimation(v: Float, layoutWidth: Float) {
            val collectAnimationSize = UiUtils.dpToPx(52f).toInt()
            val layoutParams = collectAnimationView.parent.run {
                when (this) {
                    is ConstraintLayout -> ConstraintLayout.LayoutParams(collectAnimationSize, collectAnimationSize)
                    is CoordinatorLayout -> CoordinatorLayout.LayoutParams(collectAnimationSize, collectAnimationSize)
                    else -> ViewGroup.LayoutParams(collectAnimationSize, collectAnimationSize)
                }
            }
            collectAnimationView.layoutParams = layoutParams
            val collectAnimationRadius = (collectAnimationSize / 2).toFloat()
            collectAnimationView.x = v - collectAnimationRadius + UiUtils.dpToPx(13f).toInt()
            collectAnimationView.y = layoutWidth - collectAnimationRadius + UiUtils.dpToPx(13f).toInt()
            collectAnimationView.visibility = View.VISIBLE
            collectAnimationView.cancelAnimation()
            collectAnimationView.playAnimation()
            Handler().postDelayed({
                collectAnimationView.visibility = View.GONE
            }, 500L)
        }

        /**
         * Follows the same decision tree as onTaskClick, with the ad gate written as its negation.
         * The only difference is that the dialog path uses UnlockDialogFallbackListener instead of
         * UnlockDialogListener, and the same analytics are logged.
         */
        override fun onTaskLongClick(task: PaintingTaskBrief) {
            // 已完成的卡片弹出详情
            if (task.executeStatus == ExecuteStatus.Done) {
                showTaskDetailDialog(task.id)
            } else if (task.diamondPrice > 0) {
                // 钻石任务的点击处理：先检查是否已解锁
                val taskIndex = task.id
                val alreadyUnlocked = unlockTaskInfos.any { it.id == taskIndex }

                if (alreadyUnlocked) {
                    // 已解锁，直接打开
                    openTask(task)
                } else {
                    // 检查钻石余额并显示确认弹窗
                    val effectivePrice = if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                    val viewModel = diamondViewModel
                    if (viewModel != null && (viewModel.diamondCount.value ?: 0) >= effectivePrice) {
                        showDiamondConfirmForTask(effectivePrice, task)
                    } else {
                        // 钻石不足，显示不足提示
                        if (PromotionStoreDialog.isIabDiamondEnabled(this@ModuleDetailActivity)) {
                            val storeDialog = PromotionStoreDialog.newInstance("purchase")
                            storeDialog.show(supportFragmentManager, "promotion_store_dialog")
                        }
                        ToastHelper.makeText(this@ModuleDetailActivity, R.string.not_enough_diamond, Toast.LENGTH_LONG).show()
                    }
                }
            } else if (!AdsFlags.enabled
                || wasAdShownForTask(task.id)
            ) {
                openTask(task)
            } else {
                // sub_script 为 6 的卡片：打开促销页
                if (task.sub_script == 6 && !isAdsEnabled
                    && !AppBuildConfig.disableIAB) {
                    val promoIntent = ChristmasPromotionActivity.Companion.createIntent(
                        this@ModuleDetailActivity,
                        true,
                        false,
                        "4.99usd.week",
                        false,
                        null,
                        "vip"
                    )
                    startActivity(promoIntent)
                } else if (!AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, this@ModuleDetailActivity)) {
                    // 远程配置未开启广告——直接打开卡片
                    openTask(task)
                } else if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                    markTaskForUnlock(task.id)

                    // 显示看广告解锁弹窗（加载 unlock_pics 配置）
                    val dialog = RewardAdLoadingDialogFragment.newInstance("unlock_pics")
                    dialog.setRewardListener(UnlockDialogFallbackListener(this, task, supportFragmentManager))
                    dialog.show(supportFragmentManager, "watch_ad_to_unlock")
                } else {
                    // 不弹窗，直接展示激励广告
                    markTaskForUnlock(task.id)
                    if (AdHelper.isMaxSource("unlock")) {
                        showRewardAdUnlock(this@ModuleDetailActivity, task)
                    } else {
                        showRewardVideoUnlock(this@ModuleDetailActivity, task)
                    }
                }
            }

            // 记录图片被点击的事件
            val cardId = task.id
            val moduleId = intent.getStringExtra("extra_module_id")
            val themeId = intent.getStringExtra("extra_module_theme_id")
            val eventParams = Bundle()
            eventParams.putString("cardName", cardId)
            eventParams.putString("moduleName", moduleId)
            eventParams.putString("themeName", themeId)
            AnalyticsReporter.logEvent("Explorer_Image_onClick", eventParams)
            AnalyticsReporter.logEvent("Image_onClick", EventHelper.bundleOf("from", "module"))
            AnalyticsReporter.increaseClickCount(cardId)
        }

        /**
         * Records the id through AppState.recordUnlockTask with model.f. Both tap handlers call
         * this before any reward dialog or ad.
         */
        fun markTaskForUnlock(taskId: String) {
            AppState.recordUnlockTask(model.f, taskId)
        }

        /**
         * When the unlock placement is ready, the listener is set before the ad is shown.
         * Otherwise a load is requested and the listener is set, then UnlockRewardCountdown gets
         * 7000 and 700 ms while the overlay shows.
         */
        fun showRewardAdUnlock(activity: Activity, item: PaintingTaskBrief) {
            val rewardEarned = Ref.BooleanRef()
            val callback = RewardVideoListener(this, rewardEarned, item)
            if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", callback, true)
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null)
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
            } else {
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null)
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", callback, true)
                countDownTimer?.cancel()
                countDownTimer = UnlockRewardCountdown(this, activity, timeoutMs, timeoutMs / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }
    }

}
