/*
 * Runs a keyword search screen: the typed keyword goes to a SearchViewModel, and its results fill
 * a two-column grid that switches among loading, result and error views. Submitted keywords go
 * into an in-memory list, newest first, which onCreate restores from preferences and onStop writes
 * back as one tab-joined string. Opening a task can first go through an ad. openTaskWithAd,
 * requestUnlockTask, showRewardedAd and showUnlockAd either show an ad that is ready, or load one
 * and poll for it with the single CountDownTimer held in unlockTimer; openPaintingTask then starts
 * the painting screen and finishes this one. The resumed flag is true only between onResume and
 * onPause, and the timers read it so that ads are not shown while the page is in the background.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.ad.FullScreenAdActivity
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.SearchResult
import com.umeng.pro.AdHelper
import com.umeng.pro.AdManager
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdRetryTimer
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AdsFlags
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.AppState
import com.umeng.pro.BaseIapActivity
import com.umeng.pro.DailyFragment
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.GridSpacingItemDecoration as GridSpacingDecoration
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.PurchaseManager
import com.umeng.pro.Resource
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.SearchActivityHolder
import com.umeng.pro.SearchFeedObserver
import com.umeng.pro.SearchFeedSource
import com.umeng.pro.SearchListAdapter
import com.umeng.pro.SearchResultObserver
import com.umeng.pro.SearchTaskClickListener as SearchTaskListener
import com.umeng.pro.SearchViewModel
import com.umeng.pro.SearchViewModelFactory
import com.umeng.pro.SelectionViewModel
import com.umeng.pro.ToastHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

// 页面：搜索界面（Search）
/**
 * 搜索页：输入关键词搜索并展示结果，保存最近搜索关键词，打开任务前按需展示解锁广告。
 */
class SearchActivity : BaseIapActivity() {
    /**
     * The lateinit view fields are all bound by findViewById in onCreate, so any code that reads
     * them must run after setContentView there.
     */
    lateinit var searchEditText: AppCompatEditText // 搜索输入框
    lateinit var searchIcon: AppCompatImageView // 搜索图标：搜索/清空
    lateinit var backButton: ImageButton
    lateinit var resultRecycler: RecyclerView // 结果列表
    lateinit var loadingView: ConstraintLayout
    lateinit var errorView: ConstraintLayout

    lateinit var retryView: FrameLayout // 错误页重试按钮

    // 记录最近一次用户输入的关键词，用于“重试”场景
    var lastKeyword: String = ""

    /**
     * Stays null until onCreate builds the adapter; onBackPressed checks it before reading its
     * current search.
     */
    @JvmField
    var resultAdapter: SearchListAdapter? = null

    lateinit var model: SearchViewModel
    /**
     * requestUnlockTask fills the three pending fields before it asks for an ad. onActivityResult
     * reads and clears pendingTaskId, so that path opens the task at most once.
     */
    @JvmField
    var pendingTaskId: String? = null
    var pendingTaskKey: String? = null
    var pendingPosition: Int = 0
    /**
     * The epoch time in milliseconds of the last submission that passed the debounce in
     * submitSearch.
     */
    var lastSearchTime = 0L

    /**
     * attach is called in onCreate. showLoading calls show and setLoadingState calls hide, so each
     * loading overlay is dismissed by the next state change.
     */
    val loadingHelper = PurchaseManager()
    lateinit var taskViewModel: DiamondViewModel

    /**
     * The total wait for an ad. Every timer ticks at a tenth of it, 700 ms, which gives roughly
     * ten readiness checks before onFinish runs.
     */
    @JvmField
    val unlockTimeoutMillis: Long = 7_000L

    lateinit var settingViewModel: SelectionViewModel
    /**
     * openPaintingTask returns without doing anything for any id in this set.
     */
    @JvmField
    val handledTaskIds = mutableSetOf<String>()

    /**
     * The most recent keyword is first, and submitSearch caps the list at 9 entries. It is passed
     * to the adapter in onCreate, and onBackPressed copies it into the adapter's recentQueries.
     */
    @JvmField
    val recentSearches = mutableListOf<String>()

    companion object {

        val TAG: String = SearchActivity::class.java.simpleName

        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            // With the as? cast, imm is null if the service is not an InputMethodManager, and then
            // nothing happens. Hiding works through the view's window token.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                    InputMethodManager
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        @JvmStatic
        fun submitSearch(activity: SearchActivity, rawText: String?) {
            // Debounce: if the last accepted call was at 10 000 ms and this one comes at 10 600,
            // then 600 < 1000 and the call is dropped. lastSearchTime is set before the empty-text
            // check, so a blank submission still starts a new one-second window.
            val now = System.currentTimeMillis()
            if (now - activity.lastSearchTime < 1_000) return
            activity.lastSearchTime = now

            // trim strips the outer whitespace, so input that is null or only spaces returns here,
            // before any loading view is shown.
            val text = rawText?.trim()?.toString()
            if (text.isNullOrEmpty()) return

            // Clears focus, hides the keyboard and shows the loading overlay before the search
            // starts. lastKeyword keeps the text so that the retry button can resend it.
            activity.searchEditText.clearFocus()
            activity.onInputFocusCleared()
            activity.showLoading()
            activity.lastKeyword = text

            // 更新最近关键词（最多保留 9 条）
            activity.recentSearches.remove(text)
            activity.recentSearches.add(0, text)
            if (activity.recentSearches.size > 9) {
                activity.recentSearches.removeAt(9)
            }

            // 触发搜索
            activity.model.search(text, activity.filterKeys)
        }

        @JvmStatic
        fun prefetchVisibleItems(activity: SearchActivity) {
            // Only items that are completely visible count. If the list is empty or no item fits
            // fully, one end is NO_POSITION and the method returns.
            val firstVisible = (activity.resultRecycler.layoutManager as GridLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            val lastVisible = (activity.resultRecycler.layoutManager as GridLayoutManager)
                .findLastCompletelyVisibleItemPosition()
            if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION)
                return

            val adapter = activity.resultRecycler.adapter as? SearchListAdapter ?: return

            // Nothing is refreshed on a device that PaintingApplication marks as low-memory.
            if (PaintingApplication.isLowMemoryDevice) return

            // Builds (position, task) pairs for the visible range and skips any position where
            // getItem returns null.
            val visiblePairs = mutableListOf<Pair<Int, PaintingTaskBrief>>()
            for (index in firstVisible..lastVisible) {
                adapter.getItem(index)?.let { task -> visiblePairs.add(Pair(index, task))
                }
            }

            // Picks the first and the last visible task that has a video preview but no local
            // preview path. The last one is dropped when it sits at the same position as the
            // first. Candidates at 4 and 7 give first = 4 and last = 7; a single candidate at 4
            // gives first = 4 and last = null.
            val firstTaskToLoad = visiblePairs.firstOrNull { (_, task) ->
                task.hasVideoPreview() && adapter.getLocalPreviewPath(task) == null }
            val lastTaskToLoad = visiblePairs.lastOrNull { (_, task) ->
                task.hasVideoPreview() && adapter.getLocalPreviewPath(task) == null }?.takeIf {
                    it.first != firstTaskToLoad?.first
            }

            // 上一轮记录的首尾任务不在本轮首尾时刷新
            val pendingPrevFirst = adapter.pendingGifTask
            // pendingGifTask and pendingMp4Task hold the previous round's first and last
            // (position, task) pairs, and this method reassigns them only at its end. For example,
            // if the previous pairs were at 2 and 9 and this round finds 4 and 7, all four go to
            // refreshItemIfPreviewMissing. If the previous first was also at 4, that position is
            // skipped in both blocks.
            val pendingPrevLast = adapter.pendingMp4Task

            if (pendingPrevFirst.first != firstTaskToLoad?.first && pendingPrevFirst.first !=
                lastTaskToLoad?.first) {

                adapter.refreshItemIfPreviewMissing(pendingPrevFirst.second,
                    pendingPrevFirst.first)
            }
            if (pendingPrevLast.first != firstTaskToLoad?.first && pendingPrevLast.first !=
                lastTaskToLoad?.first) {

                adapter.refreshItemIfPreviewMissing(pendingPrevLast.second, pendingPrevLast.first)
            }

            // 本轮首尾任务未被上一轮记录时刷新
            if (adapter.pendingGifTask.first != firstTaskToLoad?.first && adapter.pendingMp4Task
                    .first != firstTaskToLoad?.first) {

                // When no candidate exists, firstTaskToLoad is null, and the call passes null for
                // both the task and the position.
                adapter.refreshItemIfPreviewMissing(firstTaskToLoad?.second,
                    firstTaskToLoad?.first)
            }
            if (adapter.pendingGifTask.first != lastTaskToLoad?.first && adapter.pendingMp4Task.
                    first != lastTaskToLoad?.first) {

                adapter.refreshItemIfPreviewMissing(lastTaskToLoad?.second,
                    lastTaskToLoad?.first)
            }

            // 记录本轮预览任务（供下一轮滚动判定）
            adapter.pendingGifTask = Pair(firstTaskToLoad?.first, firstTaskToLoad?.second)
            // The stored pairs can be (null, null), and the next round compares positions against
            // those nulls.
            adapter.pendingMp4Task = Pair(lastTaskToLoad?.first, lastTaskToLoad?.second)
        }

        @JvmStatic
        fun openTaskWithAd(
            activity: SearchActivity,
            taskId: String,
            keyword: String?,
            position: Int
        ) {
            // If ads are off, or this task already had its enter ad, the task opens at once with
            // its keyword and position.
            val enterAdEnabled = AdsFlags.enabled
            // When AppBuildConfig.enterAdOncePerTask is false, isEnterAdShown always returns false. In
            // that case every open goes through the ad path whenever AdsFlags.enabled is true.
            val shouldShowEnterAd = enterAdEnabled && !activity.isEnterAdShown(taskId)
            if (!shouldShowEnterAd) {
                activity.openPaintingTask(taskId, keyword, position)
                return
            }

            // When an ad can be shown now, requestUnlockTask shows it, and the task opens from
            // that ad's onAdClosed. The skip count is reset and the task marked only when the
            // request returns true; with force = false, markEnterAdShown writes only when
            // enterAdOncePerTask is on.
            val unlockLocation = DailyFragment.adLocations
            // 优先检查广告是否可立即展示
            if (AdHelper.hasAvailableAd(activity, unlockLocation)) {
                val success = activity.requestUnlockTask(taskId, keyword, position)
                if (success) {
                    AdShowFrequencyHelper.resetSkipCount("ad_new_card")
                    activity.markEnterAdShown(taskId, false)
                }
            } else {
                // 未准备好则加载并启动计时器
                AdHelper.showAd(activity, "unlock_new", unlockLocation)
                // The old timer is cancelled before the new one is assigned, so that a wait still
                // running for an earlier task is stopped. AdRetryTimer receives the task, keyword
                // and position along with 7000, 7000 and 700 ms.
                activity.unlockTimer?.cancel()
                activity.unlockTimer = AdRetryTimer(
                    activity,
                    activity,
                    taskId,
                    keyword,
                    position,
                    activity.unlockTimeoutMillis,
                    activity.unlockTimeoutMillis,
                    activity.unlockTimeoutMillis / 10
                )
                activity.unlockTimer?.start()
                activity.showLoading()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 102 acts. pendingTaskId is cleared before the task
        // opens, so a repeated result does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            val taskId = pendingTaskId
            if (taskId != null) {
                pendingTaskId = null
                openPaintingTask(taskId, pendingTaskKey, pendingPosition)
            }
        }
    }

    override fun onBackPressed() {
        val adapter = resultAdapter
        // While the adapter shows a non-blank search, back clears the box instead of leaving. The
        // adapter's recentQueries is refilled from recentSearches, its search and state are reset,
        // and an empty search is sent. A second back, with the search now blank, closes the
        // activity.
        if (adapter != null && adapter.currentSearch.isNotBlank()) {
            searchEditText.setText("", TextView.BufferType.NORMAL)
            resultAdapter?.let { current ->
                current.recentQueries.clear()
                current.recentQueries.addAll(recentSearches)
                current.currentSearch = ""
                current.updateState(null)
                current.notifyDataSetChanged()
            }
            model.search("", filterKeys)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sent along with every search call; it starts empty.
     */
    var filterKeys: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Views are bound before any listener touches them. recentSearches is restored before the
        // adapter is built, so the first list already shows the saved keywords.
        loadingHelper.attach(this)

        retryView = findViewById<FrameLayout>(R.id.fl_try_again)
        errorView = findViewById<ConstraintLayout>(R.id.cl_error)
        loadingView = findViewById<ConstraintLayout>(R.id.loading)
        backButton = findViewById<ImageButton>(R.id.btn_back)
        resultRecycler = findViewById<RecyclerView>(R.id.rv_search)

        searchEditText = findViewById<AppCompatEditText>(R.id.et_search)
        searchIcon = findViewById<AppCompatImageView>(R.id.iv_search)

        // The back button goes through onBackPressed, so it clears an active search before it
        // closes the page.
        backButton.setOnClickListener { onBackPressed() }
        // 根据输入内容切换搜索图标
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after:
                    Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text shows the search icon, and anything else shows the
                // clear icon. Tapping the icon clears the text in either case.
                if (s?.toString().isNullOrBlank()) {
                    searchIcon.setImageResource(R.drawable.icon_search)
                } else {
                    searchIcon.setImageResource(R.drawable.icon_search_clear)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Only the keyboard's search action is handled, and it returns true; every other action
        // returns false so that default handling continues.
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this@SearchActivity, searchEditText)
                submitSearch(this@SearchActivity, v?.text.toString())
                AnalyticsReporter.logEvent("Search_Action_onClick")
                true
            } else {
                false
            }
        }

        // Empties the box, moves focus to it and opens the keyboard, which happens only if an
        // InputMethodManager was obtained.
        searchIcon.setOnClickListener {
            searchEditText.setText("", TextView.BufferType.NORMAL)
            searchEditText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as?
                    InputMethodManager
            imm?.showSoftInput(searchEditText, 0)
        }

        // When a scroll comes to rest, previews for the visible tasks are refreshed; when the user
        // starts to drag, the keyboard is hidden and the search box loses focus. onScrolled only
        // calls super.
        resultRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        prefetchVisibleItems(this@SearchActivity)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        hideKeyboard(this@SearchActivity, searchEditText)
                        searchEditText.clearFocus()
                        onInputFocusCleared()
                    }
                }
            }
        })

        retryView.setOnClickListener {
            // Resends lastKeyword through the same debounce and empty check, so before any search
            // has run this does nothing.
            submitSearch(this@SearchActivity, lastKeyword)
            AnalyticsReporter.logEvent("ErrorMessage_TryAgainButton_onClick")
        }
        // 恢复最近搜索关键词
        val saved = MiscPrefs.getString(this, "prefSearchRecent")
        // Reverses the tab joining done in onStop. Saved "cat\tdog" becomes [cat, dog], in the
        // same order.
        if (!saved.isNullOrEmpty()) {
            recentSearches.addAll(saved.split("\t"))
        }
        resultAdapter = SearchListAdapter(
            this, recentSearches, SearchTaskListener(
                this
            )
        )
        // Two columns, with GridSpacingDecoration given span count 2 and the space_12 dimension as
        // spacing.
        resultRecycler.layoutManager = GridLayoutManager(this, 2)
        val spacing = resources.getDimensionPixelSize(R.dimen.space_12)
        resultRecycler.addItemDecoration(GridSpacingDecoration(2, 0, spacing))
        resultRecycler.adapter = resultAdapter

        // The factory receives the application. Search results are observed by
        // SearchActivityHolder for as long as this activity lives.
        model = ViewModelProvider(this, SearchViewModelFactory(application)).get(
            SearchViewModel::class
                .java)
        model.results.observe(this, SearchActivityHolder(this))

        // Single.just holds a value already read here on the main thread. subscribeOn only moves
        // the emission to an io thread, and SearchFeedObserver receives it on the main thread.
        Single.just(SearchFeedSource.source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SearchFeedObserver(this))

        taskViewModel = ViewModelProvider(this).get(DiamondViewModel::class.java)
        settingViewModel = ViewModelProvider(this).get(SelectionViewModel::class.java)
        // Changes to the selected tags are delivered to SearchResultObserver.
        settingViewModel.selectedTags.observe(this, SearchResultObserver(this))
        AnalyticsReporter.logEvent("Search_MainPage_onCreate")
    }

    override fun onDestroy() {
        // The timer is cancelled first so that a pending tick or onFinish cannot show an ad or
        // open a task after the page is gone. Then the shared search result store is reset to a
        // success holding an empty SearchResult.
        unlockTimer?.cancel()
        unlockTimer = null
        super.onDestroy()
        // 清空搜索结果
        AppState.searchResultStore().data.value = Resource.success("Data cleared", SearchResult(""))
    }

    @JvmField
    var resumed = false
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }


    // 停止时保存最近搜索关键词

    override fun onStop() {
        super.onStop()
        // 持久化最近搜索关键词，保留原始顺序
        var savedOrder = ""
        var i = 0
        while (i < recentSearches.size) {
            val item = recentSearches[i]
            if (savedOrder.isNotEmpty()) savedOrder = "$savedOrder\t"
            savedOrder = "$savedOrder$item"
            i++
        }
        if (savedOrder.isNotEmpty()) {
            MiscPrefs.putString(this, "prefSearchRecent", savedOrder)
        }
    }

    // 统一控制加载/结果/错误三种 UI 相互切换（结果视图 / 无网布局 / 加载动画）。
    // - isNetworkError=true：显示 Error Message，并发送 ErrorMessage_NetworkError_onCreate；
    // - isNetworkError=false：隐藏错误提示，展示结果列表。
    fun setLoadingState(isNetworkError: Boolean = false) {
        // Both branches hide the loading overlay and the loading view, undoing what showLoading
        // did.
        loadingHelper.hide()
        loadingView.visibility = View.GONE
        if (isNetworkError) {
            resultRecycler.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            AnalyticsReporter.logEvent("ErrorMessage_NetworkError_onCreate")
        } else {
            resultRecycler.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        }
    }

    /** The search box has lost its focus: the keyboard goes with it. */
    fun onInputFocusCleared() {
        hideKeyboard(this, searchEditText)
    }

    fun openTask(taskId: String) {
        // Opens the task with no keyword, which openPaintingTask records as "" at position 0.
        openPaintingTask(taskId, null, 0)
    }

    /**
     * 打开画画任务详情页并结束当前页面。
     */
    fun openPaintingTask(taskId: String, keyword: String?, position: Int) {
        // A task id in handledTaskIds is ignored, and nothing is recorded for it.
        if (handledTaskIds.contains(taskId)) {
            return
        }
        // When keyword is null, the source is recorded with "" and position 0, and the passed
        // position is not used.
        if (keyword != null) {
            AppState.recordTaskSource(taskId, keyword, position, false)
        } else {
            AppState.recordTaskSource(taskId, "", 0, false)
        }
        // Starts the painting screen with the source "search" and finishes this page.
        startActivity(PaintingTaskActivity.newIntent(this, taskId, "search"))
        finish()
    }

    /**
     * 显示全局 Loading 遮罩，并隐藏结果/错误视图。
     */
    fun showLoading() {
        // 使用 PurchaseManager 显示全屏 Loading 遮罩
        loadingHelper.show(this)
        loadingView.visibility = View.VISIBLE
        resultRecycler.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    fun isEnterAdShown(taskId: String): Boolean {
        // Always false while enterAdOncePerTask is off; otherwise true only if the id is in the
        // stored set.
        if (!AppBuildConfig.enterAdOncePerTask) return false
        val set = MiscPrefs.getStringSet(this, "prefTaskIdSetShownEnterAd")
        return set.contains(taskId)
    }

    fun markEnterAdShown(taskId: String, force: Boolean) {
        // Writes only when enterAdOncePerTask is on or force is true. It adds the id to the stored
        // set, saves it, and asks CloudSaveManager to sync with "type_shared_preference".
        if (!AppBuildConfig.enterAdOncePerTask && !force) {
            return
        }
        val set = MiscPrefs.getStringSet(this, "prefTaskIdSetShownEnterAd")
        set.add(taskId)
        MiscPrefs.putStringSet(this, "prefTaskIdSetShownEnterAd", set)
        CloudSaveManager.syncFromActivityType(this, "type_shared_preference")
    }

    /** 记录任务已浏览 */
    fun markTaskViewed(taskId: String) {
        AppState.recordUnlockTask(application, taskId)
    }

    /**
     * A single timer is shared by openTaskWithAd, showRewardedAd and showUnlockAd. Each of them
     * cancels the current one before replacing it, and onDestroy cancels it as well.
     */
    @JvmField
    var unlockTimer: CountDownTimer? = null

    // ----------------------------------------------------------------------
    // 解锁广告逻辑
    // ----------------------------------------------------------------------


    /**
     * 记录待打开的任务并请求解锁广告，广告完成后打开任务详情。
     */
    fun requestUnlockTask(taskId: String, keyword: String?, position: Int): Boolean {
        // The pending fields are filled before the ad request so that onActivityResult can reopen
        // the task. When the ad closes, the callback opens the task. The method returns whatever
        // loadAndShowAd returns, with request code 2001 passed along.
        pendingTaskId = taskId
        pendingTaskKey = keyword
        pendingPosition = position
        return if (AdHelper.loadAndShowAd(
                this,
                "unlock_new",
                DailyFragment.adLocations,
                false,
                2001,
                object : AdManager.AdCallback() {
                    override fun onAdClosed() {
                        openPaintingTask(taskId, keyword, position)
                    }

                }
            )) {
            true
        } else {
            false
        }
    }

    fun showRewardedAd(activity: Activity, taskId: String) {
        // gotReward is set in onRewarded and read when the ad closes, so the task opens only after
        // a reward. Closing also restores the result view and loads the next reward video.
        var gotReward = false

        AdManager.getInstance().setRewardedVideoListener(
            activity,
            object : RewardedVideoAdListener {
                override fun onRewarded(item: RewardItem) {
                    gotReward = true
                    setLoadingState()
                    AnalyticsReporter.logFirebaseEvent("RV_SpecialCard_Finish", bundleOf("adType" to "admob"))
                }

                override fun onRewardedVideoStarted() {
                    AnalyticsReporter.logFirebaseEvent("RV_SpecialCard_Show", bundleOf("adType" to "admob"))
                }

                override fun onRewardedVideoAdClosed() {
                    setLoadingState()
                    AdManager.getInstance().loadRewardVideo(
                        activity,
                        AdHelper.getAdText("admob_reward_ad_enter_detail"),
                        false
                    )
                    when {
                        gotReward -> {
                            AdShowFrequencyHelper.resetSkipCount("ad_special_card")
                            openTask(taskId)
                            AnalyticsReporter.logFirebaseEvent("RV_SpecialCard_Close_Rewarded", bundleOf("adType" to "admob"))
                        }

                        else -> {
                            AnalyticsReporter.logFirebaseEvent("RV_SpecialCard_Close_No_Rewarded", bundleOf("adType" to "admob"))
                        }
                    }
                }

                override fun onRewardedVideoAdLoaded() {
                    AnalyticsReporter.logFirebaseEvent("RV_SpecialCard_Request", bundleOf("result" to "success", "adType" to "admob"))
                }

                override fun onRewardedVideoAdOpened() {}
                override fun onRewardedVideoCompleted() {}
                override fun onRewardedVideoAdLeftApplication() {}

                override fun onRewardedVideoAdFailedToLoad(i: Int) {
                    AnalyticsReporter.logFirebaseEvent("RV_SpecialCard_Request", bundleOf("result" to "fail", "adType" to "admob"))
                }
            },
            false
        )

        // A reward video that is already loaded is shown at once. Otherwise a reward video and a
        // native ad are both loaded, and the timer below waits for them.
        if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
            AdHelper.showRewardVideo(activity, "unlock", false)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
        } else {
            AdManager.getInstance().loadRewardVideo(
                activity,
                AdHelper.getAdText("admob_reward_ad_enter_detail"),
                false
            )
            AdManager.getInstance().loadNativeAd(
                activity,
                AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"),
                false
            )
            unlockTimer?.cancel()
            // Every 700 ms a tick checks whether the page is resumed and a video is loaded. If so,
            // it shows the video, restores the views and stops the timer. For example, a video
            // that loads at 2.1 s is shown at the next tick.
            unlockTimer = object : CountDownTimer(unlockTimeoutMillis, unlockTimeoutMillis / 10) {
                override fun onTick(millisUntilFinished: Long) {
                    val adManager = AdManager.getInstance()
                    if (resumed && adManager.isRewardVideoLoaded(activity)) {
                        AdHelper.showRewardVideo(activity, "unlock", false)
                        AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
                        setLoadingState()
                        cancel()
                    }
                }

                override fun onFinish() {
                    // If the page is paused when time runs out, nothing is shown.
                    setLoadingState(false)
                    if (!resumed) return
                    if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                        AdHelper.showRewardVideo(activity, "unlock", false)
                        AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
                    } else if (AdManager.getInstance().isNativeReady(
                            AdHelper.getAdText(
                                "admob_native_ad_enter_detail_sepcial"
                            )
                        )
                    ) {
                        // openTask runs before showNativeAd, so the task opens whether or not the
                        // native ad appears. The task is marked and the skip count reset only when
                        // showNativeAd returns true.
                        openTask(taskId)
                        if (AdManager.getInstance().showNativeAd(
                                activity,
                                AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"),
                                FullScreenAdActivity.createIntent(
                                    activity,
                                    AdHelper.getAdText("admob_native_ad_enter_detail_sepcial")
                                ),
                                false
                            )
                        ) {
                            markEnterAdShown(taskId, false)
                            AdShowFrequencyHelper.resetSkipCount("ad_special_card")
                        }
                    } else {
                        ToastHelper.makeText(activity, R.string.idle_toast_no_ad, Toast
                            .LENGTH_SHORT).show()
                        AnalyticsReporter.logFirebaseEvent("ErrorMessage_onCreate", bundleOf("type" to "Ad is not ready"))
                    }
                    cancel()
                }
            }
            unlockTimer?.start()
            showLoading()
        }
    }


    fun showUnlockAd(activity: Activity, taskId: String) {
        // Uses the same pattern as showRewardedAd, but through the "unlock" placement. Here
        // onRewarded marks the enter ad as shown and resets the skip count, and on close the task
        // opens only if a reward was given.
        var gotReward = false
        val listener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLoaded() {}
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}
            override fun onRewardedVideoAdOpened() {}
            override fun onRewardedVideoStarted() {}
            override fun onRewardedVideoAdClosed() {
                setLoadingState()
                if (gotReward) {
                    AdShowFrequencyHelper.resetSkipCount("ad_special_card")
                    openTask(taskId)
                }
            }

            override fun onRewarded(item: RewardItem) {
                gotReward = true
                markEnterAdShown(taskId, false)
                AdShowFrequencyHelper.resetSkipCount("ad_special_card")
            }

            override fun onRewardedVideoCompleted() {}
            override fun onRewardedVideoAdLeftApplication() {}
        }

        if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
            AdPlacementManager.INSTANCE.setRewardedListener("unlock", listener, true)
            AdPlacementManager.INSTANCE.showAd("unlock", false, null)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
        } else {
            // If the ad is not ready, it is loaded and the listener set, and then the timer polls
            // every 700 ms for up to 7000 ms.
            AdPlacementManager.INSTANCE.loadAd(activity, "unlock", false, false)
            AdPlacementManager.INSTANCE.setRewardedListener("unlock", listener, true)
            unlockTimer?.cancel()
            unlockTimer = object : CountDownTimer(unlockTimeoutMillis, unlockTimeoutMillis / 10) {
                override fun onTick(millisUntilFinished: Long) {
                    if (resumed && AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                        AdPlacementManager.INSTANCE.showAd("unlock", false, null)
                        AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
                        setLoadingState()
                        cancel()
                    }
                }

                override fun onFinish() {
                    // A paused page skips the fallback.
                    setLoadingState()
                    if (!resumed) return
                    if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                        AdPlacementManager.INSTANCE.showAd("unlock", false, null)
                        AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
                    } else {
                        ToastHelper.makeText(activity, R.string.idle_toast_no_ad, Toast
                            .LENGTH_SHORT).show()
                        AnalyticsReporter.logFirebaseEvent("ErrorMessage_onCreate", bundleOf("type" to "Ad is not ready"))
                    }
                    cancel()
                }
            }
            unlockTimer?.start()
            showLoading()
        }
    }
}
