/*
 * Adapts paged painting task summaries to a RecyclerView grid, with an optional header row and
 * footer row, and can swap to a plain in-memory list through compactItems until the next
 * submitList. The usePagedList flag decides whether getItemSafe and getItemCount read the paged
 * list, shifted one place by the header, or compactList. Each bind prefers a local image file
 * found by resolveImagePath over the remote preview. Only the first and last video items that
 * refreshVideoPreviews picks in a visible range get an animated preview. Load status from the
 * current PaintingTaskDataSource reaches the StatusListener through an observer that is replaced
 * on every list change.
 */
package com.umeng.pro

import android.widget.Toast
import com.norsalix.art.R
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.ItemLoadingView
import com.norsalix.art.view.ProgressImageView
import com.umeng.pro.PurchaseManager2 as RemoteConfigManager
import java.io.File
import kotlin.math.roundToInt

/**
 * isLarge picks the large layout, hides prices and skips view counting. spanCount and style also
 * steer layout and tag padding. hasHeader and hasFooter add rows only while the paged list is in
 * use.
 */
open class PaintingTaskListAdapter(
    private val context: Context,
    private val isLarge: Boolean = false,
    private val showTag: Boolean = true,
    private val previewOption: Boolean = true,
    private val showCollect: Boolean = true,
    private val spanCount: Int,
    private val hasHeader: Boolean = false,
    private val style: Int = 0,
    private val showVideoAd: Boolean = false,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val hasFooter: Boolean = false
) : PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Receives row clicks, and refresh requests from the footer. onCreateViewHolder hands it to
     * each holder it creates, so set it before the first holders are made.
     */
    open var listener: Listener? = null
    private var statusListener: StatusListener? = null
    /**
     * Ids found here are shown with no price, as if already unlocked. It is read on each bind, so
     * changing it needs a rebind to show.
     */
    var unlockTaskInfos: List<UnlockTaskInfo>? = null
    /**
     * Halves the shown price with integer division, so 15 diamonds shows as 7.
     */
    var isHalfPrice = false
    /**
     * Holds the filtered list from compactItems. submitList empties it when paged mode returns.
     */
    private val compactList = ArrayList<PaintingTaskBrief>()
    // true while items come from the paged list, false after compactItems()
    private var usePagedList = true
    /**
     * Position and item of the first video item chosen by refreshVideoPreviews. Both parts are
     * null when none was found.
     */
    private var firstVideoItem: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)
    /**
     * Position and item of the last video item, left null when it would be the same item as
     * firstVideoItem.
     */
    private var lastVideoItem: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)
    /**
     * Item id to the last-modified time of its local image, as compactItems last saw it. A time of
     * 0 stands for no local file.
     */
    private val lastModifiedMap = LinkedHashMap<String, Long>()
    /**
     * Detaches the observer from the previous data source. It is null when nothing is being
     * observed.
     */
    private var removeStatusObserver: (() -> Unit)? = null

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_GRID = 2
        private const val VIEW_TYPE_PORTRAIT = 3
        private const val VIEW_TYPE_FOOTER = 4
        val TAG: String = PaintingTaskListAdapter::class.java.simpleName
        /**
         * Items count as the same row through isSame. Their contents match only when equals holds,
         * and any other difference triggers a rebind.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PaintingTaskBrief> =
            object : DiffUtil.ItemCallback<PaintingTaskBrief>() {
                override fun areContentsTheSame(oldItem: PaintingTaskBrief, newItem: PaintingTaskBrief): Boolean =
                    oldItem == newItem

                override fun areItemsTheSame(oldItem: PaintingTaskBrief, newItem: PaintingTaskBrief): Boolean =
                    oldItem.isSame(newItem)
            }
    }

    /**
     * Callbacks from rows and from the footer. Jigsaw items report through onItemDoubleClicked on
     * a single tap, and all other items report through onItemClicked.
     */
    interface Listener {
        fun onRefreshRequested()

        fun onScrolled(dx: Float, dy: Float)

        fun onItemClicked(item: PaintingTaskBrief)

        fun onItemSelected(item: PaintingTaskBrief, selected: Boolean)

        fun onItemDoubleClicked(item: PaintingTaskBrief)
    }

    /** The Listener under the name the my works list and the daily detail screen implement. */
    interface ItemActionListener : Listener

    /**
     * Gets each LoadStatus that the current data source's statusLiveData emits, but only while a
     * lifecycleOwner was passed in.
     */
    interface StatusListener {
        fun onStatusChanged(resourceStatus: LoadStatus)
    }

    /**
     * With a header in paged mode, adapter position p maps to paged index p - 1. An
     * IndexOutOfBoundsException from the lookup, as for the footer position, gives null instead of
     * a crash.
     */
    open fun getItemSafe(i: Int): PaintingTaskBrief? =
        try {
            if (usePagedList) { if (hasHeader) { super.getItem(i - 1) } else { super.getItem(i) } } else { compactList[i] }
        } catch (e: IndexOutOfBoundsException) { null }

    /**
     * With a header, 10 paged items and a footer, the count is 1 + 10 + 1 = 12. The header counts
     * toward c, so with a header and no items the count is 1, plus 1 if there is a footer. Only
     * with no header and no items does the count stay 0 with no footer.
     */
    override fun getItemCount(): Int {
        if (!this.usePagedList) { return this.compactList.size }
        val headsize: Int = if (this.hasHeader) { 1 } else { 0 }
        val c: Int = headsize + super.getItemCount()
        return if (c > 0) { c + if (this.hasFooter) { 1 } else { 0 } } else c
    }

    /**
     * Header and footer types exist only in paged mode. In compact mode every row is a portrait or
     * grid row, chosen by style alone.
     */
    override fun getItemViewType(i: Int): Int {
        if (this.usePagedList && this.hasHeader && i == 0) { return VIEW_TYPE_HEADER }
        if (this.usePagedList && this.hasFooter && i == getItemCount() - 1) { return VIEW_TYPE_FOOTER }
        return if (this.style == 1) {
            VIEW_TYPE_PORTRAIT
        } else { VIEW_TYPE_GRID }
    }

    /**
     * Only painting rows are bound, since header and footer holders carry their own click
     * handlers. A null item, such as a placeholder not yet loaded, leaves the row as it is.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder !is PaintingViewHolder) { return }
        val itemSafe = getItemSafe(i) ?: return
        // A local finished, preview or contour image wins over the remote preview and also rules
        // out any video preview for this row.
        val imagePath = resolveImagePath(itemSafe)
        if (imagePath != null) {
            viewHolder.previewImage.setImageResource(android.R.color.transparent)
            viewHolder.loadingView?.visibility = View.VISIBLE
            val previewContext = viewHolder.previewImage.context
            // Posting work for a destroyed or finishing activity is skipped so that no image load
            // starts for a dead screen.
            if (!(previewContext is Activity && (previewContext.isDestroyed || previewContext.isFinishing))) {
                viewHolder.previewImage.post(PreviewRunnable(viewHolder, imagePath))
            }
        } else {
            // The remote preview is used, and previewOption decides which variant getPreview
            // returns.
            viewHolder.bindPreview(itemSafe.getPreview(this.previewOption))
            // only the first and last visible video items get an animated preview
            if (!PaintingApplication.isLowMemoryDevice &&
                (firstVideoItem.second?.id == itemSafe.id || lastVideoItem.second?.id == itemSafe.id)) {
                val gifPreview = itemSafe.getGifPreview()
                if (gifPreview != null) {
                    val previewContext = viewHolder.previewImage.context
                    if (!(previewContext is Activity && (previewContext.isDestroyed || previewContext.isFinishing))) {
                        viewHolder.previewImage.post(GifPreviewRunnable(viewHolder, gifPreview))
                    }
                } else {
                    val mp4Preview = itemSafe.getMp4Preview()
                    if (mp4Preview != null) {
                        val previewContext = viewHolder.previewImage.context
                        if (!(previewContext is Activity && (previewContext.isDestroyed || previewContext.isFinishing))) {
                            viewHolder.previewImage.post(Mp4PreviewRunnable)
                        }
                    }
                }
            }
        }
        // A done task always shows full progress whatever its stored percentage is.
        if (itemSafe.executeStatus === ExecuteStatus.Done) {
            viewHolder.updateProgress(100, itemSafe.jigsawPiecesResId, itemSafe.jigsawIsRotate)
        } else {
            viewHolder.updateProgress(itemSafe.percentage, itemSafe.jigsawPiecesResId, itemSafe.jigsawIsRotate)
        }
        val isJigsaw = itemSafe.isJigsaw
        // i2 is true for a jigsaw that is partly done, with a percentage from 1 to 99. Such a
        // jigsaw shows no tag.
        val i2: Boolean = if (!isJigsaw || itemSafe.percentage <= 0 || itemSafe.percentage >= 100) { false } else { true }
        if (!this.showTag || itemSafe.executeStatus === ExecuteStatus.Done || i2) {
            viewHolder.setTagIcon(0)
        } else {
            val dailyTag = itemSafe.dailyTag
            // The daily tag values take precedence over sub_script. Values 1, 2 and 4 show the
            // daily tag, and 3 shows the vip tag.
            if (dailyTag == 1 || dailyTag == 2 || dailyTag == 4) {
                viewHolder.setTagIcon(R.drawable.tag_daily)
            } else if (dailyTag == 3) {
                viewHolder.setTagIcon(R.drawable.tag_vip)
            } else {
                when (itemSafe.sub_script) {
                    1 -> {
                        val large = this.isLarge
                        // Here large is false, so the padding is 4dp only for a non-portrait grid
                        // whose spanCount is not 2. With spanCount 3 and style 0 the padding is
                        // 4dp, while spanCount 2 or style 1 gives 0. This is the only tag that
                        // shimmers.
                        val padding = (if (!large && style != 1 && (spanCount != 2 || large)) DensityUtil.dp2px(4.0f).toFloat() else 0.0f).roundToInt()
                        viewHolder.setTagIcon(R.drawable.tag_new, padding, true)
                    }
                    2 -> { viewHolder.setTagIcon(R.drawable.tag_hot) }
                    3 -> { viewHolder.setTagIcon(R.drawable.tag_special) }
                    4 -> { viewHolder.setTagIcon(R.drawable.tag_wallpaper) }
                    5 -> { viewHolder.setTagIcon(R.drawable.tag_featured) }
                    6 -> { viewHolder.setTagIcon(R.drawable.tag_vip) }
                    7 -> { viewHolder.setTagIcon(R.drawable.tag_gift) }
                    8 -> {
                        // The music mark shows only when ProFeatureGate reports pro, and otherwise
                        // no tag is shown.
                        val isPro = ProFeatureGate.isPro()
                        viewHolder.setTagIcon(if (isPro) R.drawable.img_mark_music else 0)
                    }
                    else -> { viewHolder.setTagIcon(0) }
                }
            }
        }
        // The video-ad marker is set only when showVideoAd is on. Otherwise it keeps whatever
        // state the layout gave it.
        if (this.showVideoAd) { viewHolder.videoAdImage.visibility = if (itemSafe.videoAd == 1) { View.VISIBLE } else { View.GONE } }
        if (this.showCollect) {
            // spanCount is captured here for the touch listener, which is set again on every bind
            // so it refers to the current item.
            val i3 = spanCount
            if (itemSafe.executeStatus === ExecuteStatus.Done) {
                viewHolder.collectImage?.visibility = View.GONE
            } else {
                viewHolder.collectImage?.visibility = View.VISIBLE
                if (itemSafe.isCollect == 0) {
                    viewHolder.collectImage?.setImageResource(R.drawable.ic_collect_inactivated)
                } else {
                    viewHolder.collectImage?.setImageResource(R.drawable.ic_collect_activated)
                }
                viewHolder.collectImage?.let { imageView ->
                    imageView.setOnTouchListener(CollectButtonTouchListener(viewHolder, itemSafe, i3))
                }
            }
        }
        // Prices are hidden for unlocked ids and for large rows, because setPrice(0) hides the
        // price layout.
        if (unlockTaskInfos?.any { unlockTaskInfo -> unlockTaskInfo.id == itemSafe.id } == true || isLarge) {
            viewHolder.setPrice(0)
        } else {
            viewHolder.setPrice(if (isHalfPrice) { itemSafe.diamondPrice / 2 } else { itemSafe.diamondPrice })
        }
        // The click handler closes over this bind's item, so a recycled holder reports whatever
        // item it was last bound to.
        viewHolder.itemView.setOnClickListener {
            if (itemSafe.isJigsaw) { listener?.onItemDoubleClicked(itemSafe) } else { listener?.onItemClicked(itemSafe) }
        }
        // The count goes up on every bind, so scrolling back to a row counts it again.
        if (!isLarge) {
            AnalyticsReporter.increaseViewCount("LibraryExplore_Image_onCreate", itemSafe.id)
        }
    }

    /**
     * The header type inflates the gallery header into FooterViewHolder. The footer type inflates
     * the explore-more row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == VIEW_TYPE_HEADER) { return FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_header, viewGroup, false), context) }
        if (i == VIEW_TYPE_FOOTER) { return ExploreMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_explore_more, viewGroup, false), context, listener) }
        val large = isLarge
        // The layout is chosen as follows: large gives the large layout, and style 1 gives
        // portrait. Otherwise spanCount 3 gives the grid layout, while spanCount 2 keeps the large
        // layout even when isLarge is false.
        var i2 = R.layout.item_painting_large
        if (!large) {
            if (style == 1) {
                i2 = R.layout.list_item_painting_portrait
            } else if (spanCount != 2 || large) {
                i2 = R.layout.list_item_painting_grid
            }
        }
        val list_item_view = LayoutInflater.from(context).inflate(i2, viewGroup, false)
        return PaintingViewHolder(list_item_view, listener, style)
    }

    /**
     * The old observer is removed before the new list's source is checked, so at most one status
     * LiveData feeds the listener at any time. A source of another type, or no lifecycleOwner,
     * leaves nothing observed.
     */
    override fun onCurrentListChanged(pagedList: PagedList<PaintingTaskBrief>?) {
        super.onCurrentListChanged(pagedList)
        val dataSource = pagedList?.dataSource
        removeStatusObserver?.invoke()
        removeStatusObserver = null
        if (dataSource is PaintingTaskDataSource) {
            val directPagedListData = dataSource.statusLiveData
            if (lifecycleOwner != null) {
                // statusListener is read when each status arrives, so setStatusListener can be
                // called after the list is set.
                val statusObserver = Observer<LoadStatus> { resourceStatus ->
                    statusListener?.onStatusChanged(resourceStatus)
                }
                directPagedListData.observe(lifecycleOwner, statusObserver)
                removeStatusObserver = { directPagedListData.removeObserver(statusObserver) }
            }
        }
    }

    /**
     * With a header, each observer that RecyclerView registers is wrapped in HeaderOffsetObserver
     * with an offset of 1. Paged-list updates, which know nothing of the header, therefore go
     * through the wrapper.
     */
    override fun registerAdapterDataObserver(adapterDataObserver: RecyclerView.AdapterDataObserver) {
        if (hasHeader) { super.registerAdapterDataObserver(HeaderOffsetObserver(adapterDataObserver, 1)) } else { super.registerAdapterDataObserver(adapterDataObserver) }
    }

    /**
     * Submitting any list, null included, goes back to paged mode and drops the compact items.
     */
    override fun submitList(pagedList: PagedList<PaintingTaskBrief>?) {
        super.submitList(pagedList)
        compactList.clear()
        usePagedList = true
    }

    /**
     * Keeps only items that FinishedTaskFilter accepts. A change in size, or an empty result,
     * redraws everything. Equal sizes are compared position by position, and a row is refreshed
     * when its item differs or its local image file has a new modification time.
     */
    open fun compactItems(list: List<PaintingTaskBrief>) {
        usePagedList = false
        var list2 = ArrayList<PaintingTaskBrief>()
        list.forEach { paintingTaskBrief -> if (FinishedTaskFilter.accept(paintingTaskBrief.id)) { list2.add(paintingTaskBrief) } }
        if (list2.size != compactList.size || list2.isEmpty()) {
            compactList.clear()
            compactList.addAll(list2)
            notifyDataSetChanged()
        } else {
            val list3 = arrayListOf<Int>()
            var i = 0
            // An item seen for the first time has no entry in lastModifiedMap, so the first
            // equal-size pass refreshes every row not yet recorded.
            for (t in list2) { if (t != compactList[i]) { list3.add(i) } else {
                try {
                    val resolveImagePath = resolveImagePath(t)
                    val lastModified = if (resolveImagePath != null) { File(resolveImagePath).lastModified() } else 0L
                    val num = lastModifiedMap[t.id]
                    if (num == null || num as Long != lastModified) {
                        lastModifiedMap.put(t.id, lastModified)
                        list3.add(i)
                    }
                } catch (e: SecurityException) { e.message
                    list3.add(i) }
            }
            i++ }
            compactList.clear()
            compactList.addAll(list2)
            // the registered observer adds the header offset back
            for (i4 in list3) { notifyItemChanged(if (hasHeader) i4 - 1 else i4) }
        }
    }

    /** Shows list in place of the paged items (compactItems under its callers' name). */
    open fun updateItems(list: List<PaintingTaskBrief>) = compactItems(list)

    /**
     * Scans positions i to i2 inclusive for the first and last items with a video preview and no
     * local image. Rows that lose or gain that role are rebound. For example, if the old roles
     * were 3 and 7 and the new ones are 5 and 7, only rows 3 and 5 are refreshed.
     */
    fun refreshVideoPreviews(i: Int, i2: Int) {
        // Low-memory devices never get video previews, so the old roles are left as they are.
        if (PaintingApplication.isLowMemoryDevice) { return }
        val arrayList = ArrayList<Pair<Int, PaintingTaskBrief>>()
        for (i3 in i..i2) { getItemSafe(i3)?.let { paintingTaskBrief -> arrayList.add(Pair(i3, paintingTaskBrief)) } }
        val pair = arrayList.firstOrNull { pair ->
            pair.second.hasVideoPreview() && resolveImagePath(pair.second) == null
        }
        val pair2 = arrayList.lastOrNull { pair ->
            pair.second.hasVideoPreview() && resolveImagePath(pair.second) == null
        }
        // When only one video item exists, it takes the first role and the last role is left
        // empty.
        val hot = if (pair == pair2) { null } else { pair2 }
        if (firstVideoItem.first != pair?.first && firstVideoItem.first != hot?.first) { notifyVideoPreviewChanged(firstVideoItem.second, firstVideoItem.first) }
        if (lastVideoItem.first != pair?.first && lastVideoItem.first != hot?.first) { notifyVideoPreviewChanged(lastVideoItem.second, lastVideoItem.first) }
        if (firstVideoItem.first != pair?.first && lastVideoItem.first != pair?.first) { notifyVideoPreviewChanged(pair?.second, pair?.first) }
        if (firstVideoItem.first != hot?.first && lastVideoItem.first != hot?.first) { notifyVideoPreviewChanged(hot?.second, hot?.first) }
        firstVideoItem = Pair(pair?.first, pair?.second)
        lastVideoItem = Pair(hot?.first, hot?.second)
    }

    /**
     * Ignores null input and items that now have a local image. Such rows never showed a video
     * preview, so there is nothing to redraw.
     */
    fun notifyVideoPreviewChanged(paintingTaskBrief: PaintingTaskBrief?, num: Int?) {
        if (paintingTaskBrief != null && num != null && paintingTaskBrief.hasVideoPreview() && resolveImagePath(paintingTaskBrief) == null) {
            // the registered observer adds the header offset back
            notifyItemChanged(if (hasHeader) num - 1 else num)
        }
    }

    fun setStatusListener(statusListener: StatusListener) { this.statusListener = statusListener }

    /**
     * Checks in priority order: the finished image, only for done tasks, then the preview, then
     * the contour. Each path is used only if it is non-empty and the file exists. Null means no
     * local image, which callers treat as a signal to use remote previews.
     */
    fun resolveImagePath(paintingTaskBrief: PaintingTaskBrief): String? {
        val finishedImagePath = PaintingTask.getFinishedImagePath(context, paintingTaskBrief.id)
        val previewPath = PaintingTask.getPreviewPath(context, paintingTaskBrief.id)
        val contourImagePath = PaintingTask.getContourImagePath(context, paintingTaskBrief.id)
        return if ((paintingTaskBrief.executeStatus === ExecuteStatus.Done && !TextUtils.isEmpty(finishedImagePath)) && File(finishedImagePath).exists()) {
            finishedImagePath
        } else if (!TextUtils.isEmpty(previewPath) && File(previewPath).exists()) {
            previewPath
        } else {
            if (TextUtils.isEmpty(contourImagePath) || !File(contourImagePath).exists()) {
                null
            } else {
                contourImagePath
            }
        }
    }

    /**
     * Views that every row layout has are found with !!, and views that only some layouts have are
     * nullable. style 1 makes the loaded preview taller.
     */
    open class PaintingViewHolder(itemView: View, val listener: Listener?, val style: Int) : RecyclerView.ViewHolder(itemView) {
        val loadingView: ItemLoadingView? = itemView.findViewById(R.id.animation_view)
        val previewImage: AppCompatImageView = itemView.findViewById(R.id.iv_preview)!!
        val tagImage: AppCompatImageView = itemView.findViewById(R.id.iv_tag)!!
        val shimmerLayout: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_layout)
        val shimmerImage: AppCompatImageView? = itemView.findViewById(R.id.iv_shimmer)
        val doneLabel: AppCompatImageView = itemView.findViewById(R.id.iv_done_label)!!
        val progressImage: AppCompatImageView? = itemView.findViewById(R.id.iv_progress)
        val secondaryImage: AppCompatImageView? = itemView.findViewById(R.id.iv_secondary)
        val videoAdImage: AppCompatImageView = itemView.findViewById(R.id.iv_video_ad)!!
        val collectImage: AppCompatImageView? = itemView.findViewById(R.id.iv_collect)
        val collectClickView: ItemClickCollectView? = itemView.findViewById(R.id.click_collect)
        val cardView: CardView? = itemView.findViewById(R.id.card_view)
        val priceLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_diamond_container)
        val priceText: AppCompatTextView? = itemView.findViewById(R.id.tv_diamond_count)

        init {
            // The card color follows ThemeConfig only when theming is on. Otherwise the layout's
            // own color stays.
            if (ThemeConfig.themeEnabled) {
                cardView?.setCardBackgroundColor(itemView.context.resources.getColor(ThemeConfig.INSTANCE.resolve(R.color.painting_card_background)))
            }
            previewImage.clipToOutline = true
            tagImage.clipToOutline = true
        }

        /**
         * Clears the old image and shows the loading view at once. The Glide request runs in a
         * posted block, so the activity check is repeated there before loading.
         */
        open fun bindPreview(uri: String) {
            loadingView?.visibility = View.VISIBLE
            previewImage.setImageResource(android.R.color.transparent)
            val context = previewImage.context
            if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                return
            }
            previewImage.post {
                val postContext = previewImage.context
                if (postContext is Activity && (postContext.isDestroyed || postContext.isFinishing)) {
                    return@post
                }
                val builder = Glide.with(previewImage.context).load(uri)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide still set the drawable. On failure the
                            // loading view is not hidden here.
                            loadingView?.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                // The decode size is capped at 512 pixels. A width of 720 gives 512 by 512, or 512
                // by 910 for portrait, and a width of 300 portrait gives 300 by 533. A width of 0
                // loads without any size override.
                if (previewImage.width > 0) {
                    val size = Math.min(previewImage.width, 512)
                    builder.override(size, (size * (if (style == 1) 1.7777778f else 1.0f)).toInt())
                }
                builder.into(previewImage)
            }
        }

        /**
         * The done label shows at 100 or more. A label that is a ProgressImageView always shows
         * and gets the progress. The separate progress view shows only from 1 to 99, so at 40 the
         * progress view is visible and a plain done label is hidden.
         */
        open fun updateProgress(progress: Int, jigsawPiecesResId: Int, jigsawIsRotate: Boolean) {
            if (progress < 100 && doneLabel !is ProgressImageView) {
                doneLabel.visibility = View.GONE
            } else {
                doneLabel.visibility = View.VISIBLE
                if (doneLabel is ProgressImageView) {
                    (doneLabel as? ProgressImageView)?.setProgress(progress)
                }
            }
            val progressView = progressImage as? ProgressImageView
            if (progressView != null) {
                if (progress < 100 && progress > 0) {
                    progressView.setProgress(progress)
                    progressView.visibility = View.VISIBLE
                } else {
                    progressView.visibility = View.GONE
                }
            }
        }

        /**
         * resId 0 hides the tag. The shimmer is kept only when it is asked for and the device is
         * not low-memory. Otherwise it is stopped and hidden, so a recycled row never keeps a
         * shimmer from an earlier bind.
         */
        fun setTagIcon(@DrawableRes resId: Int, padding: Int = 0, shimmer: Boolean = false) {
            if (resId != 0) {
                tagImage.visibility = View.VISIBLE
                tagImage.setPadding(padding, padding, padding, padding)
                tagImage.setImageResource(resId)
            } else {
                tagImage.visibility = View.GONE
            }
            if (shimmer && !PaintingApplication.isLowMemoryDevice) {
                shimmerLayout?.visibility = View.VISIBLE
                shimmerLayout?.setPadding(tagImage.paddingLeft, tagImage.paddingTop, tagImage.paddingRight, tagImage.paddingBottom)
                // the shimmer overlay takes the tag's margins so both line up
                val tagParams = tagImage.layoutParams as? ViewGroup.MarginLayoutParams
                val shimmerParams = shimmerLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                if (tagParams != null && shimmerParams != null) {
                    shimmerParams.setMargins(tagParams.leftMargin, tagParams.topMargin, tagParams.rightMargin, tagParams.bottomMargin)
                    shimmerLayout?.layoutParams = shimmerParams
                }
                shimmerLayout?.startShimmer()
                shimmerImage?.visibility = View.VISIBLE
                // The shimmer image copies the drawable just set on the tag, so the call must come
                // after setImageResource.
                shimmerImage?.setImageDrawable(tagImage.drawable)
                return
            }
            shimmerLayout?.visibility = View.GONE
            shimmerLayout?.stopShimmer()
            shimmerImage?.visibility = View.GONE
        }

        /**
         * A price of 0 hides the price layout. Any other price, halved or not, is shown as plain
         * digits.
         */
        fun setPrice(price: Int) {
            if (price == 0) {
                priceLayout?.visibility = View.GONE
            } else {
                priceLayout?.visibility = View.VISIBLE
                priceText?.text = price.toString()
            }
        }
    }

    class FooterViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                val remoteConfig = RemoteConfigManager.getInstance()
                // The link comes from remote config, with the local default for the same key used
                // as the fallback.
                val groupLink = remoteConfig.getString("gift_fb_group_link", remoteConfig.defaults["gift_fb_group_link"] as String)
                var facebookInstalled = true
                if (!TextUtils.isEmpty("com.facebook.katana")) {
                    try {
                        // The package counts as installed only if the lookup succeeds and reports
                        // that exact package name.
                        val applicationInfo = context.packageManager.getApplicationInfo("com.facebook.katana", PackageManager.GET_META_DATA)
                        if (TextUtils.isEmpty(applicationInfo.packageName) || applicationInfo.packageName != "com.facebook.katana") {
                            facebookInstalled = false
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        facebookInstalled = false
                    }
                } else {
                    facebookInstalled = false
                }
                // Permalink-style links open inside that app. Otherwise the link goes to whatever
                // handler the system picks, and a toast shows when there is none. Other launch
                // errors are swallowed, and the click is logged in every case.
                if (facebookInstalled && groupLink.contains("permalink")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(groupLink)
                        intent.setPackage("com.facebook.katana")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // A link containing the fixed id in this check opens the page URI built
                        // from the same id, not the link itself.
                        if (facebookInstalled && groupLink.contains("123456789012345")) {
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse("fb://page/123456789012345")
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // ActivityNotFoundException is thrown on to the outer catch that
                                // shows the toast, and any other error is only printed.
                                if (e is ActivityNotFoundException) throw e
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(groupLink)
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                if (e is ActivityNotFoundException) throw e
                                e.printStackTrace()
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        ToastHelper.makeText(context, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show()
                    }
                }
                AnalyticsReporter.logEvent("Facebook_Giftbutton_onClick")
            }
        }
    }

    /**
     * Both the icon and the text request a refresh first and then open the explore_more subpage,
     * even when no listener was given.
     */
    class ExploreMoreViewHolder(itemView: View, context: Context, listener: Listener?) : RecyclerView.ViewHolder(itemView) {
        val iconImage: AppCompatImageView = itemView.findViewById(R.id.iv_icon)!!
        val textView: AppCompatTextView = itemView.findViewById(R.id.tv_explore_more)!!

        init {
            iconImage.setOnClickListener {
                listener?.onRefreshRequested()
                context.startActivity(PaintingTaskListActivity.createSubpageIntent(context, "explore_more"))
            }
            textView.setOnClickListener {
                listener?.onRefreshRequested()
                context.startActivity(PaintingTaskListActivity.createSubpageIntent(context, "explore_more"))
            }
        }
    }
}
