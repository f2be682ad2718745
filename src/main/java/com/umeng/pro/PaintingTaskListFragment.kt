package com.umeng.pro

import android.widget.Toast
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.R
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ListNoDataView
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener

/**
 * One page of the gallery pager: the pictures of one category, two a row, paged from the content
 * server as the list scrolls. A tap opens the picture for painting. While the first page cannot
 * be loaded the try-again view shows in place of the list. With standalone false it is my works'
 * favourites page instead (showFavourites).
 */
class PaintingTaskListFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PaintingTaskListAdapter
    private lateinit var loadingView: ProgressBar
    private lateinit var noDataView: ListNoDataView
    private lateinit var viewModel: PaintingViewModel

    /** False when the page is a tab of my works rather than a page of the gallery. */
    @JvmField
    var standalone = true

    /** Told when the list scrolls, so that my works' scroll-to-top button follows it. */
    @JvmField
    var scrollCallback: LocalTaskListFragment.ScrollCallback? = null

    val listKey: String
        get() = arguments?.getString(EXTRA_LIST_KEY) ?: TabListHelper.getDefaultTabKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page that the pager restores after its state was saved is built with the defaults.
        savedInstanceState?.let { standalone = it.getBoolean(STATE_STANDALONE, standalone) }
        // My works' favourites page reads the collected pictures from the database, no server list.
        if (!standalone) return
        val activity = requireActivity()
        viewModel = ViewModelProvider(this, ViewModelFactory(activity.application, listKey))
            .get(PaintingViewModel::class.java)
        unlockTaskViewModel = ViewModelProvider(this).get(UnlockTaskViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_painting_task_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_painting_task_list)!!
        loadingAdView = view.findViewById(R.id.loading_ad)
        loadingView = view.findViewById<ProgressBar>(R.id.pb_loading)!!
        noDataView = view.findViewById<ListNoDataView>(R.id.list_no_data_view)!!
        if (!standalone) {
            showFavourites()
            return
        }

        adapter = PaintingTaskListAdapter(requireContext(), spanCount = SPAN_COUNT)
        adapter.listener = TaskItemListener()
        recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollCallback?.onScrolled2()
            }
        })
        noDataView.setButtonOnClickListener(View.OnClickListener {
            noDataView.visibility = View.GONE
            viewModel.refresh()
        })

        viewModel.loadTasks().observe(viewLifecycleOwner, LoadStateListener(this))
        // Pictures bought with diamonds show no price and open without being charged again.
        unlockTaskViewModel.d.value.observe(viewLifecycleOwner, Observer { infos ->
            unlockedTaskIds = infos?.map { it.id }?.toSet() ?: emptySet()
            adapter.unlockTaskInfos = infos
            adapter.notifyDataSetChanged()
        })
    }

    /** Opens the picture, recording the list it was opened from and its daily tag (task_info). */
    fun openTask(item: PaintingTaskBrief, tag: String = listKey, index: Int = 0) {
        val activity = activity ?: return
        AppState.recordTaskSource(item.id, tag, index, false)
        startActivity(PaintingTaskActivity.newIntent(activity, item.id, "library"))
        AnalyticsReporter.logEvent("Image_onClick", EventHelper.bundleOf("from", "library"))
    }

    /** A picture that a bonus link named is scrolled into view once its list has loaded. */
    private fun showDeepLinkTask(pagedList: PagedList<PaintingTaskBrief>) {
        if (!pendingDeepLink) return
        val index = pagedList.indexOfFirst { it?.id == deepLinkTaskId }
        if (index >= 0) {
            pendingDeepLink = false
            recyclerView.scrollToPosition(index)
        }
    }

    /**
     * My works' favourites page: the collected pictures (the my-works list model of tab 2, that is
     * AppState.primaryTasks), newest collected first. A tap opens the picture's detail dialog as on
     * the other my-works pages; uncollecting one reads the list again once the flag is written
     * (CollectButtonTouchListener). An empty list shows the
     * no-data view, whose button reads it again.
     */
    private fun showFavourites() {
        val favourites = PaintingTaskListAdapter(requireContext(), spanCount = SPAN_COUNT)
        favourites.listener = object : PaintingTaskListAdapter.Listener {
            override fun onRefreshRequested() {
            }

            override fun onScrolled(dx: Float, dy: Float) {
            }

            override fun onItemClicked(item: PaintingTaskBrief) {
                showTaskDetail(item)
            }

            override fun onItemSelected(item: PaintingTaskBrief, selected: Boolean) {
            }

            override fun onItemDoubleClicked(item: PaintingTaskBrief) {
                showTaskDetail(item)
            }
        }
        adapter = favourites
        recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        recyclerView.adapter = favourites
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollCallback?.onScrolled2()
            }
        })
        noDataView.setButtonOnClickListener(View.OnClickListener {
            noDataView.visibility = View.GONE
            AppState.primaryTasks().load()
        })
        val model = ViewModelProvider(this, TaskListViewModelFactory(2))
            .get(PaintingTaskListViewModel::class.java)
        model.liveData.observe(viewLifecycleOwner, Observer { resource ->
            if (resource == null) return@Observer
            resource.data?.displayList?.let { favourites.updateItems(it) }
            val loading = resource.status == LoadStatus.LOADING
            loadingView.visibility = if (loading && favourites.itemCount == 0) View.VISIBLE else View.GONE
            noDataView.visibility = if (!loading && favourites.itemCount == 0) View.VISIBLE else View.GONE
        })
    }

    private fun showTaskDetail(item: PaintingTaskBrief) {
        if (!isAdded) return
        val dialog = TaskDetailDialog.newInstance(item.id)
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "task_detail_dialog")
        AnalyticsReporter.logEvent("MyWorks_onClick", EventHelper.bundleOf("cardName", item.id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_STANDALONE, standalone)
    }

    fun isListScrolled(): Boolean =
        this::recyclerView.isInitialized && recyclerView.computeVerticalScrollOffset() > 0

    fun scrollToTop() {
        if (this::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Pages outside the gallery also mark each picture's daily tag (PagedListLoadCallback); the
     * gallery's pages skip that lookup.
     */
    @JvmField
    var isGalleryMode = true

    /** The list the page's model gave last; a failed flag lookup still shows it (refresh). */
    private var lastLoaded: PagedList<PaintingTaskBrief>? = null

    /**
     * Follows the page's load: each loaded list first gets its collected flags (and, outside the
     * gallery, daily tags) from the database through PagedListLoadCallback, which then hands it to
     * the adapter. Until that, the previous list stays shown.
     */
    class LoadStateListener(@JvmField val outer: PaintingTaskListFragment) : Observer<Resource<PagedList<PaintingTaskBrief>>> {

        override fun onChanged(resource: Resource<PagedList<PaintingTaskBrief>>?) = with(outer) {
            val pagedList = resource?.data ?: return
            lastLoaded = pagedList
            when (resource.status) {
                LoadStatus.LOADING -> loadingView.visibility =
                    if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                LoadStatus.SUCCESS -> AppExecutors.loadCollectAndTagsAsync(1, isGalleryMode,
                    PagedListLoadCallback(this@LoadStateListener, pagedList))
                else -> refresh(true)
            }
        }
    }

    /**
     * Brings the loading and try-again views in line with the list: the loading view goes; the
     * try-again view shows only after a failed load that left the list empty. After a failure the
     * last loaded list is shown as it is.
     */
    fun refresh(failed: Boolean = false) {
        if (!this::loadingView.isInitialized) return
        val list = lastLoaded
        if (failed && list != null && adapter.currentList !== list) {
            adapter.submitList(list)
        }
        loadingView.visibility = View.GONE
        noDataView.visibility = if (failed && adapter.itemCount == 0) View.VISIBLE else View.GONE
        if (!failed) {
            adapter.currentList?.let { showDeepLinkTask(it) }
        }
    }

    /** The rows on screen get their video previews started (and those gone off screen stopped). */
    fun notifyVisibleItems() {
        if (!this::recyclerView.isInitialized) return
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first >= 0 && last >= first) {
            adapter.refreshVideoPreviews(first, last)
        }
    }

    // ---- Locked pictures: diamonds, the watch-ad dialog, rewarded ads and the premium offer ----

    private var loadingAdView: View? = null

    /** The diamond balance that pays for priced pictures (the activity's, shared with the store). */
    val diamondViewModel: DiamondViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DiamondViewModel::class.java)
    }

    /** The pictures unlocked with diamonds (table unlock_task_info). */
    lateinit var unlockTaskViewModel: UnlockTaskViewModel

    private var unlockedTaskIds: Set<String> = emptySet()

    /** The picture (with its list and tag) that opens when the premium offer returns (request 102). */
    @JvmField
    var pendingTask: PaintingTaskBrief? = null

    @JvmField
    var pendingPosition = 0

    @JvmField
    var pendingListKey: String? = null

    /** Waits for an unlock ad to load; cancelled when the page goes. */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    fun setLoadingAdVisible(visible: Boolean) {
        loadingAdView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A bought offer opens the picture that was waiting for it, once.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            val task = pendingTask ?: return
            pendingTask = null
            openTask(task, pendingListKey ?: listKey, pendingPosition)
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * The gallery page's taps. A finished picture shows its detail dialog; a priced one is bought
     * with diamonds; the others may first need an ad (a new card's enter ad, or the special-card
     * unlock through the watch-ad dialog or a rewarded video) or the premium offer.
     */
    inner class TaskItemListener : PaintingTaskListAdapter.Listener {
        @JvmField
        val outer: PaintingTaskListFragment = this@PaintingTaskListFragment

        /** How long to wait for an unlock ad to load; the wait polls ten times. */
        val timeoutMillis = 7000L

        override fun onRefreshRequested() {
            viewModel.refresh()
        }

        override fun onScrolled(dx: Float, dy: Float) {
            (activity as? PaintingTaskListActivity)?.playCollectAnimation(dx, dy)
        }

        override fun onItemSelected(item: PaintingTaskBrief, selected: Boolean) {
            (activity as? PaintingTaskListActivity)?.showCollectDialogIfNeeded()
        }

        override fun onItemDoubleClicked(item: PaintingTaskBrief) {
            onItemClicked(item)
        }

        override fun onItemClicked(item: PaintingTaskBrief) {
            val activity = activity ?: return
            if (item.executeStatus == ExecuteStatus.Done) {
                showTaskDetail(item)
            } else if (item.diamondPrice > 0 && !unlockedTaskIds.contains(item.id)) {
                val price = item.diamondPrice
                if ((diamondViewModel.diamondCount.value ?: 0) >= price) {
                    val dialog = DiamondPurchaseConfirmDialog.newInstance(price)
                    dialog.listener = PaintingUnlockCallback(this, price, item, activity)
                    dialog.show(childFragmentManager, "diamond_confirm")
                } else {
                    if (PromotionStoreDialog.isIabDiamondEnabled(activity)) {
                        PromotionStoreDialog.newInstance("purchase").show(childFragmentManager, "promotion_store_dialog")
                    }
                    ToastHelper.makeText(activity, R.string.not_enough_diamond, Toast.LENGTH_LONG).show()
                }
            } else {
                // The list the picture was last opened from decides its ad (as on the search page).
                val taskInfo = AppExecutors.observeTaskInfo(item.id)
                taskInfo.observe(viewLifecycleOwner, UnlockAdObserver(activity, item, taskInfo))
            }
            AnalyticsReporter.increaseClickCount(item.id)
        }

        fun isEnterAdShown(taskId: String): Boolean {
            if (!AppBuildConfig.enterAdOncePerTask) return false
            return MiscPrefs.INSTANCE.getStringSet(requireContext(), "prefTaskIdSetShownEnterAd").contains(taskId)
        }

        /** Records that the picture's enter ad was shown (always when force is true). */
        fun markShownEnterAd(taskId: String, force: Boolean) {
            if (!AppBuildConfig.enterAdOncePerTask && !force) return
            val activity = activity ?: return
            val set = MiscPrefs.INSTANCE.getStringSet(activity, "prefTaskIdSetShownEnterAd")
            set.add(taskId)
            MiscPrefs.INSTANCE.putStringSet(activity, "prefTaskIdSetShownEnterAd", set)
            CloudSaveManager.syncType(activity, "type_shared_preference")
        }

        fun openTaskDirect(task: PaintingTaskBrief) {
            openTask(task)
        }

        /** A new card: its enter ad plays first (at once when one is ready, else after a wait). */
        fun openTaskWithAd(activity: FragmentActivity, task: PaintingTaskBrief, tag: String, index: Int) {
            if (!AdsFlags.enabled || isEnterAdShown(task.id)) {
                openTask(task, tag, index)
                return
            }
            if (AdHelper.hasAvailableAd(activity, DailyFragment.adLocations)) {
                if (requestUnlockNew(task, tag, index)) {
                    AdShowFrequencyHelper.resetSkipCount("ad_new_card")
                    markShownEnterAd(task.id, false)
                }
            } else {
                AdHelper.showAd(activity, "unlock_new", DailyFragment.adLocations)
                countDownTimer?.cancel()
                countDownTimer = AdCountdownTimer(this, activity, task, tag, index, task.id, timeoutMillis, timeoutMillis, timeoutMillis / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }

        /** Shows the new card's enter ad; the picture opens when it closes. */
        fun requestUnlockNew(task: PaintingTaskBrief, tag: String, index: Int): Boolean {
            val activity = activity ?: return false
            pendingTask = task
            pendingListKey = tag
            pendingPosition = index
            return AdHelper.loadAndShowAd(activity, "unlock_new", DailyFragment.adLocations, false, 2001,
                object : AdManager.AdCallback() {
                    override fun onAdClosed() {
                        openTask(task, tag, index)
                    }
                })
        }

        /** The special-card reward through the ad locations of "ad_location_unlock". */
        fun showLocationAdUnlock(activity: FragmentActivity, task: PaintingTaskBrief) {
            val locations = AdLocationLoader.loadLocations("ad_location_unlock")
            val callback = PaintingAdCallback(this, task)
            waitForAd(activity, { AdHelper.hasAvailableAd(activity, locations) },
                { AdHelper.loadAndShowAd(activity, "unlock", locations, false, 0, callback) },
                { AdHelper.showAd(activity, "unlock", locations) })
        }

        /** The special-card reward through the "unlock" placement. */
        fun showPlacementAdUnlock(activity: FragmentActivity, task: PaintingTaskBrief) {
            AdPlacementManager.INSTANCE.setRewardedListener("unlock", RewardListener(task), true)
            waitForAd(activity, { AdPlacementManager.INSTANCE.isAdReady("unlock") },
                { AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null) },
                { AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null) })
        }

        /** The special-card reward through the AdMob reward video. */
        fun showRewardVideoUnlock(activity: FragmentActivity, task: PaintingTaskBrief) {
            AdManager.getInstance().setRewardedVideoListener(activity, RewardListener(task), false)
            waitForAd(activity, { AdManager.getInstance().isRewardVideoLoaded(activity) },
                { AdHelper.showRewardVideo(activity, "unlock", false) },
                { AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false) })
        }

        /**
         * Shows a ready ad at once; else loads one and polls for it while the loading view shows,
         * with a toast if none came in time.
         */
        private fun waitForAd(activity: FragmentActivity, ready: () -> Boolean, show: () -> Unit, load: () -> Unit) {
            if (ready()) {
                show()
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
                return
            }
            load()
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(timeoutMillis, timeoutMillis / 10) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isResumed && ready()) {
                        setLoadingAdVisible(false)
                        cancel()
                        show()
                        AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
                    }
                }

                override fun onFinish() {
                    setLoadingAdVisible(false)
                    if (!isResumed) return
                    if (ready()) {
                        show()
                        AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
                    } else {
                        ToastHelper.makeText(activity, R.string.toast_no_ad_available, Toast.LENGTH_SHORT).show()
                        AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
                    }
                }
            }.start()
            setLoadingAdVisible(true)
        }

        /** A rewarded video's result: the picture opens only when the close follows a reward. */
        private inner class RewardListener(private val task: PaintingTaskBrief) : RewardedVideoAdListener {
            private var rewarded = false

            override fun onRewarded(rewardItem: RewardItem) {
                rewarded = true
                markShownEnterAd(task.id, false)
            }

            override fun onRewardedVideoAdClosed() {
                setLoadingAdVisible(false)
                if (rewarded) {
                    AdShowFrequencyHelper.resetSkipCount("ad_special_card")
                    openTaskDirect(task)
                }
            }

            override fun onRewardedVideoAdLeftApplication() {}
            override fun onRewardedVideoAdLoaded() {}
            override fun onRewardedVideoAdOpened() {}
            override fun onRewardedVideoCompleted() {}
            override fun onRewardedVideoStarted() {}
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}
        }

        /**
         * Decides a tapped picture's way in once its task info (the list it was last opened from
         * and its daily tag) is read; acts once.
         */
        inner class UnlockAdObserver(
            @JvmField val activity: FragmentActivity,
            @JvmField val task: PaintingTaskBrief,
            private val taskInfo: LiveData<TaskInfo>
        ) : Observer<TaskInfo> {
            @JvmField
            val listener: TaskItemListener = this@TaskItemListener

            override fun onChanged(info: TaskInfo?) {
                taskInfo.removeObserver(this)
                if (!isAdded) return
                val source = info?.taskListKey ?: listKey
                val code = info?.dailyTag ?: 0
                if (code == 3 && AdsFlags.enabled && !AppBuildConfig.disableIAB) {
                    startActivity(ChristmasPromotionActivity.Companion.createIntent(activity, true, false, "4.99usd.week", false, null, null))
                } else if (code != 0) {
                    openTaskWithAd(activity, task, source, code)
                } else if (!AdsFlags.enabled || isEnterAdShown(task.id)) {
                    openTaskDirect(task)
                } else if (task.sub_script == 6 && !AppBuildConfig.disableIAB) {
                    startActivity(ChristmasPromotionActivity.Companion.createIntent(activity, true, false, "4.99usd.week", false, null, null))
                } else if (!AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, activity)) {
                    openTaskDirect(task)
                } else {
                    // The picture starts loading before any ad, so it is ready when the reward opens it.
                    AppState.recordUnlockTask(activity.application, task.id)
                    if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                        // The offer's return opens the picture with its list and tag (code, 0 here).
                        val manager = activity.supportFragmentManager
                        val dialog = RewardAdLoadingDialogFragment.newInstance("unlock_pics")
                        dialog.setRewardListener(GalleryUnlockRewardListener(this, code, source, manager))
                        dialog.show(manager, "watch_ad_to_unlock")
                    } else if (AppBuildConfig.chinaVersion) {
                        showLocationAdUnlock(activity, task)
                    } else if (AdHelper.isMaxSource("unlock")) {
                        showPlacementAdUnlock(activity, task)
                    } else {
                        showRewardVideoUnlock(activity, task)
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_LIST_KEY = "extra_list_key"
        private const val STATE_STANDALONE = "state_standalone"
        private const val SPAN_COUNT = 2

        /** Set by a bonus link at launch: the list that holds deepLinkTaskId shows that picture. */
        @JvmField
        var pendingDeepLink = false

        @JvmField
        var deepLinkTaskId: String? = null

        /** Set once the rate-us prompt was offered in this process; the main screen then offers it no more. */
        @JvmField
        var I = false

        /** The ads preloaded at the "unlock_new" place: those of the unlock location. */
        @JvmStatic
        val unlockNewAdLocation: List<AdLocation>
            get() = AdLocationLoader.loadLocations("ad_location_unlock")

        @JvmStatic
        fun newInstance(listKey: String): PaintingTaskListFragment =
            PaintingTaskListFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_LIST_KEY, listKey) }
            }

        // The page's members in the static form its Java helpers call.
        @JvmStatic
        fun getAdapter(fragment: PaintingTaskListFragment): PaintingTaskListAdapter = fragment.adapter

        @JvmStatic
        fun getRecyclerView(fragment: PaintingTaskListFragment): RecyclerView = fragment.recyclerView

        @JvmStatic
        fun refreshOf(fragment: PaintingTaskListFragment, failed: Boolean) = fragment.refresh(failed)

        /** refresh with its default, as a Java caller with a defaults mask has it (bit 0: failed). */
        @JvmStatic
        fun refreshWithFlag(fragment: PaintingTaskListFragment, failed: Boolean, mask: Int) =
            fragment.refresh(if (mask and 1 != 0) false else failed)

        @JvmStatic
        fun notifyVisibleItems(fragment: PaintingTaskListFragment) = fragment.notifyVisibleItems()

        @JvmStatic
        fun getDiamondViewModel(fragment: PaintingTaskListFragment): DiamondViewModel = fragment.diamondViewModel

        @JvmStatic
        fun setLoadingAdVisibleOf(fragment: PaintingTaskListFragment, visible: Boolean) = fragment.setLoadingAdVisible(visible)
    }
}
