/*
 * Shows one row per group of painting tasks, followed by a single footer row once any groups
 * exist. Binding checks whether a group is open (its opening time in seconds has passed and it has
 * tasks). An open group gets one task tile per brief, with a preview image, progress, a tag icon
 * and a collect toggle. A closed group shows its opening date instead. Each task holder owns a
 * gift bounce animation that runs on bind or attach unless its position is in animatingPositions.
 * Tile and row actions go through a per-bind TaskActionListener that forwards to the adapter's
 * listener and logs analytics.
 */
package com.umeng.pro

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.Group
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ProgressImageView
import java.io.File
import java.util.Calendar

class ModuleEventGroupAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks the adapter reports row actions to; onBindViewHolder wraps the adapter-level
     * listener in one of these per bind so it can add analytics before forwarding.
     */
    interface TaskActionListener {
        fun onTaskClick(task: PaintingTaskBrief)

        fun onMoreClick()

        fun onTaskCollectToggled(
            task: PaintingTaskBrief,
            isCollected: Boolean,
        )

        fun onDragPosition(
            rawX: Float,
            rawY: Float,
        )
    }

    /**
     * Holds one group row: its text views, four task tiles, the gift animation and a Handler used
     * to restart that animation outside the animator's own callbacks.
     */
    class TaskViewHolder(
        itemView: View,
        val context: Context,
    ) : RecyclerView.ViewHolder(itemView) {
        val partText: AppCompatTextView = itemView.findViewById(R.id.tv_part)

        val titleText: AppCompatTextView = itemView.findViewById(R.id.tv_title)

        val descriptionText: AppCompatTextView = itemView.findViewById(R.id.tv_description)

        val notOpenLayout: ConstraintLayout = itemView.findViewById(R.id.cl_not_open)

        val updateTimeText: AppCompatTextView = notOpenLayout.findViewById(R.id.tv_update_time_value)

        /**
         * Tile at index i shows coloringList[i]; binding and the tile click listeners both index
         * into this list by task position.
         */
        val taskLayouts =
            listOf(
                itemView.findViewById<ConstraintLayout>(R.id.cl_task_1),
                itemView.findViewById<ConstraintLayout>(R.id.cl_task_2),
                itemView.findViewById<ConstraintLayout>(R.id.cl_task_3),
                itemView.findViewById<ConstraintLayout>(R.id.cl_task_4),
            )

        val tasksContainer: ConstraintLayout = itemView.findViewById(R.id.cl_tasks_container)

        /**
         * The list this holder last bound; it is compared by reference on the next bind to decide
         * whether lastModifiedCache still applies.
         */
        var tasks: List<PaintingTaskBrief>? = null

        /**
         * Keyed by image path; it stays with the holder across recycling and is cleared when the
         * holder binds a different task list.
         */
        val lastModifiedCache: MutableMap<String, Long> = mutableMapOf()

        val giftImage: AppCompatImageView = itemView.findViewById(R.id.iv_gift)

        val giftRewardLayout: ConstraintLayout = itemView.findViewById(R.id.cl_gift_reward)

        /**
         * The no-argument Handler uses the looper of the creating thread, which is the main thread
         * here because holders are built in onCreateViewHolder.
         */
        val handler: Handler = Handler()

        /**
         * Replaced on every bind so tile clicks report through the listener built for the current
         * group.
         */
        @JvmField var taskListener: TaskActionListener? = null

        /**
         * Values 0,1,0,1,0 give two upward bounces of 10 dp in 800 ms. Each end that is not a
         * cancel posts a restart,
         * so the 5 s start delay comes before every pair of bounces.
         */
        val animator =
            ValueAnimator
                .ofFloat(0f, 1f, 0f, 1f, 0f)
                .apply {
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        // The animated value 1 maps to -10 dp converted with dp2px, so peaks lift
                        // the gift upward and 0 returns it to rest.
                        giftImage.translationY = (-10 * value).dp2px().toFloat()
                    }
                    // The listener sees start, cancel and end of this animator; the restart it
                    // posts reuses startDelay, so each cycle waits 5 s again.
                    addListener(RestartAnimatorListener(this, this@TaskViewHolder))
                    duration = 800L
                    startDelay = 5000L
                }

        /**
         * When run, it hides the reward panel and cancels the bounce; the cancel sets the
         * listener's flag, so no restart is posted afterwards.
         */
        val hideRunnable =
            Runnable {
                giftRewardLayout.visibility = View.GONE

                animator.cancel()
            }

        fun setIconResource(
            imageView: AppCompatImageView,
            @DrawableRes resId: Int,
        ) {
            // A resource id of 0 means no icon: the view is removed from layout instead of keeping
            // a stale image.
            if (resId != 0) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(resId)
            } else {
                imageView.visibility = View.GONE
            }
        }

        fun setProgressValue(
            imageView: AppCompatImageView,
            progress: Int,
        ) {
            // A plain image view acts as a completion mark and is shown only at 100, while a
            // ProgressImageView is always shown and receives the value; for example, 40 on a plain
            // view gives GONE, and 40 on a ProgressImageView shows 40.
            if (progress < 100 && imageView !is ProgressImageView) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                (imageView as? ProgressImageView)?.setProgress(progress)
            }
        }

        // Restarts the gift bounce animation each time it ends
        class RestartAnimatorListener(
            private val animator: ValueAnimator,
            private val holder: TaskViewHolder,
        ) : Animator.AnimatorListener {
            /**
             * Android's Animator calls onAnimationCancel before onAnimationEnd, so this flag lets
             * onAnimationEnd tell a natural finish from a cancel; onAnimationStart clears it for
             * the next run.
             */
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    // Restarting is posted rather than done inside onAnimationEnd, and is skipped
                    // if the row has since left the window, so detached rows stop cycling.
                    holder.handler.post {
                        if (holder.itemView.isAttachedToWindow) animator.start()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }
    }

    /**
     * Binds nothing; onBindViewHolder returns early for this type.
     */
    class FooterViewHolder(
        itemView: View,
        context: Context,
    ) : RecyclerView.ViewHolder(itemView) {
    }

    var listener: TaskActionListener? = null

    val groups: MutableList<Group> = mutableListOf()

    /**
     * A position in this set has its gift hidden and its animation cancelled on bind, and is not
     * restarted on attach.
     */
    val animatingPositions: MutableSet<Int> = mutableSetOf()

    // One footer row follows the groups when there are any
    override fun getItemCount(): Int = groups.size.let { if (it > 0) it + 1 else it }

    override fun getItemViewType(position: Int): Int {
        // Because the footer exists only when groups is non-empty, itemCount - 1 equals
        // groups.size, so every group position gets the task type.
        if (position == itemCount - 1) {
            return VIEW_TYPE_FOOTER
        }
        return VIEW_TYPE_TASK
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FOOTER) {
            val inflater = LayoutInflater.from(context)
            return FooterViewHolder(
                inflater.inflate(R.layout.item_bottom, parent, false),
                context,
            )
        }

        val inflater = LayoutInflater.from(context)
        return TaskViewHolder(
            inflater.inflate(R.layout.item_task_group, parent, false),
            context,
        ).also { holder ->
            holder.itemView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        val position = holder.adapterPosition
                        if (position != RecyclerView.NO_POSITION &&
                            !animatingPositions.contains(position) &&
                            !holder.animator.isStarted
                        ) {
                            // The isStarted check avoids restarting an animation that
                            // onBindViewHolder already started for this attach.
                            holder.animator.start()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        holder.animator.cancel()
                    }
                },
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder !is TaskViewHolder) {
            return
        }

        // Positions past the groups list leave the holder unchanged.
        val groupData = groups.getOrNull(position) ?: return

        // The part number is one-based: position 0 passes 1 to the format string.
        holder.partText.text =
            holder.context.getString(
                R.string.str_part_d,
                position + 1,
            )
        holder.titleText.text = groupData.name
        holder.descriptionText.text = groupData.brief

        // A holder bound to a different task list drops the times cached for the previous one.
        if (holder.tasks !== groupData.coloringList) {
            holder.lastModifiedCache.clear()
        }
        val updateDate = groupData.openTime
        // openTime is in epoch seconds, so the current time is divided by 1000 before comparing; a
        // group past its time but with taskCount 0 still shows the not-open layout.
        if (System.currentTimeMillis() / 1000 >= updateDate && groupData.taskCount > 0) {
            holder.notOpenLayout.visibility = View.GONE
            holder.tasksContainer.visibility = View.VISIBLE
            // Each brief fills the tile at its own index in taskLayouts.
            groupData.coloringList?.forEachIndexed { index, paintingTaskBrief ->
                val taskItem = holder.taskLayouts[index]
                val previewLoading = taskItem.findViewById<AppCompatImageView>(R.id.iv_task_loading)
                val preview = taskItem.findViewById<AppCompatImageView>(R.id.iv_task_preview)
                val previewTag = taskItem.findViewById<AppCompatImageView>(R.id.iv_task_tag)
                val finishNumber = taskItem.findViewById<AppCompatImageView>(R.id.iv_task_progress)
                val locked = taskItem.findViewById<ImageView>(R.id.iv_task_lock)
                val collect = taskItem.findViewById<AppCompatImageView>(R.id.iv_task_collect)
                val diamondContainer: ConstraintLayout =
                    taskItem.findViewById(R.id.cl_diamond_container)
                val diamondText: AppCompatTextView = taskItem.findViewById(R.id.tv_diamond)

                preview.clipToOutline = true
                previewTag.clipToOutline = true

                var imagePath: String? =
                    PaintingTask.getFinishedImagePath(holder.context, paintingTaskBrief.id)
                val previewPath = PaintingTask.getPreviewPath(holder.context, paintingTaskBrief.id)
                val imagePath2 =
                    PaintingTask.getContourImagePath(holder.context, paintingTaskBrief.id)

                // The finished image is used only for a Done task whose file exists; otherwise the
                // preview file is tried, then the contour file, and if neither exists imagePath
                // becomes null.
                if (paintingTaskBrief.executeStatus != ExecuteStatus.Done ||
                    imagePath.isNullOrEmpty() ||
                    !isFileExist(imagePath)
                ) {
                    imagePath =
                        when {
                            !previewPath.isNullOrEmpty() && isFileExist(previewPath) -> previewPath
                            !imagePath2.isNullOrEmpty() && isFileExist(imagePath2) -> imagePath2
                            else -> null
                        }
                }

                // A preview whose context is not an Activity counts as valid, so only a destroyed
                // or finishing Activity stops image loading.
                val isActivityValid =
                    (preview.context as? Activity)?.let {
                        !it.isDestroyed && !it.isFinishing
                    } ?: true

                if (imagePath != null) {
                    val lastModifiedDate = File(imagePath).lastModified()
                    val cachedModifiedDate = holder.lastModifiedCache[imagePath]
                    // An image reloads only when the file's modification time differs from the
                    // cached one; rebinding the same list with an unchanged file posts no load and
                    // leaves the loading indicator as it was.
                    val isNewerVersion =
                        cachedModifiedDate == null || cachedModifiedDate != lastModifiedDate
                    if (isNewerVersion) {
                        holder.lastModifiedCache[imagePath] = lastModifiedDate
                        previewLoading.isVisible = true
                        if (isActivityValid) {
                            // Posting delays the load until the preview view has been processed by
                            // its message queue, so the loader runs after the current bind.
                            preview.post(PreviewImageLoader(preview, imagePath, previewLoading))
                        }
                    }
                } else {
                    // With no usable file on disk, the brief's own preview is loaded, and this
                    // path reloads on every bind because it has no cache.
                    val image = paintingTaskBrief.getPreview(false)
                    previewLoading.isVisible = true
                    if (isActivityValid) {
                        preview.post(PreviewImageLoaderSimple(preview, image, previewLoading))
                    }
                }

                // A Done task always shows full progress, whatever its stored percentage.
                if (paintingTaskBrief.executeStatus == ExecuteStatus.Done) {
                    holder.setProgressValue(finishNumber, 100)
                } else {
                    holder.setProgressValue(finishNumber, paintingTaskBrief.percentage)
                }

                if (paintingTaskBrief.executeStatus == ExecuteStatus.Done) {
                    holder.setIconResource(previewTag, 0)
                } else {
                    // sub_script codes 1 to 8 pick a tag icon; any other code, and code 8 while
                    // ProFeatureGate is off, hide the tag.
                    when (paintingTaskBrief.sub_script) {
                        1 -> holder.setIconResource(previewTag, R.drawable.ic_fire)
                        2 -> holder.setIconResource(previewTag, R.drawable.ic_new)
                        3 -> holder.setIconResource(previewTag, R.drawable.icon_premium)
                        4 -> holder.setIconResource(previewTag, R.drawable.icon_quickart)
                        5 -> holder.setIconResource(previewTag, R.drawable.ic_daily)
                        6 -> holder.setIconResource(previewTag, R.drawable.icon_popular)
                        7 -> holder.setIconResource(previewTag, R.drawable.ic_bookmark)
                        8 ->
                            holder.setIconResource(
                                previewTag,
                                if (ProFeatureGate.isEnabled()) R.drawable.icon_pro else 0,
                            )
                        else -> holder.setIconResource(previewTag, 0)
                    }
                }

                locked.visibility = View.GONE

                val isCollected = paintingTaskBrief.isCollect
                // Done tasks cannot be collected; isCollect 0 shows the empty state and any other
                // value the collected state.
                if (paintingTaskBrief.executeStatus == ExecuteStatus.Done) {
                    collect.visibility = View.GONE
                } else {
                    collect.visibility = View.VISIBLE
                    if (isCollected == 0) {
                        collect.setImageResource(R.drawable.shape_un_collect)
                    } else {
                        collect.setImageResource(R.drawable.shape_collect)
                    }
                    collect.isVisible = true
                    collect.setOnTouchListener(
                        CollectTouchListener(holder, collect, paintingTaskBrief),
                    )
                }

                diamondContainer.visibility = View.GONE

                // This runs for every tile on every bind, so a row that scrolls back into view is
                // counted again.
                AnalyticsReporter.increaseViewCount(
                    "LibraryExplore_Image_onCreate",
                    paintingTaskBrief.id,
                )
            }
        } else {
            holder.notOpenLayout.visibility = View.VISIBLE
            holder.tasksContainer.visibility = View.GONE

            val updateTime = groupData.openTime
            val date =
                Calendar.getInstance().apply {
                    // openTime is in seconds, so it is scaled to milliseconds; Calendar uses the
                    // default time zone.
                    timeInMillis = updateTime * 1000
                }
            val year = date[Calendar.YEAR].toString()
            // Calendar months start at 0, hence +1; one-digit parts get a leading zero, so March 9
            // becomes "03" and "09".
            val month = (date[Calendar.MONTH] + 1).toString()
            val day = date[Calendar.DAY_OF_MONTH].toString()
            holder.updateTimeText.text =
                "${if (year.length == 1) "0$year" else year}-${if (month.length == 1) "0$month" else month}" +
                "-${if (day.length == 1) "0$day" else day}"
        }

        val coloringList: List<PaintingTaskBrief>? = groupData.coloringList
        // Stored after the cache check above, so the next bind compares against this group's list.
        holder.tasks = coloringList
        // The gift shows and bounces unless this position is in animatingPositions, in which case
        // the gift and reward panel are hidden.
        if (!animatingPositions.contains(position)) {
            holder.animator.start()
            holder.giftImage.visibility = View.VISIBLE
            holder.giftImage.setOnClickListener(GiftClickListener(holder))
        } else {
            holder.animator.cancel()
            holder.giftImage.visibility = View.GONE
            holder.giftRewardLayout.visibility = View.GONE
        }

        val taskListener =
            object : TaskActionListener {
                override fun onTaskClick(task: PaintingTaskBrief) {
                    listener?.onTaskClick(task)
                    val bundle =
                        Bundle().apply {
                            putString("group", groupData.name)
                            putString("cardName", task.id)
                        }
                    AnalyticsReporter.logFirebaseEvent("ChristmasActivity_Images_onClick", bundle)
                }

                override fun onMoreClick() {
                    listener?.onMoreClick()
                }

                override fun onTaskCollectToggled(
                    task: PaintingTaskBrief,
                    isCollected: Boolean,
                ) {
                    listener?.onTaskCollectToggled(task, isCollected)
                }

                override fun onDragPosition(
                    rawX: Float,
                    rawY: Float,
                ) {
                    listener?.onDragPosition(rawX, rawY)
                }
            }
        holder.taskListener = taskListener
        // All four tiles get a click listener with its index, including tiles beyond the bound
        // task count.
        holder.tasks?.let { tasks ->
            holder.taskLayouts.forEachIndexed { index, view ->
                view.setOnClickListener(
                    TaskClickListener(index, tasks, holder, taskListener),
                )
            }
        }

        // Clicks on the not-open panel go through the same per-bind listener as the task tiles.
        holder.notOpenLayout.setOnClickListener(
            ItemClickListener(taskListener),
        )
    }

    companion object {
        @JvmField val TAG: String = PaintingTaskListAdapter::class.java.simpleName

        /**
         * Return values of getItemViewType; onCreateViewHolder inflates the footer layout for
         * VIEW_TYPE_FOOTER and the group layout for any other type.
         */
        private const val VIEW_TYPE_TASK = 1

        private const val VIEW_TYPE_FOOTER = 2
    }
}
