/*
 * Drives a two-column search screen: a RecyclerView adapter that, depending on a list state, shows
 * header rows (recent queries, suggested words, section titles) followed by grids of painting
 * cards from search results or recommendations. Callers fill searchTasks, recommendTasks and
 * recentQueries, set currentSearch, then call updateState with the query. updateState only picks
 * the state, so a notify call must follow for the list to redraw. getItemCount, getItemViewType
 * and getItem all branch on currentState and its offset; onCreateViewHolder maps each view type to
 * a holder, and onBindViewHolder fills it with previews, progress, tags, a collect toggle and
 * click routing to TaskClickListener.
 */
package com.umeng.pro

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.ItemLoadingView
import com.norsalix.art.view.MultipleTextViewGroup
import com.norsalix.art.view.ProgressImageView
import kotlin.math.roundToInt
import java.io.File
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * showPreview is passed to getPreview when a card has no local image; showDailyTag, showVideoAd
 * and showCollect decide whether binding touches the tag icon, the video-ad badge and the collect
 * icon at all.
 */
class SearchListAdapter(
    val context: Context,
    recentList: List<String>,
    taskClickListener: TaskClickListener,
    val showPreview: Boolean = true,
    val showDailyTag: Boolean = true,
    val showVideoAd: Boolean = false,
    val showCollect: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card taps read this field when they happen, but holders keep the listener they were given at
     * creation, so replacing it reaches the clear, query and collect callbacks only through
     * holders created afterwards.
     */
    var taskClickListener: TaskClickListener? = taskClickListener

    // Which sections the list shows; chosen in init and by updateState()
    var currentState: ListState
    /**
     * Inserted into the "showing results for" and "no results for" titles; updateState does not
     * set it, so callers must.
     */
    var currentSearch: String = ""
    /**
     * Search result cards; 40 or more of them make updateState hide the recommendations.
     */
    val searchTasks = mutableListOf<PaintingTaskBrief>()
    val recommendTasks = mutableListOf<PaintingTaskBrief>()
    /**
     * Shown as chips in the recent-query row, and its emptiness decides between the blank and
     * recent states.
     */
    val recentQueries = mutableListOf<String>()
    /**
     * Each RecommendWordsViewHolder receives this list by reference when it is created.
     */
    val hotWords = mutableListOf<HotWord>()

    /**
     * Only the task half of these pairs is read here: a card whose task id matches either pending
     * task is given an animated preview when bound.
     */
    var pendingGifTask: Pair<Int?, PaintingTaskBrief?>
    var pendingMp4Task: Pair<Int?, PaintingTaskBrief?>

    /**
     * Starts on the recent-search layout, or on the blank one when there are no recent queries;
     * hot words fall back to defaultHotWords when SearchDefaults.hotWords is null or empty.
     */
    init {
        currentState = STATE_RECENT_ONLY
        this.recentQueries.addAll(recentList)
        this.hotWords.addAll(
            if (SearchDefaults.hotWords.isNullOrEmpty()) {
                SearchDefaults.defaultHotWords
            } else {
                SearchDefaults.hotWords
            }
        )
        if (recentQueries.isEmpty()) {
            currentState = STATE_BLANK
        }
        pendingGifTask = Pair(null, null)
        pendingMp4Task = Pair(null, null)
    }

    /**
     * Picks the layout from whether the query is null or empty and which lists hold items. For
     * example, query "cat" with 12 results and 6 recommendations gives STATE_SEARCH_MIXED, while
     * 45 results and 6 recommendations give STATE_SEARCH_RESULTS, so the recommendations are not
     * shown.
     */
    fun updateState(s: String?) {
        val isEmptyQuery = s == null || s.isEmpty()
        // With an empty query searchTasks is ignored; each combination of empty and non-empty
        // recommendTasks and recentQueries maps to one state, recommendations without recent
        // queries giving STATE_RECENT_WITH_RECOMMEND.
        this.currentState = if (isEmptyQuery && this.recommendTasks.isEmpty() && this.recentQueries.isEmpty()) {
            STATE_BLANK
        } else if (isEmptyQuery && this.recommendTasks.isEmpty() && this.recentQueries.isNotEmpty()) {
            STATE_RECENT_ONLY
        } else if (isEmptyQuery && this.recommendTasks.isNotEmpty() && this.recentQueries.isEmpty()) {
            STATE_RECENT_WITH_RECOMMEND
        } else if (isEmptyQuery && this.recommendTasks.isNotEmpty() && this.recentQueries.isNotEmpty()) {
            STATE_RECENT_AND_RECOMMEND
        } else if (!isEmptyQuery && this.searchTasks.isEmpty() && this.recommendTasks.isEmpty()) {
            STATE_NO_RESULTS
        } else if (!isEmptyQuery && this.searchTasks.isEmpty() && this.recommendTasks.isNotEmpty()) {
            STATE_SEARCH_RECOMMEND_ONLY
        } else if (!isEmptyQuery && (this.searchTasks.size >= 40 || (this.searchTasks.isNotEmpty() && this.recommendTasks.isEmpty()))) {
            STATE_SEARCH_RESULTS
        } else if (!isEmptyQuery && this.searchTasks.isNotEmpty() && this.searchTasks.size < 40 && this.recommendTasks.isNotEmpty()) {
            STATE_SEARCH_MIXED
        } else {
            STATE_BLANK
        }
    }

    /**
     * Maps an adapter position to the task of the card shown there, or null for header rows,
     * out-of-range positions and header-only states. In most states the list index is the position
     * minus the offset; e.g. STATE_SEARCH_RECOMMEND_ONLY with two header rows maps position 2 to
     * recommendTasks[0].
     */
    fun getItem(i: Int): PaintingTaskBrief? {
        val offset = i - this.currentState.offset
        if (this.currentState == STATE_NO_RESULTS || this.currentState == STATE_BLANK) {
            return null
        }
        if (this.currentState == STATE_RECENT_WITH_RECOMMEND) {
            return if (offset in this.recommendTasks.indices) this.recommendTasks[offset] else null
        }
        if (this.currentState == STATE_RECENT_ONLY) {
            return null
        }
        if (this.currentState == STATE_RECENT_AND_RECOMMEND) {
            return if (offset in this.recommendTasks.indices) this.recommendTasks[offset] else null
        }
        if (this.currentState == STATE_SEARCH_RESULTS) {
            return if (offset in this.searchTasks.indices) this.searchTasks[offset] else null
        }
        if (this.currentState == STATE_SEARCH_RECOMMEND_ONLY) {
            return if (offset in this.recommendTasks.indices) this.recommendTasks[offset] else null
        }
        if (this.currentState != STATE_SEARCH_MIXED) {
            return null
        }
        // The mixed layout ignores the offset: row 0 is the results title, rows 1 to n hold the n
        // search results, and row n+1 holds the second title.
        if (i > 0 && i < this.searchTasks.size + 1) {
            return this.searchTasks[i - 1]
        }
        // Recommended tasks follow the search results and the second title row
        if (i > this.searchTasks.size + 1 && i < this.searchTasks.size + this.recommendTasks.size + 2) {
            // With 3 results, position 5 gives recommendTasks[5 - 3 - 2], which is index 0;
            // position 4 is the title and falls through to null.
            return this.recommendTasks[(i - this.searchTasks.size) - 2]
        }
        return null
    }

    /**
     * Header rows (the state's offset) plus the cards the state shows; the blank, recent-only and
     * no-results states show header rows only, and the mixed state adds both lists.
     */
    override fun getItemCount(): Int {
        if (this.currentState == STATE_NO_RESULTS) {
            return this.currentState.offset
        }
        if (this.currentState == STATE_BLANK) {
            return this.currentState.offset
        }
        if (this.currentState == STATE_RECENT_WITH_RECOMMEND) {
            return this.currentState.offset + this.recommendTasks.size
        }
        if (this.currentState == STATE_RECENT_ONLY) {
            return this.currentState.offset
        }
        if (this.currentState == STATE_RECENT_AND_RECOMMEND) {
            return this.currentState.offset + this.recommendTasks.size
        }
        if (this.currentState == STATE_SEARCH_RESULTS) {
            return this.currentState.offset + this.searchTasks.size
        }
        if (this.currentState == STATE_SEARCH_RECOMMEND_ONLY) {
            return this.currentState.offset + this.recommendTasks.size
        }
        if (this.currentState == STATE_SEARCH_MIXED) {
            return this.currentState.offset + this.recommendTasks.size + this.searchTasks.size
        }
        return this.currentState.offset
    }

    /**
     * Types: 0 recent title with clear button, 1 recent-query chips, 2 recommended title, 3
     * suggested-word chips, 4 results-for title, 5 section title, 6 no-results title, 7 and 8
     * search cards, 9 and 10 recommended cards. In each grid the first card gets the left-margin
     * type and the next the right one.
     */
    override fun getItemViewType(i: Int): Int {
        // Every position in this state is the no-results title.
        return if (this.currentState == STATE_NO_RESULTS) {
            6
        } else if (this.currentState == STATE_BLANK) {
            when (i) {
                0 -> 2
                else -> 3
            }
        } else if (this.currentState == STATE_RECENT_WITH_RECOMMEND) {
            when (i) {
                0 -> 2
                1 -> 3
                2 -> 5
                else -> if (i % 2 == 1) 9 else 10
            }
        } else if (this.currentState == STATE_RECENT_ONLY) {
            when (i) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 3
            }
        } else if (this.currentState == STATE_RECENT_AND_RECOMMEND) {
            when (i) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 5
                else -> if (i % 2 == 1) 9 else 10
            }
        } else if (this.currentState == STATE_SEARCH_RESULTS) {
            // No header rows, so the first card sits at 0: even positions are left (7), odd ones
            // right (8).
            if (i % 2 == 1) 8 else 7
        } else if (this.currentState == STATE_SEARCH_RECOMMEND_ONLY) {
            when (i) {
                0 -> 6
                1 -> 5
                else -> if (i % 2 == 0) 9 else 10
            }
        } else if (this.currentState != STATE_SEARCH_MIXED) {
            2
        } else if (i == 0) {
            4
        } else if (i == this.searchTasks.size + 1) {
            5
        } else if (i <= 0 || i >= this.searchTasks.size + 1) {
            // With 3 results, positions 5 and 7 give (i - 3) even and so type 9, while position 6
            // gives 10.
            if ((i - this.searchTasks.size) % 2 == 0) 9 else 10
        } else if (i % 2 == 1) {
            // Results start at position 1, so odd positions are the left column.
            7
        } else {
            8
        }
    }

    /**
     * Applies only when the layout manager is a GridLayoutManager: header types below 7 take 2
     * spans and card types take 1, so cards pair into two columns when the grid has 2 spans. The
     * lookup calls getItemViewType on every query, so state changes need no new lookup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    return if (getItemViewType(i) < 7) 2 else 1
                }
            }
    }

    /**
     * Dispatches on the holder class; both title holders get the current result count and query.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is ClearHistoryViewHolder) {
            viewHolder.bind(searchTasks.size, currentSearch)
            return
        }

        if (viewHolder is TitleViewHolder) {
            viewHolder.bind(searchTasks.size, currentSearch)
            return
        }

        if (viewHolder is HotWordViewHolder) {
            val hotWordViewHolder = viewHolder
            val hotWordList = recentQueries

            // Old chips are removed first so that a rebind does not leave previous queries beside
            // the new ones; each query becomes a HotWord whose two fields are the same text.
            if (hotWordViewHolder.itemView is MultipleTextViewGroup) {
                (hotWordViewHolder.itemView as MultipleTextViewGroup).removeAllViews()
            }
            if (hotWordViewHolder.itemView is MultipleTextViewGroup) {
                (hotWordViewHolder.itemView as MultipleTextViewGroup).setTextViews(hotWordList.map { HotWord(it, it) })
            }
            if (hotWordViewHolder.itemView is MultipleTextViewGroup) {
                (hotWordViewHolder.itemView as MultipleTextViewGroup)
                    .onMultipleTVItemClickListener = HotWordItemClickListener(hotWordViewHolder, hotWordList)
            }
            return
        }

        if (viewHolder is TaskViewHolder) {
            val taskViewHolder = viewHolder
            // Header positions and positions with no task leave the card as it was.
            val task = getItem(i) ?: return
            // A preview or contour file on disk is used before anything remote.
            val previewPath = getLocalPreviewPath(task)
            if (previewPath != null) {
                taskViewHolder.loadingView?.setVisibility(View.VISIBLE)
                // Loading is posted only while the host activity, if the context is one, is
                // neither destroyed nor finishing; posting defers the work to a later pass of the
                // view's message queue.
                if (taskViewHolder.previewView.context !is Activity ||
                    (!(taskViewHolder.previewView.context as Activity).isDestroyed &&
                        !(taskViewHolder.previewView.context as Activity).isFinishing)
                ) {
                    taskViewHolder.previewView.post(PreviewRunnable(taskViewHolder, previewPath))
                }
            } else {
                val previewUri = task.getPreview(showPreview)
                taskViewHolder.loadingView?.setVisibility(View.VISIBLE)
                if (taskViewHolder.previewView.context !is Activity ||
                    (!(taskViewHolder.previewView.context as Activity).isDestroyed &&
                        !(taskViewHolder.previewView.context as Activity).isFinishing)
                ) {
                    taskViewHolder.previewView.post(PreviewUriRunnable(taskViewHolder, previewUri))
                }
                // A gif preview takes precedence over the mp4 one
                if (!PaintingApplication.isLowMemoryDevice &&
                    (pendingGifTask.second?.id == task.id || pendingMp4Task.second?.id == task.id) &&
                    task.getGifPreview() != null
                ) {
                    val gifPreview = task.getGifPreview()
                    if (gifPreview != null &&
                        (taskViewHolder.previewView.context !is Activity ||
                            (!(taskViewHolder.previewView.context as Activity).isDestroyed &&
                                !(taskViewHolder.previewView.context as Activity).isFinishing))
                    ) {
                        taskViewHolder.previewView.post(GifPreviewRunnable(taskViewHolder, gifPreview))
                    }
                } else if (!PaintingApplication.isLowMemoryDevice &&
                    (pendingGifTask.second?.id == task.id || pendingMp4Task.second?.id == task.id)
                ) {
                    val mp4Preview = task.getMp4Preview()
                    if (mp4Preview != null &&
                        (taskViewHolder.previewView.context !is Activity ||
                            (!(taskViewHolder.previewView.context as Activity).isDestroyed &&
                                !(taskViewHolder.previewView.context as Activity).isFinishing))
                    ) {
                        taskViewHolder.previewView.post(Mp4PreviewRunnable)
                    }
                }
            }

            // A finished task shows full progress whatever its percentage says.
            if (task.executeStatus == ExecuteStatus.Done) {
                taskViewHolder.setProgress(100)
            } else {
                taskViewHolder.setProgress(task.percentage)
            }

            // Tags appear only on unfinished cards; dailyTag 1, 2 and 4 give the daily tag and 3
            // the flag, and any other value falls through to sub_script, where 0 from setTagIcon
            // hides the tag.
            if (showDailyTag && task.executeStatus != ExecuteStatus.Done) {
                when (task.dailyTag) {
                    1, 2, 4 -> taskViewHolder.setTagIcon(R.drawable.tag_daily)
                    3 -> taskViewHolder.setTagIcon(R.drawable.tag_daily_flag)
                    else -> when (task.sub_script) {
                        1 -> taskViewHolder.setTagIcon(R.drawable.tag_pixel_color)
                        2 -> taskViewHolder.setTagIcon(R.drawable.tag_pack)
                        3 -> taskViewHolder.setTagIcon(R.drawable.tag_layer)
                        4 -> taskViewHolder.setTagIcon(R.drawable.tag_sticker)
                        5 -> taskViewHolder.setTagIcon(R.drawable.tag_animation)
                        6 -> taskViewHolder.setTagIcon(R.drawable.tag_daily_flag)
                        7 -> taskViewHolder.setTagIcon(R.drawable.tag_3d)
                        // sub_script 8 shows the paid tag only while ProFeatureGate is enabled;
                        // otherwise the tag is hidden.
                        8 -> taskViewHolder.setTagIcon(
                            if (ProFeatureGate.isEnabled()) R.drawable.tag_unlimited_painting_paid else 0
                        )
                        else -> taskViewHolder.setTagIcon(0)
                    }
                }
            } else {
                taskViewHolder.setTagIcon(0)
            }

            // When showVideoAd is false the badge keeps whatever visibility the layout gave it.
            if (showVideoAd) {
                taskViewHolder.videoAdView.setVisibility(
                    if (task.videoAd != 1) View.GONE else View.VISIBLE
                )
            }

            // Finished cards hide the icon; otherwise it reflects isCollect, 0 meaning not
            // collected. A new touch listener is set on each bind, so a recycled holder toggles
            // the task it now shows.
            if (showCollect) {
                if (task.executeStatus == ExecuteStatus.Done) {
                    taskViewHolder.collectIconView?.setVisibility(View.GONE)
                } else {
                    taskViewHolder.collectIconView?.setVisibility(View.VISIBLE)
                    if (task.isCollect == 0) {
                        taskViewHolder.collectIconView?.setImageResource(R.drawable.selector_item_collect_n)
                    } else {
                        taskViewHolder.collectIconView?.setImageResource(R.drawable.selector_item_collect_y)
                    }
                    taskViewHolder.collectIconView?.setVisibility(View.VISIBLE)
                    taskViewHolder.collectIconView?.setOnTouchListener(CollectTouchListener(taskViewHolder, task))
                }
            }

            // The source label follows the holder's view type: 7 and 8 report "search", every
            // other type "recommend".
            taskViewHolder.itemView.setOnClickListener {
                if (taskViewHolder.viewType == 7 || taskViewHolder.viewType == 8) {
                    taskClickListener?.onTaskClick(task, "search")
                } else {
                    taskClickListener?.onTaskClick(task, "recommend")
                }
            }
        }
    }

    /**
     * Types 4 and 5 share one layout and TitleViewHolder picks their text by type; 7 and 9 get a
     * left margin, 8 and 10 a right one, all from the same card layout, and any other type gets a
     * card without margins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            0 -> ClearHistoryViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_clear_history, parent, false),
                i,
                taskClickListener
            )

            1 -> HotWordViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_hot_word, parent, false),
                taskClickListener,
                1
            )

            2 -> TitleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_title, parent, false),
                i
            )

            // Receives the hotWords list itself and binds it once, at creation.
            3 -> RecommendWordsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_recommend_words, parent, false),
                hotWords,
                taskClickListener,
                3
            )

            4 -> TitleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_results_title, parent, false),
                i
            )

            5 -> TitleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_results_title, parent, false),
                i
            )

            6 -> TitleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_no_results, parent, false),
                i
            )

            7 -> LeftMarginTaskViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_painting, parent, false),
                taskClickListener,
                i
            )

            8 -> RightMarginTaskViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_painting, parent, false),
                taskClickListener,
                i
            )

            9 -> LeftMarginTaskViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_painting, parent, false),
                taskClickListener,
                i
            )

            10 -> RightMarginTaskViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_painting, parent, false),
                taskClickListener,
                i
            )

            else -> TaskViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_painting, parent, false),
                taskClickListener,
                i
            )
        }
    }

    /**
     * Returns the preview image path first, then the contour image path, else null; a path is
     * skipped when empty or when no file exists there. The file checks run on the calling thread,
     * which during binding is the UI thread.
     */
    fun getLocalPreviewPath(task: PaintingTaskBrief): String? {
        val previewPath = PaintingTask.getPreviewPath(context, task.id)
        val outline = PaintingTask.getContourImagePath(context, task.id)
        if (!TextUtils.isEmpty(previewPath) && File(previewPath).exists()) {
            return previewPath
        }
        if (!TextUtils.isEmpty(outline) && File(outline).exists()) {
            return outline
        }
        return null
    }

    /**
     * Asks for a redraw only when the task has a video preview and no local image exists; null
     * arguments return quietly. taskIndex is used as the adapter position.
     */
    fun refreshItemIfPreviewMissing(task: PaintingTaskBrief?, taskIndex: Int?) {
        if (task == null || taskIndex == null || !task.hasVideoPreview() || getLocalPreviewPath(task) != null) {
            return
        }
        notifyItemChanged(taskIndex)
    }

    interface TaskClickListener {
        fun onTaskClick(task: PaintingTaskBrief, source: String)
        fun onTaskCollectToggle(task: PaintingTaskBrief, isCollect: Boolean)
        fun onClearHistory()
        fun onDragTouch(x: Float, y: Float)
        fun onQueryClick(str: String)
    }

    /**
     * The text depends on viewType: 0 recent search, 2 recommended, 4 results for the query, 5
     * best results or no results when count is 0, 6 the no-results message parsed as HTML with the
     * query inserted, and blank for any other type.
     */
    open class TitleViewHolder(itemView: View, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)

        open fun bind(count: Int, currentSearch: String) {
            titleView.setText(
                when (viewType) {
                    0 -> itemView.context.getString(R.string.screen_search_recent_search)
                    2 -> itemView.context.getString(R.string.screen_search_title_recommended)
                    4 -> itemView.context.getString(R.string.screen_search_showing_results_for, currentSearch)
                    5 -> if (count == 0) itemView.context.getString(R.string.screen_search_no_results) else itemView.context.getString(R.string.screen_search_the_best_results)
                    6 -> HtmlCompat.fromHtml(
                        itemView.context.resources.getString(R.string.screen_search_no_results_for, currentSearch),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    else -> ""
                }
            )
        }
    }

    /**
     * The clear button's listener is set again on every bind.
     */
    class ClearHistoryViewHolder(
        itemView: View,
        viewType: Int,
        val clearListener: TaskClickListener?
    ) : TitleViewHolder(itemView, viewType) {
        val clearButton = itemView.findViewById<AppCompatImageView>(R.id.clear)

        override fun bind(count: Int, currentSearch: String) {
            super.bind(count, currentSearch)
            clearButton.setOnClickListener {
                clearListener?.onClearHistory()
            }
        }
    }

    class HotWordViewHolder(
        itemView: View,
        val queryListener: TaskClickListener?,
        val viewType: Int
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Chips and their click listener are set only once, at creation, so rebinding this holder does
     * not refresh them.
     */
    class RecommendWordsViewHolder(
        itemView: View,
        queryList: List<HotWord>,
        listener: TaskClickListener?,
        kind: Int
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            (itemView as? MultipleTextViewGroup)?.setTextViews(queryList)
            (itemView as? MultipleTextViewGroup)?.onMultipleTVItemClickListener =
                HotWordClickListener(listener, queryList, kind)
        }

        private class HotWordClickListener(
            private val listener: TaskClickListener?,
            private val queryList: List<HotWord>,
            private val kind: Int
        ) : MultipleTextViewGroup.OnItemClickListener {
            /**
             * position indexes queryList, so chips must be in list order; kind 1 logs a history
             * click and kind 3 logs an event with the word as topic.
             */
            override fun onItemClick(view: View, position: Int) {
                listener?.onQueryClick(queryList[position].name)
                if (kind == 1) {
                    AnalyticsReporter.logEvent("Search_History_onClick")
                } else if (kind == 3) {
                    AnalyticsReporter.logFirebaseEvent(
                        "Search_Recommend_onClick",
                        Bundle().apply {
                            putString("topic", queryList[position].name)
                        }
                    )
                }
            }
        }
    }

    open class TaskViewHolder(
        itemView: View,
        val taskClickListener: TaskClickListener?,
        val viewType: Int
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The loading, collect and collect-click views are nullable; the other views must exist in
         * the card layout or this cast fails.
         */
        val loadingView: ItemLoadingView? = itemView.findViewById(R.id.loading_view)
        val previewView: AppCompatImageView = itemView.findViewById(R.id.iv_preview)
        val tagView: AppCompatImageView = itemView.findViewById(R.id.iv_tag)
        val doneLabelView: AppCompatImageView = itemView.findViewById(R.id.iv_done_label)
        val videoAdView: AppCompatImageView = itemView.findViewById(R.id.iv_video_ad)
        val collectIconView: AppCompatImageView? = itemView.findViewById(R.id.collect)
        val collectClickView: ItemClickCollectView? = itemView.findViewById(R.id.click_collect)

        /**
         * A resource id of 0 hides the tag instead of loading an image.
         */
        fun setTagIcon(@DrawableRes icon: Int) {
            if (icon != 0) {
                tagView.setVisibility(View.VISIBLE)
                tagView.setImageResource(icon)
                return
            }
            tagView.setVisibility(View.GONE)
        }

        /**
         * A ProgressImageView is always visible and receives the progress; a plain image view is
         * shown only at 100 or more.
         */
        fun setProgress(progress: Int) {
            if (progress >= 100 || doneLabelView is ProgressImageView) {
                doneLabelView.setVisibility(View.VISIBLE)
                (doneLabelView as? ProgressImageView)?.setProgress(progress)
            } else {
                doneLabelView.setVisibility(View.GONE)
            }
        }
    }

    class LeftMarginTaskViewHolder(
        itemView: View,
        taskClickListener: TaskClickListener?,
        viewType: Int
    ) : TaskViewHolder(itemView, taskClickListener, viewType) {
        init {
            // 14 dp converted to pixels and rounded; the margin goes on the left side only.
            val pixels = DensityUtil.dpToPx(14.0f).roundToInt()
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                pixels,
                0,
                0,
                0
            )
            // Assigning the params to themselves calls setLayoutParams, which requests a new
            // layout so the margin takes effect. The cast holds because inflating with the
            // RecyclerView as parent yields RecyclerView.LayoutParams, which extends
            // MarginLayoutParams.
            itemView.layoutParams = itemView.layoutParams
        }
    }

    class RightMarginTaskViewHolder(
        itemView: View,
        taskClickListener: TaskClickListener?,
        viewType: Int
    ) : TaskViewHolder(itemView, taskClickListener, viewType) {
        init {
            // Same 14 dp as the left-margin holder, placed on the right.
            val pixels = DensityUtil.dpToPx(14.0f).roundToInt()
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                0,
                pixels,
                0
            )
            itemView.layoutParams = itemView.layoutParams
        }
    }

    /**
     * On touch up, flips the picture's collected flag, saves it off the main thread, shows it on
     * the icon and tells the click listener.
     */
    class CollectTouchListener(
        private val holder: TaskViewHolder,
        private val task: PaintingTaskBrief
    ) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Returning true for every event keeps the gesture on this view so that ACTION_UP
            // reaches it.
            if (event.action != MotionEvent.ACTION_UP) return true
            // Toggles the flag: 0 becomes 1 and 1 becomes 0.
            val collect = (task.isCollect + 1) % 2
            task.isCollect = collect
            // The save runs on the io scheduler and errors are only printed; the icon and listener
            // are updated at once, without waiting for it.
            Completable.fromAction { AppExecutors.insertTaskBrief(task, collect) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
            holder.collectIconView?.setImageResource(
                if (collect == 0) R.drawable.selector_item_collect_n else R.drawable.selector_item_collect_y
            )
            holder.taskClickListener?.onTaskCollectToggle(task, collect == 1)
            return true
        }
    }

    /**
     * Each state's offset must equal the number of header rows getItemViewType gives it: four for
     * STATE_RECENT_ONLY, none for STATE_SEARCH_RESULTS and two for STATE_SEARCH_MIXED.
     */
    companion object {
        val TAG = SearchListAdapter::class.java.simpleName

        val STATE_NO_RESULTS = ListState(0, 1)
        val STATE_BLANK = ListState(1, 2)
        val STATE_RECENT_WITH_RECOMMEND = ListState(2, 3)
        val STATE_RECENT_ONLY = ListState(3, 4)
        val STATE_RECENT_AND_RECOMMEND = ListState(4, 5)
        val STATE_SEARCH_RESULTS = ListState(5, 0)
        val STATE_SEARCH_RECOMMEND_ONLY = ListState(6, 2)
        val STATE_SEARCH_MIXED = ListState(7, 2)
    }
}
