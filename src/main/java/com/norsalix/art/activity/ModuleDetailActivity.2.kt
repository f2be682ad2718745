package com.norsalix.art.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.norsalix.art.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.Module
import com.norsalix.art.model.ModuleContentItems
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.ResourceStatus2
import com.umeng.pro.AppActivity
import com.umeng.pro.ToastHelper
import com.umeng.pro.fq1
import com.umeng.pro.i0
import com.umeng.pro.ji1
import com.umeng.pro.kq1
import com.umeng.pro.ls1
import com.umeng.pro.nr1
import com.umeng.pro.or1
import com.umeng.pro.os1
import com.umeng.pro.pr1
import com.umeng.pro.ps1
import com.umeng.pro.q
import com.umeng.pro.AdHelper
import com.umeng.pro.qm1
import com.umeng.pro.s61
import com.umeng.pro.sh1
import com.umeng.pro.si1
import com.umeng.pro.t61
import com.umeng.pro.ti1
import com.umeng.pro.u61
import com.umeng.pro.up1
import com.umeng.pro.v61
import com.umeng.pro.Resource
import com.umeng.pro.vp1
import com.umeng.pro.wb1
import com.umeng.pro.wc0
import com.umeng.pro.xr1
import com.umeng.pro.AdsFlags
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.yr1
import java.util.LinkedHashSet
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ModuleDetailActivity : AppActivity() {

    companion object {

        @JvmField
        val TAG: String = ModuleDetailActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(
            context: Context, moduleType: Int, moduleKey: String,
            task: PaintingTaskBrief
        ) = Intent(context, ModuleDetailActivity::class.java).apply {
            // Every field of the task is copied, including its id as the theme id. That makes
            // onCreate take the theme-id path for this intent.
            putExtra("extra_module_type", moduleType)
            putExtra("extra_module_id", moduleKey)
            putExtra("extra_module_title", task.title)
            putExtra("extra_module_description", task.description)
            putExtra("extra_module_image", task.preview)
            putExtra("extra_module_theme_id", task.id)
            // Designer fields are null when the task has no designer; onCreate reads them back as
            // nulls.
            putExtra("extra_designer_name", task.designer?.name)
            putExtra("extra_designer_image", task.designer?.avatar)
            putExtra("extra_designer_info", task.designer?.info)
            putExtra("extra_designer_url", task.socialUrl)
        }

        @JvmStatic
        fun createIntent(context: Context, module: Module) = Intent(
            context,
            ModuleDetailActivity::class.java
        ).apply {
            // No theme id is put here, so onCreate keys on module.id and observes the module
            // content stream.
            putExtra("extra_module_type", module.moduleType)
            putExtra("extra_module_id", module.id)
            putExtra("extra_module_title", module.title)
            putExtra("extra_module_image", module.moduleImage)
        }

        /**
         * Inside the class, the member property shadows this extension, so the getter reads the
         * private field rather than calling itself.
         */
        @JvmStatic val ModuleDetailActivity.paintingTaskAdapter
            get() = this.paintingTaskAdapter

        /**
         * The inverse of AdsFlags.enabled, the same flag that gates the qd1.d.a call in onCreate.
         */
        @JvmStatic val ModuleDetailActivity.isAdsEnabled get() = !AdsFlags.enabled

        @JvmStatic val ModuleDetailActivity.collectAnimation get() = this.collectAnimation

        @JvmStatic fun ModuleDetailActivity.reloadData() = loadData()

        @JvmStatic fun ModuleDetailActivity.showEmptyState() {
            rvTaskList.visibility = View.GONE
            loadingView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            swipeLayout.isRefreshing = false
            // Swipe-to-refresh is enabled only in the empty state, giving the user a way to retry.
            // showContentState turns it back off.
            swipeLayout.isEnabled = true
            // Reset here and in showContentState so the next load shows the spinner again.
            isRefreshing = false
        }

        @JvmStatic fun ModuleDetailActivity.showLoadingState() {
            rvTaskList.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            // During pull-to-refresh the swipe indicator already shows progress, so the centre
            // spinner is suppressed.
            if (!isRefreshing) {
                loadingView.visibility = View.VISIBLE
            }
        }

        @JvmStatic fun ModuleDetailActivity.setLoadingAdVisible(visible: Boolean) {
            loadingAdView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic fun ModuleDetailActivity.showContentState() {
            rvTaskList.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            emptyView.visibility = View.GONE
            swipeLayout.isRefreshing = false
            swipeLayout.isEnabled = false
            isRefreshing = false
        }

        /**
         * Sums the diamond price of every priced task not yet in unlockTaskInfos. With (a,10),
         * (b,6), (c,5) and c unlocked, the total is 16, so the subscriber price shows 8 and the
         * list price shows 16. Integer division rounds odd totals down: 15 gives 7.
         */
        @JvmStatic fun ModuleDetailActivity.updatePriceViews() {
            var total = 0
            pricedTasks.forEach { (id, price) ->
                val unlocked = unlockTaskInfos.any { it.id == id }
                if (!unlocked) total += price
            }
            totalDiamondPrice = total
            // A total of zero hides both purchase panels. When the total is positive, exactly one
            // panel shows, chosen only by isSubscribed.
            if (total > 0) {
                tvSubscribePrice.text = (total / 2).toString()
                tvSubscribeOriginalPrice.text = getString(2131755329, total)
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
            // Both confirm dialogs share the "diamond_confirm" tag; only the callback differs (u61
            // here, v61 with the task).
            q.a(price).apply {
                a = u61(this@showDiamondConfirm, price)
            }.show(this@showDiamondConfirm.supportFragmentManager, "diamond_confirm")
        }

        @JvmStatic fun ModuleDetailActivity.showDiamondConfirmForTask(
            price: Int,
            brief: PaintingTaskBrief
        ) {
            q.a(price).apply {
                a = v61(this@showDiamondConfirmForTask, price, brief)
            }.show(this@showDiamondConfirmForTask.supportFragmentManager, "diamond_confirm")
        }

    }

    private var pendingTask: PaintingTaskBrief? = null
    private var unlockTaskInfos: List<UnlockTaskInfo> = emptyList()
    private var pricedTasks: MutableList<Pair<String, Int>> = mutableListOf()
    private var isSubscribed: Boolean = false
    private var pendingTaskOnLoad: PaintingTaskBrief? = null
    private var totalDiamondPrice: Int = 0
    private var hasAutoRefreshed: Boolean = false
    private var isRefreshing: Boolean = false

    private lateinit var clContainer: ViewGroup
    private lateinit var tvTitle: AppCompatTextView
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
    private lateinit var paintingTaskAdapter: i0
    private lateinit var collectAnimation: ItemClickCollectView
    private lateinit var model: xr1
    private lateinit var taskViewModel: os1
    private var diamondViewModel: or1? = null
    private lateinit var clDiamondContainer: ConstraintLayout
    private lateinit var tvDiamondCount: AppCompatTextView
    private lateinit var collectSetViewModel: ls1
    private lateinit var subscriptionViewModel: sh1
    private lateinit var countdownViewModel: nr1
    private lateinit var loadingView: ProgressBar
    private val collectedIds = LinkedHashSet<String>()
    private val adapterListener = TaskClickListener(this)
    private var hasMore = false
    private var isResumed = false
    private var countDownTimer: CountDownTimer? = null
    private lateinit var clBuySubscribe: ConstraintLayout
    private lateinit var clBuyNonSubscribe: ConstraintLayout
    private lateinit var clBuyNonSubscribeGetPremium: ConstraintLayout
    private lateinit var clBuyNonSubscribeBuy: ConstraintLayout
    private lateinit var tvSubscribePrice: AppCompatTextView
    private lateinit var tvSubscribeOriginalPrice: AppCompatTextView
    private lateinit var tvNonSubscribePrice: AppCompatTextView
    private lateinit var tvNonSubscribePremiumPrice: AppCompatTextView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request codes 2001 and 104 both resume the task that was waiting when the other
                // screen was launched, but only on RESULT_OK. Any other result leaves pendingTask
                // in place.
                2001 -> {
                    pendingTask?.let {
                        // Cleared before opening, so a later result cannot open the same task
                        // twice.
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
        val moduleType = intent.getIntExtra("extra_module_type", -1)
        // A theme id takes precedence over the module id whenever that extra is present. If
        // neither holds a value, the id falls back to an empty string rather than null.
        val moduleId = (if (intent.hasExtra("extra_module_theme_id"))
            intent.getStringExtra("extra_module_theme_id")
        else
            intent.getStringExtra("extra_module_id")) ?: ""
        val moduleTitle = intent.getStringExtra("extra_module_title")
        val moduleDescription = intent.getStringExtra("extra_module_description")
        val moduleImage = intent.getStringExtra("extra_module_image")
        val themeId = intent.getStringExtra("extra_module_theme_id")

        // Types 4 and 9 each get their own layout; every other type shares one.
        val layoutId = when (moduleType) {
            4 -> 2131492907
            9 -> 2131492909
            else -> 2131492908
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
        ivCover?.let { Glide.with(this).load(moduleImage).into(it) }
        ivTitleBackground = findViewById(R.id.iv_title_background)

        ivDesignerAvatar = findViewById(R.id.iv_designer_avatar)
        tvDesignerName = findViewById(R.id.tv_designer_name)
        tvDesignerInfo = findViewById(R.id.tv_designer_info)
        clDesignerUrl = findViewById(R.id.cl_designer_url)

        // Designer details are filled only for type 9, the only type whose layout is read for them
        // here.
        if (moduleType == 9) {
            ivDesignerAvatar?.let {
                val avatarUrl = intent.getStringExtra("extra_designer_image")
                Glide.with(this).load(avatarUrl)
                    .fallback(2131231424).into(it)
            }
            tvDesignerName?.text = intent.getStringExtra("extra_designer_name")
            tvDesignerInfo?.text = intent.getStringExtra("extra_designer_info")
            val designerUrl = intent.getStringExtra("extra_designer_url")
            // Hidden when the URL is null or empty, so the click below fires only with a non-empty
            // URL.
            clDesignerUrl?.visibility =
                if (designerUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            clDesignerUrl?.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(designerUrl))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.makeText(
                        this@ModuleDetailActivity, 2131755889,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        rvTaskList = findViewById(R.id.task_list)
        // The adapter mode is 1 only for type 5.
        val adapterMode = if (moduleType == 5) 1 else 0
        // Four columns only for type 4 when wc0.j holds; every other case uses two.
        val spanCnt = if (wc0.j(this) && moduleType == 4) 4 else 2
        paintingTaskAdapter = when (moduleType) {
            4 -> {
                up1(this, spanCnt)
            }
            9 -> {
                val avatarUrl = intent.getStringExtra("extra_designer_image")
                val name = intent.getStringExtra("extra_designer_name")
                val info = intent.getStringExtra("extra_designer_info")
                val url = intent.getStringExtra("extra_designer_url")
                vp1(
                    this, spanCnt, avatarUrl,
                    name, info, url
                )
            }
            else -> {
                i0(
                    this, false, true, false,
                    true, 0, false, adapterMode,
                    false, null, false
                )
            }
        }.apply { d = adapterListener }
        var gbm = GridLayoutManager(this, spanCnt)
        gbm.orientation = GridLayoutManager.VERTICAL
        gbm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For type 4 the first item spans the full row; all other items take one column.
                if (moduleType == 4) {
                    if (position == 0) return spanCnt
                }
                return 1
            }
        })
        rvTaskList.layoutManager = gbm
        rvTaskList.adapter = paintingTaskAdapter
        val dimension = resources.getDimensionPixelSize(2131165669)
        rvTaskList.addItemDecoration(kq1(spanCnt, 0, dimension))
        rvTaskList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = rvTaskList.layoutManager as GridLayoutManager
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Only fully visible items are reported, and only once scrolling stops.
                    // Nothing is sent while either end is NO_POSITION.
                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                        val adapter = rvTaskList.adapter as? i0
                        adapter?.a(firstVisible, lastVisible)
                    }
                }
            }
        })

        model = ViewModelProviders.of(
            this,
            yr1(application, moduleId, moduleType)
        ).get(xr1::class.java)
        // The theme-id check selects which model stream drives the list. loadData repeats the same
        // check, so both must keep using the same extra.
        if (!TextUtils.isEmpty(themeId)) {
            (model.e.value as MutableLiveData<Resource<*>>).observe(this, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>?) {
                    val status = resource?.status ?: return
                    if (status == ResourceStatus2.LOADING) {
                        showLoadingState()
                    } else {
                        if (status == ResourceStatus2.SUCCESS) {
                            val pagedList = resource.data as PagedList<PaintingTaskBrief>?
                            if (pagedList != null) {
                                ji1.f.a(1, s61(pagedList, this))
                                val taskIds = pagedList.map { it.id }
                                Completable.create(si1(moduleId, taskIds)).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ti1())
                                // Cleared before refilling so the prices reflect only the latest
                                // paged list. Tasks priced at zero or less are never added.
                                pricedTasks.clear()
                                for (task in pagedList) {
                                    if (task.diamondPrice > 0)
                                        pricedTasks.add(task.id to task.diamondPrice)
                                }
                                updatePriceViews()
                            }
                        }
                        hasMore = resource.isError()
                        if (paintingTaskAdapter.itemCount == 0) {
                            showEmptyState()
                            // Reloads at most once per activity instance, so a source that keeps
                            // coming back empty leaves the empty view up instead of reloading
                            // forever.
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
                    if (status == ResourceStatus2.LOADING) {
                        showLoadingState()
                    } else {
                        if (status == ResourceStatus2.SUCCESS) {
                            val data = resource.data as ModuleContentItems?
                            val items = data?.items
                            if (items != null) {
                                ji1.f.a(1, t61(this, items))
                                updatePriceViews()
                                tvSubtitle?.text = fq1.f.d()
                            }
                        }
                        hasMore = resource.isError()
                        if (paintingTaskAdapter.itemCount == 0) {
                            showEmptyState()
                            // Same one-time automatic reload as the theme branch, sharing the
                            // hasAutoRefreshed flag.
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
        taskViewModel = ViewModelProviders.of(
            this, ps1(application)
        ).get(os1::class.java)
        (taskViewModel.d.value as LiveData<List<UnlockTaskInfo>>).observe(this, Observer { infos ->
            unlockTaskInfos = infos
            updatePriceViews()
            // The adapter gets the full unlock list, and every row is rebound.
            paintingTaskAdapter.i = unlockTaskInfos
            paintingTaskAdapter.notifyDataSetChanged()
            // A task queued before unlock data arrived is opened once the first list is delivered,
            // then dropped.
            if (pendingTaskOnLoad != null) {
                openTask(pendingTaskOnLoad!!)
                pendingTaskOnLoad = null
            }
        })
        clDiamondContainer = findViewById(R.id.cl_diamond_add_container)
        tvDiamondCount = findViewById(R.id.tv_diamond_count)
        diamondViewModel = ViewModelProvider(
            this,
            pr1(application)
        ).get(or1::class.java)
        // The diamond balance is shown only when AppBuildConfig.iabDiamond is on and the module type
        // is 6, 9 or 10.
        if (AppBuildConfig.iabDiamond && (moduleType == 6 || moduleType == 9 || moduleType == 10)) {
            clDiamondContainer.visibility = View.VISIBLE
            clDiamondContainer.setOnClickListener(ModuleDetailClickListener(4, this))
            diamondViewModel?.e?.observe(this, Observer { count ->
                tvDiamondCount.text = count.toString()
            })
        } else {
            clDiamondContainer.visibility = View.GONE
        }
        collectSetViewModel = ViewModelProviders.of(this).get(ls1::class.java)
        collectSetViewModel.c.observe(this, Observer { selectedIds ->
            collectedIds.clear()
            collectedIds.addAll(selectedIds)
        })
        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener(ModuleDetailClickListener(0, this))
        loadingView = findViewById(R.id.loading)
        emptyView = findViewById(R.id.empty)
        loadingAdView = findViewById(R.id.loading_ad)
        if (AdsFlags.enabled) {
            AdHelper.showAd(
                this,
                "unlock_new",
                wb1.G
            )
        }
        collectAnimation = findViewById(R.id.collect_view)
        swipeLayout = findViewById(R.id.refresh_layout)
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Set before loadData so showLoadingState, reached from the LOADING emission,
                // skips the centre spinner.
                isRefreshing = true
                loadData()
                AnalyticsReporter.logEvent("NoData_Refresh_onCreate")
            }
        })
        swipeLayout.setColorSchemeColors(resources.getColor(2131099735))
        clBuySubscribe = findViewById(R.id.cl_buy_subscribe)
        clBuySubscribe.setOnClickListener(ModuleDetailClickListener(1, this))
        tvSubscribePrice = clBuySubscribe.findViewById(R.id.tv_price)
        tvSubscribeOriginalPrice = clBuySubscribe.findViewById(R.id.tv_original_price)
        // The original price is drawn struck through beside the halved price.
        tvSubscribeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        clBuyNonSubscribe = findViewById(R.id.cl_buy_non_subscribe)
        clBuyNonSubscribeGetPremium = findViewById(R.id.cl_non_subscribe_get_premium)
        clBuyNonSubscribeGetPremium.setOnClickListener(ModuleDetailClickListener(2, this))
        clBuyNonSubscribeBuy = findViewById(R.id.cl_non_subscribe_buy)
        clBuyNonSubscribeBuy.setOnClickListener(ModuleDetailClickListener(3, this))
        tvNonSubscribePremiumPrice =
            clBuyNonSubscribeGetPremium.findViewById(R.id.tv_premium_price)
        tvNonSubscribePrice = clBuyNonSubscribeBuy.findViewById(R.id.tv_price)
        subscriptionViewModel = ViewModelProvider(this).get(sh1::class.java)
        subscriptionViewModel.g.observe(this, Observer { subscribed ->
            isSubscribed = subscribed
            // Only type 6 shows a purchase panel from the subscription state alone. Other types
            // hide both panels until updatePriceViews runs again.
            if (moduleType == 6) {
                clBuySubscribe.visibility = if (subscribed) View.VISIBLE else View.GONE
                clBuyNonSubscribe.visibility = if (subscribed) View.GONE else View.VISIBLE
            } else {
                clBuySubscribe.visibility = View.GONE
                clBuyNonSubscribe.visibility = View.GONE
            }
            // Every item is redrawn because the subscription state can change how each task
            // renders.
            paintingTaskAdapter.j = isSubscribed
            paintingTaskAdapter.notifyDataSetChanged()
        })
        countdownViewModel = ViewModelProvider(this).get(nr1::class.java)
        // Every countdown emission triggers a full reload.
        countdownViewModel.c().observe(this, Observer {
            reloadData()
        })
        // When qm1.a is set, the backgrounds and text colours are mapped through qm1.b.a. Type 9
        // gets a different title background.
        if (qm1.a) {
            clContainer.setBackgroundResource(qm1.b.a(2131231646))
            tvTitle.setTextColor(ContextCompat.getColor(this, qm1.b.a(2131099994)))
            titleDivider?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    qm1.b.a(2131099994)
                )
            )
            tvSubtitle?.setTextColor(ContextCompat.getColor(this, qm1.b.a(2131099994)))
            ivTitleBackground?.setBackgroundResource(
                qm1.b.a(
                    if (moduleType == 9) 2131231539
                    else 2131231542
                )
            )
            tvDesignerName?.setTextColor(
                ContextCompat.getColor(
                    this,
                    qm1.b.a(2131099978)
                )
            )
            tvDesignerInfo?.setTextColor(
                ContextCompat.getColor(
                    this,
                    qm1.b.a(2131099977)
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running countdown so it cannot tick after the activity is gone.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Each resume reloads while the last result reported more data.
        if (hasMore) {
            loadData()
        }
    }

    fun openTask(task: PaintingTaskBrief) {
        // Ids currently in the collect-set selection are never opened. Tapping them only toggles
        // collection elsewhere.
        if (collectedIds.contains(task.id)) {
            return
        }
        // The model is told about the task before the painting screen starts.
        model.a(task.id)
        val intent = PaintingTaskActivity.newIntent(
            this, task.id,
            "module_detail"
        )
        startActivity(intent)
    }

    fun loadData() {
        val themeId = intent.getStringExtra("extra_module_theme_id")
        // Passes whether a theme id is present, matching the branch onCreate chose for observing
        // results.
        model.a(!TextUtils.isEmpty(themeId))
    }
}
