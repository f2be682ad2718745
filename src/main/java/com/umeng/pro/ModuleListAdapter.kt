/*
 * Shows a vertical list of content modules with one fixed header row. Adapter position 0 is always
 * the header, and each later position p shows modules[p - 1]. Each module's moduleType picks a
 * holder subclass of ModuleViewHolder, and every such holder owns a horizontal nested grid backed
 * by a PaintingListAdapter. Clicks in that grid are passed to the shared ModuleClickListener
 * together with the module the holder was last bound to. After each bind, and whenever the nested
 * list stops scrolling, syncVisibleVideos picks one fully visible brief to mark as the preview
 * selection.
 */
package com.umeng.pro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.GridSpacingItemDecoration as GridSpacingDecoration
import com.umeng.pro.ThemeConfig as ThemeManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ModuleListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView, so callers must trigger a notify call
     * themselves after replacing it.
     */
    var modules: List<Module> = ArrayList()
    /**
     * Read only when a holder is created and then captured by that holder's callbacks, so holders
     * built before this is set keep a null listener.
     */
    var listener: ModuleClickListener? = null
    private val mapRatio: MutableMap<Int, Float> = mutableMapOf()
    /**
     * Read only in onCreateViewHolder and passed as `limited` to the square-extra, partner and
     * event holders, where it becomes the nested adapter's isHalfPrice; holders that already exist
     * keep the value they were built with.
     */
    var compactMode = false

    companion object {
        private val TAG: String = ModuleListAdapter::class.java.simpleName

        /**
         * TYPE_HEADER is never a moduleType; it is returned only for position 0.
         */
        const val TYPE_HEADER = -1
        const val TYPE_MEMBER = 0
        const val TYPE_SQUARE = 1
        const val TYPE_BANNER = 2
        const val TYPE_HOT = 3
        const val TYPE_DAILY = 4
        const val TYPE_PAPER = 5
        const val TYPE_SQUARE_EXTRA = 6
        const val TYPE_APK = 8
        const val TYPE_PARTNER = 9
        const val TYPE_EVENT = 10
        const val TYPE_CALENDAR = 10000
        /**
         * Any moduleType not listed above maps here, and onCreateViewHolder falls back to a member
         * layout for it.
         */
        private const val TYPE_UNKNOWN = -2
    }

    /**
     * Position 0 returns the header type, and any other position reads the module one index
     * earlier. For example, position 3 reads modules[2]. A moduleType such as 7, which has no
     * constant, becomes TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return when (modules[position - 1].moduleType) {
            TYPE_CALENDAR -> TYPE_CALENDAR
            TYPE_MEMBER -> TYPE_MEMBER
            TYPE_SQUARE -> TYPE_SQUARE
            TYPE_BANNER -> TYPE_BANNER
            TYPE_HOT -> TYPE_HOT
            TYPE_DAILY -> TYPE_DAILY
            TYPE_PAPER -> TYPE_PAPER
            TYPE_SQUARE_EXTRA -> TYPE_SQUARE_EXTRA
            TYPE_APK -> TYPE_APK
            TYPE_PARTNER -> TYPE_PARTNER
            TYPE_EVENT -> TYPE_EVENT
            else -> TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_content_header, parent, false)
            )
            TYPE_MEMBER -> MemberHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_member_item, parent, false),
                listener
            )
            // SquareHolder and SquareExtraHolder inflate the same square layout and differ only in
            // their type code and the `limited` flag.
            TYPE_SQUARE -> SquareHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_square_item, parent, false),
                listener
            )
            TYPE_BANNER -> BannerHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_banner_item, parent, false),
                listener
            )
            TYPE_HOT -> HotHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_hot_item, parent, false),
                listener
            )
            TYPE_DAILY -> DailyHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_daily_item, parent, false),
                listener
            )
            TYPE_PAPER -> PaperHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_paper_item, parent, false),
                listener
            )
            TYPE_SQUARE_EXTRA -> SquareExtraHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_square_item, parent, false),
                listener,
                compactMode
            )
            TYPE_APK -> ApkHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_apk_item, parent, false),
                listener
            )
            TYPE_PARTNER -> PartnerHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_designer_item, parent, false),
                listener,
                compactMode
            )
            TYPE_EVENT -> EventHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_event_item, parent, false),
                listener,
                compactMode
            )
            TYPE_CALENDAR -> CalendarHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_ical_item, parent, false),
                listener
            )
            else -> MemberHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.item_member_item, parent, false),
                listener
            )
        }
    }

    /**
     * The header holder has nothing to bind. Every other holder created above extends
     * ModuleViewHolder, so the safe cast below succeeds for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) return
        val module = modules[position - 1] ?: return
        (holder as? ModuleViewHolder)?.let {
            val title = module.title
            it.titleView.text = title
            // A blank title hides the title view, so the module shows only its nested grid.
            if (title.isBlank()) {
                it.titleView.visibility = View.GONE
            } else {
                it.titleView.visibility = View.VISIBLE
            }
            // currentModule must be set before the briefs are bound, because the nested click
            // callbacks read it to know which module to report.
            it.currentModule = module
            it.bindTaskBriefs(module.items)
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row, so an empty module list still shows one row.
        return modules.size + 1
    }

    /**
     * Base holder for one module row. The `limited` flag is copied into the nested adapter's
     * isHalfPrice on every bind.
     */
    open class ModuleViewHolder(
        val context: Context,
        itemView: View,
        listener: ModuleClickListener?,
        private val limited: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every module layout inflated for these holders must contain these three ids, since they
         * are looked up during construction.
         */
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_module_title)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_module_content_list)
        val moreView: AppCompatTextView = itemView.findViewById(R.id.tv_module_more)
        // 当前绑定的模块
        var currentModule: Module? = null
        var adapter: PaintingListAdapter? = null

        /**
         * This block calls the overridable createLayoutManager and getType while the base class is
         * still initialising, so an override must not depend on properties declared in its
         * subclass. The second createLayoutManager call is made only to read the span count for
         * the spacing decoration.
         */
        init {
            recyclerView.layoutManager = createLayoutManager()
            // 网格间距
            val spanCount = createLayoutManager().spanCount
            val spaceDimen = context.resources.getDimensionPixelSize(R.dimen.painting_list_padding)
            recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    spanCount,
                    spaceDimen,
                    context.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            )
            adapter = PaintingListAdapter(context, getType())
            // Item and "more" clicks are dropped if no module has been bound yet. Collect and
            // offset events do not need a module and are always forwarded.
            adapter?.listener = object : PaintingListAdapter.ItemListener {
                override fun onItemClick(taskBrief: PaintingTaskBrief) {
                    currentModule?.let {
                        listener?.onTaskClicked(taskBrief, it)
                    }
                }

                override fun onMoreClick() {
                    currentModule?.let {
                        listener?.onModuleEnd(it)
                    }
                }

                override fun onItemCollectChanged(task: PaintingTaskBrief, subscribed: Boolean) {
                    listener?.onTaskStateChanged(task, subscribed)
                }

                override fun onItemClick(offsetX: Float, offsetY: Float) {
                    listener?.onOffsetChanged(offsetX, offsetY)
                }
            }
            recyclerView.adapter = adapter
            // 滚动结束后进行视频预览播放
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    // 滚动结束的时候显示视频
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        syncVisibleVideos(this@ModuleViewHolder)
                    }
                }
            })
            moreView.setOnClickListener {
                currentModule?.let { m ->
                    listener?.onModuleMore(m)
                }
            }

            if (ThemeManager.themeEnabled) {
                titleView.setTextColor(context.resources.getColor(ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
                moreView.setTextColor(context.resources.getColor(ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
            }
        }

        /**
         * Passed to the PaintingListAdapter so it can tell which module kind it is rendering. The
         * base class returns -1.
         */
        protected open fun getType(): Int {
            return -1
        }

        /**
         * The default grid is a single horizontal row, so the span count used for spacing is 1.
         */
        protected open fun createLayoutManager(): GridLayoutManager {
            return GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        }

        protected open fun isMoreHidden(): Boolean {
            return false
        }

        /**
         * notifyDataSetChanged reloads the whole nested list. The preview sync is posted so that
         * it runs after the new items have been laid out and the visible positions are known.
         */
        open fun bindTaskBriefs(items: List<PaintingTaskBrief>) {
            adapter?.items = items
            adapter?.isHalfPrice = limited
            adapter?.notifyDataSetChanged()
            recyclerView.post { syncVisibleVideos(this) }
            // 超过一条且未隐藏时显示更多
            if (items.size > 1 && !isMoreHidden()) {
                moreView.visibility = View.VISIBLE
            } else {
                moreView.visibility = View.GONE
            }
        }

        companion object {
            /**
             * Both lookups use the same layout manager, and the cast relies on every
             * createLayoutManager returning a GridLayoutManager. Only completely visible positions
             * count, and nothing happens if none are fully visible or if the device is flagged as
             * low memory.
             */
            fun syncVisibleVideos(vh: ModuleViewHolder) {
                // 查找当前第一个，和最后一个
                val manager = vh.recyclerView.layoutManager as GridLayoutManager
                var firstPosition = manager.findFirstCompletelyVisibleItemPosition()
                val manager2 = vh.recyclerView.layoutManager as GridLayoutManager
                val lastPosition = manager2.findLastCompletelyVisibleItemPosition()
                // 判断一下是否能看
                if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) {
                    return
                }
                val adapter = vh.recyclerView.adapter as? PaintingListAdapter ?: return
                // 越过低端手机，不支持预览
                if (PaintingApplication.isLowMemoryDevice) return
                val currentItems = mutableListOf<Pair<Int, PaintingTaskBrief>>()
                var maxItem: Pair<Int, PaintingTaskBrief>? = null
                // 遍历可见元素
                while (firstPosition <= lastPosition) {
                    val task = adapter.getItem(firstPosition)
                    if (task != null) {
                        currentItems.add(Pair(firstPosition, task))
                    }
                    firstPosition += 1
                }
                // 查询所有可见元素，然后找到一个有视频并且有效的
                for (item in currentItems) {
                    // 还没下载过，并且需要一个有视频的预览
                    if (!item.second.hasVideoPreview() || adapter.getPreviewPath(item.second) != null) {
                        continue
                    }
                    maxItem = item
                    break
                }
                // 需要回一下刷新
                if (adapter.selection.first != maxItem?.first) {
                    // 新增的项刷新，因为需要显示视频
                    adapter.refreshPreview(maxItem?.second, maxItem?.first)
                    val selection = adapter.selection
                    adapter.refreshPreview(selection.second, selection.first)
                }
                // 选中当前 position
                adapter.selection = Pair(maxItem?.first, maxItem?.second)
            }
        }
    }

    /**
     * onModuleEnd comes from the nested adapter's own more item. onModuleMore comes from the title
     * row's more view. onTaskStateChanged reports a brief's subscribed flag.
     */
    interface ModuleClickListener {
        fun onTaskClicked(brief: PaintingTaskBrief, module: Module)

        fun onTaskStateChanged(brief: PaintingTaskBrief, subscribed: Boolean)

        fun onModuleEnd(module: Module)

        fun onModuleMore(module: Module)

        fun onOffsetChanged(offsetX: Float, offsetY: Float)
    }

    /**
     * Uses a two-row horizontal grid in which the last item fills a whole column.
     */
    class MemberHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_MEMBER
        }

        override fun createLayoutManager(): GridLayoutManager {
            val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 最后一项占用两个 span
                    return if (adapter != null && position == adapter!!.itemCount - 1) {
                        2
                    } else {
                        1
                    }
                }
            }
            return gridLayoutManager
        }
    }

    class SquareHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_SQUARE
        }
    }

    /**
     * Receives the adapter's compactMode as its half-price flag.
     */
    class SquareExtraHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?,
        limited: Boolean
    ) : ModuleViewHolder(context, itemView, listener, limited) {
        override fun getType(): Int {
            return TYPE_SQUARE_EXTRA
        }
    }

    class BannerHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_BANNER
        }
    }

    class HotHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_HOT
        }
    }

    /**
     * Daily module with a date line. Its theme colours are applied after the base init has
     * finished.
     */
    class DailyHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        private val dividerView: View = itemView.findViewById(R.id.v_title_divider)
        private val dateView: AppCompatTextView = itemView.findViewById(R.id.tv_module_date)
        private val countdownNameView: AppCompatTextView = itemView.findViewById(R.id.tv_countdown_time_name)
        private val countdownValueView: AppCompatTextView = itemView.findViewById(R.id.tv_countdown_time_value)

        init {
            if (ThemeManager.themeEnabled) {
                dividerView.setBackgroundColor(ContextCompat.getColor(context, ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
                dateView.setTextColor(ContextCompat.getColor(context, ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
                countdownNameView.setTextColor(ContextCompat.getColor(context, ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
                countdownValueView.setTextColor(ContextCompat.getColor(context, ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
            }
        }

        /**
         * Briefs for which beforeOrToday is false are dropped before binding, so the more rule and
         * the preview sync see only the filtered list.
         */
        override fun bindTaskBriefs(items: List<com.norsalix.art.model.PaintingTaskBrief>) {
            // 只保留日期不晚于今天的元素
            val filtered = mutableListOf<com.norsalix.art.model.PaintingTaskBrief>()
            for (task in items) {
                if (task.beforeOrToday()) {
                    filtered.add(task)
                }
            }
            super.bindTaskBriefs(filtered)
            // 设置当前日期
            dateView.text = getTodayDate()
        }

        override fun getType(): Int {
            return TYPE_DAILY
        }

        /**
         * Two-row horizontal grid in which the first and last items each fill a full column. For
         * example, with 6 items, position 0 is alone, positions 1 to 4 pair up into two columns,
         * and position 5 is alone.
         */
        override fun createLayoutManager(): GridLayoutManager {
            val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 第一项和最后一项占用两个 span
                    return if (position == 0 || (adapter != null && position == adapter!!.itemCount - 1)) {
                        2
                    } else {
                        1
                    }
                }
            }
            return gridLayoutManager
        }

        companion object {
            /**
             * Formats the current time as the full weekday name, an abbreviated month followed by
             * a period, and the day without a leading zero. The output is always in US English
             * whatever the device locale, and it becomes an empty string if formatting throws.
             */
            internal fun getTodayDate(): String {
                try {
                    val sdf = SimpleDateFormat("EEEE, MMM. d", Locale.US)
                    val now = Calendar.getInstance()
                    return sdf.format(now.timeInMillis)
                } catch (ignore: Exception) {
                    return ""
                }
            }
        }
    }

    /**
     * Calendar module whose more view is always hidden, whatever the item count.
     */
    class CalendarHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_CALENDAR
        }

        override fun isMoreHidden(): Boolean {
            return true
        }
    }

    class PaperHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_PAPER
        }
    }

    class ApkHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?
    ) : ModuleViewHolder(context, itemView, listener, false) {
        override fun getType(): Int {
            return TYPE_APK
        }
    }

    /**
     * Receives compactMode as its half-price flag. EventHolder below does the same.
     */
    class PartnerHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?,
        limited: Boolean
    ) : ModuleViewHolder(context, itemView, listener, limited) {
        override fun getType(): Int {
            return TYPE_PARTNER
        }
    }

    class EventHolder(
        context: Context,
        itemView: View,
        listener: ModuleClickListener?,
        limited: Boolean
    ) : ModuleViewHolder(context, itemView, listener, limited) {
        override fun getType(): Int {
            return TYPE_EVENT
        }
    }

    /**
     * Header row. It does not extend ModuleViewHolder, so onBindViewHolder never binds data into
     * it. It sets only a font loaded by file name and an optional theme colour.
     */
    class HeaderHolder(
        context: Context,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_module_title)

        init {
            val typeface = FontLoader.getTypeface(context, "dmf-cantell-book.ttf")
            titleView.typeface = typeface
            if (ThemeManager.themeEnabled) {
                titleView.setTextColor(context.resources.getColor(ThemeManager.INSTANCE.resolve(R.color.module_title_text)))
            }
        }
    }
}
