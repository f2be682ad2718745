package com.umeng.pro

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.R
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ListNoDataView
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs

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
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_painting_task_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_painting_task_list)!!
        loadingView = view.findViewById<ProgressBar>(R.id.pb_loading)!!
        noDataView = view.findViewById<ListNoDataView>(R.id.list_no_data_view)!!
        if (!standalone) {
            showFavourites()
            return
        }

        adapter = PaintingTaskListAdapter(requireContext(), spanCount = SPAN_COUNT)
        unlockTaskViewModel = ViewModelProvider(this).get(UnlockTaskViewModel::class.java)
        adapter.listener = TaskItemListener().also { it.loadUnlocked() }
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
    }

    private fun openTask(item: PaintingTaskBrief) {
        val activity = activity ?: return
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
     * the other my-works pages; uncollecting one reads the list again. An empty list shows the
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
                AppState.notifyCollectChanged()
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
            val loading = resource.status == ResourceStatus2.LOADING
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


    /** Records the pictures bought with diamonds (UnlockTaskSubscriber). */
    @JvmField
    var unlockTaskViewModel: UnlockTaskViewModel? = null

    /** The wait for an ad before a new or special picture opens (AdCountdownTimer). */
    private var countDownTimer: CountDownTimer? = null

    /** The loading view, shown while an ad is awaited. */
    fun setLoadingAdVisible(visible: Boolean) {
        if (this::loadingView.isInitialized) {
            loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Taps on the page's pictures. A finished one opens as before. One with a diamond price that
     * is not bought yet asks to buy it (PaintingUnlockCallback: the diamonds are spent, the picture
     * recorded as bought, then it opens). While ads are on, a new (subscript 1) or special
     * (subscript 3) picture whose entry ad was not shown yet opens after an ad, as the ad
     * frequency (fe1) asks: at once when one is ready, else after AdCountdownTimer's wait
     * (PaintingAdCallback opens it once the ad rewarded). Every other picture opens directly.
     */
    inner class TaskItemListener : PaintingTaskListAdapter.Listener {
        @JvmField
        val outer: PaintingTaskListFragment = this@PaintingTaskListFragment

        @JvmField
        val paintingTaskListFragment: PaintingTaskListFragment = this@PaintingTaskListFragment

        @JvmField
        val owner: PaintingTaskListFragment = this@PaintingTaskListFragment

        @JvmField
        val fragment: PaintingTaskListFragment = this@PaintingTaskListFragment

        private val unlockedIds = HashSet<String>()

        /** Reads the pictures bought before, so their price no longer shows. */
        fun loadUnlocked() {
            AppExecutors.loadUnlockTaskIds(object : AppExecutors.LoadCallback<List<String>> {
                override fun onSuccess(data: List<String>) {
                    unlockedIds.addAll(data)
                    showUnlocked()
                }

                override fun onError(throwable: Throwable) {
                }
            })
        }

        fun markUnlocked(taskId: String) {
            unlockedIds.add(taskId)
            showUnlocked()
        }

        private fun showUnlocked() {
            if (!this@PaintingTaskListFragment::adapter.isInitialized) return
            adapter.unlockTaskInfos = unlockedIds.map { UnlockTaskInfo(it, "diamond") }
            adapter.notifyDataSetChanged()
        }

        override fun onRefreshRequested() {
            viewModel.refresh()
        }

        override fun onScrolled(dx: Float, dy: Float) {
        }

        override fun onItemSelected(item: PaintingTaskBrief, selected: Boolean) {
        }

        override fun onItemDoubleClicked(item: PaintingTaskBrief) {
            onItemClicked(item)
        }

        override fun onItemClicked(item: PaintingTaskBrief) {
            val activity = activity ?: return
            if (item.executeStatus != ExecuteStatus.Done && item.diamondPrice > 0 && item.id !in unlockedIds) {
                DiamondPurchaseConfirmDialog.newInstance(item.diamondPrice).apply {
                    listener = PaintingUnlockCallback(this@TaskItemListener, item.diamondPrice, item, activity)
                }.show(childFragmentManager, "diamond_confirm")
                return
            }
            val adLocation = when (item.sub_script) {
                1 -> "ad_new_card"
                3 -> "ad_special_card"
                else -> null
            }
            if (item.executeStatus != ExecuteStatus.Done && adLocation != null && AdsFlags.enabled
                && !wasEnterAdShown(item.id) && fe1.a(adLocation, true, activity)
            ) {
                if (AdHelper.hasAvailableAd(activity, DailyFragment.adLocations)) {
                    if (requestUnlockNew(item, listKey, 0)) {
                        markShownEnterAd(item.id, false)
                        fe1.b(adLocation)
                    }
                } else {
                    setLoadingAdVisible(true)
                    countDownTimer?.cancel()
                    countDownTimer = AdCountdownTimer(this, activity, item, listKey, 0, item.id,
                        AD_WAIT_MILLIS, AD_WAIT_MILLIS, AD_WAIT_MILLIS / 10).start()
                }
                return
            }
            openTaskDirect(item)
        }

        /** Shows the ready ad for the picture; PaintingAdCallback opens it once rewarded. */
        fun requestUnlockNew(brief: PaintingTaskBrief, tag: String, index: Int): Boolean {
            val activity = activity ?: return false
            AppState.recordTaskSource(brief.id, tag, index, false)
            return AdHelper.loadAndShowAd(activity, "unlock_new", DailyFragment.adLocations, false,
                null, PaintingAdCallback(this, brief))
        }

        private fun wasEnterAdShown(taskId: String): Boolean {
            val context = context ?: return false
            return AppBuildConfig.enterAdOncePerTask && MiscPrefs.getStringSet(context,
                "prefTaskIdSetShownEnterAd").contains(taskId)
        }

        /**
         * Keeps taskId among the pictures whose entry ad was shown (prefTaskIdSetShownEnterAd), when
         * an entry ad is shown once per task or force is set, and syncs the preferences.
         */
        fun markShownEnterAd(taskId: String, force: Boolean) {
            if (!AppBuildConfig.enterAdOncePerTask && !force) return
            val activity = activity ?: return
            val set = MiscPrefs.getStringSet(activity, "prefTaskIdSetShownEnterAd")
            set.add(taskId)
            MiscPrefs.putStringSet(activity, "prefTaskIdSetShownEnterAd", set)
            CloudSaveManager.syncType(activity, "type_shared_preference")
        }

        fun openTaskDirect(brief: PaintingTaskBrief) {
            openTask(brief)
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
                ResourceStatus2.LOADING -> loadingView.visibility =
                    if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                ResourceStatus2.SUCCESS -> AppExecutors.loadCollectAndTagsAsync(1, isGalleryMode,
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
        fun setLoadingAdVisibleOf(fragment: PaintingTaskListFragment, visible: Boolean) =
            fragment.setLoadingAdVisible(visible)

        /** The diamond balance the page's purchases are paid from (the activity's). */
        @JvmStatic
        fun getDiamondViewModel(fragment: PaintingTaskListFragment): DiamondViewModel =
            ViewModelProvider(fragment.requireActivity()).get(DiamondViewModel::class.java)

        private const val AD_WAIT_MILLIS = 7000L
    }
}
