/*
 * Fills a grid RecyclerView with painting tasks dated up to today, grouped by month. updateItems
 * filters the tasks and pads with null entries before each new month. getItemViewType turns the
 * first entry into a gift cell when it is dated today, nulls into hidden empty cells and the rest
 * into date cells. When the gift cover is tapped, the holder stores the date in MiscPrefs.
 * onBindViewHolder reads that date to decide whether the unopened cover shows, while the tap plays
 * a scale-and-spin reveal of the preview.
 */
package com.umeng.pro

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norsalix.art.R
import com.norsalix.art.model.PaintingTaskBrief
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.min
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs

/**
 * spanCount should match the grid's column count and be positive, because the padding in
 * updateItems takes a modulo by it when a month changes.
 */
class DailyLegacyListAdapter(private val context: Context, private val spanCount: Int) :
    TaskEventCallbacks(context, false, false, false, true, 0, false, 0, false, null, false) {
    companion object {
        private val TAG = DailyLegacyListAdapter::class.java.simpleName
    }

    /**
     * Holds the kept tasks plus null padding entries, and each null becomes a hidden empty cell.
     */
    private val items = ArrayList<PaintingTaskBrief?>()
    var clickListener: TaskEventCallbacks.TaskCallback? = null

    override fun getListener(): TaskEventCallbacks.TaskCallback? {
        return clickListener
    }

    /**
     * Returns null both for padding entries and for positions past the end, so callers treat the
     * two cases alike.
     */
    override fun getItem(position: Int): PaintingTaskBrief? {
        try {
            return this.items[position]
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type 1 is the gift cell for today, 2 is a dated task and 0 is a padding slot, and only
     * position 0 can ever be type 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            // first
            val item = getItem(0)
            var isToday = false
            val taskDay: String? = item?.dateYear
            if (item != null && taskDay != null) {
                val today: Int = taskDay.toInt()
                val taskMonth: String? = item.dateMonth
                if (taskMonth != null) {
                    val month: Int = taskMonth.toInt()
                    val taskDayOfMonth: String? = item.dateDay
                    if (taskDayOfMonth != null) {
                        val day: Int = taskDayOfMonth.toInt()
                        val calendar: Calendar = Calendar.getInstance()
                        val calendarDay: Int = calendar.get(Calendar.YEAR)
                        val calendarMonth = calendar.get(Calendar.MONTH)
                        val calendarDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                        // Calendar months count from 0, so a task month of "3" matches when
                        // calendar.get(MONTH) returns 2.
                        isToday =
                            today == calendarDay && month == calendarMonth + 1 && day == calendarDayOfMonth
                    }
                }
            }

            if (isToday) {
                return 1
            }
        }
        // A position-0 task that is not dated today falls through here and becomes an ordinary
        // date cell.
        return if (getItem(position) == null) 0 else 2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is GiftViewHolder) {

            val item = getItem(position)
            val date: String = item?.date ?: ""
            viewHolder.date = date
            // The cover hides only when the stored opened date equals this task's date, so opening
            // one day's gift leaves a gift for another date closed.
            if (MiscPrefs.getString(
                    viewHolder.itemView.context,
                    "prefDailyLegacyGiftOpenedDate"
                ) == date
            ) {
                viewHolder.notOpenContainer.visibility = View.GONE
            } else {
                viewHolder.notOpenContainer.visibility = View.VISIBLE
            }

            val cardId: String = getItem(position)?.id ?: ""
            viewHolder.cardId = cardId

        } else if (viewHolder is DateViewHolder) {
            // Positions 0 and 1 always show the month. A padding null before a new month returns a
            // null month, which differs from the task's month, so the first task of each month
            // shows its label.
            val showMonth = if (position >= 2) {
                getItem(position)?.dateMonth != getItem(position - 1)?.dateMonth
            } else {
                true
            }
            val month = getItem(position)?.dateMonth
            val day = getItem(position)?.dateDay
            if (month == null || day == null) {
                viewHolder.dateLabel.visibility = View.GONE
                viewHolder.monthLabel.visibility = View.GONE
                return
            }
            if (!day.isBlank()) {
                viewHolder.dateLabel.text = day
                viewHolder.dateLabel.visibility = View.VISIBLE
            } else {
                viewHolder.dateLabel.visibility = View.GONE
            }
            if (showMonth) {
                try {
                    // Month "1" maps to index 0 of arrMonth. A month that is not numeric or falls
                    // out of range throws, and the catch hides the label.
                    val idx = month.toInt() - 1
                    viewHolder.monthLabel.text =
                        viewHolder.itemView.context.resources.getStringArray(R.array.arrMonth)[idx]
                    viewHolder.monthLabel.visibility = View.VISIBLE
                } catch (e: Exception) {
                    viewHolder.monthLabel.visibility = View.GONE
                }
            } else {
                viewHolder.monthLabel.visibility = View.GONE
            }
        } else if (viewHolder is EmptyViewHolder) {

        }
    }

    /**
     * The gift cell uses its own layout, while date and empty cells share the painting layout, and
     * the empty holder then hides its view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // DAILY LEGACY TODAY GIFT
            1 -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.view_holder_daily_legacy_gift, parent, false)
                GiftViewHolder(view, clickListener, 0)
            }
            // DATE
            2 -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.view_holder_painting, parent, false)
                DateViewHolder(view, clickListener, 0)
            }

            // EMPTY
            else -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.view_holder_painting, parent, false)
                EmptyViewHolder(view, clickListener, 0)
            }
        }
    }

    /**
     * Keeps only tasks for which beforeOrToday is true. The month check compares against the
     * previous task in originList, even when that task was filtered out.
     */
    override fun updateItems(originList: List<PaintingTaskBrief>) {
        items.clear()
        for ((index, task) in originList.withIndex()) {
            if (task.beforeOrToday()) {
                val isNotFirst = index > 0
                if (isNotFirst) {
                    val previousTaskMonth = originList[index - 1].dateMonth
                    val taskMonth = task.dateMonth
                    if (previousTaskMonth != taskMonth) {
                        // fill
                        val fillCount = (spanCount - ((items.size - 1) % spanCount)) % spanCount
                        for (i in 0 until fillCount) {
                            items.add(null)
                        }
                    }
                }
                items.add(task)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * date and cardId hold the last bound values, and the click handler reads them when the cover
     * is tapped.
     */
    class GiftViewHolder(itemView: View, listener: TaskEventCallbacks.TaskCallback?, mode: Int) :
        TaskEventCallbacks.PaintingViewHolder(itemView, listener, mode) {
        val previewCard = itemView.findViewById<CardView>(R.id.preview_card)
        val todayLabel: AppCompatImageView = itemView.findViewById(R.id.iv_today_label)
        val notOpenContainer: ViewGroup = itemView.findViewById(R.id.vg_not_open)
        val giftPreview: AppCompatImageView = itemView.findViewById(R.id.iv_open_gift_preview)
        var date: String = ""
        var cardId: String = ""

        init {
            todayLabel.visibility = View.VISIBLE
            previewCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    this.itemView.context,
                    R.color.home_card_color
                )
            )
            // The date is stored before the animation, so a later rebind of this cell keeps the
            // cover hidden; the animation end also hides it.
            notOpenContainer.setOnClickListener {
                MiscPrefs.putString(
                    this.itemView.context,
                    "prefDailyLegacyGiftOpenedDate",
                    this.date
                )
                // Runs from 0 to 1 once over 400 ms while GiftPreviewScaleListener grows and turns
                // the preview.
                val anim = ValueAnimator.ofFloat(0f, 1f)
                val listener: ValueAnimator.AnimatorUpdateListener =
                    GiftPreviewScaleListener(this)
                anim.addUpdateListener(listener)
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        notOpenContainer.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                })
                anim.duration = 400
                anim.repeatCount = 0
                anim.start()

                // Reports the tap with the bound card id as cardName.
                AnalyticsReporter.logFirebaseEvent(
                    "Daily_RecommendImage_onClick",
                    Bundle().apply {
                        putString("cardName", cardId)
                    })

            }

        }

        /**
         * Resets the preview to zero scale, upside down and blank, so a recycled cell shows
         * nothing of an earlier image until the tap animation grows it.
         */
        override fun bindPreview(uri: String) {
            super.bindPreview(uri)
            giftPreview.visibility = View.VISIBLE
            giftPreview.setImageResource(android.R.color.transparent)
            giftPreview.scaleX = 0f
            giftPreview.scaleY = 0f
            giftPreview.rotation = 180f
            // Skips loading for a destroyed or finishing activity, and the check repeats inside
            // post because the activity may end before that block runs.
            if (giftPreview.context is Activity) {
                if ((giftPreview.context as Activity).isDestroyed) {
                    return
                }
                if ((giftPreview.context as Activity).isFinishing) {
                    return
                }
            }
            // Posting lets the view be laid out first. A width of 300 requests 300x300, a width of
            // 800 is capped at 512x512, and a width of 0 sets no override.
            giftPreview.post {
                if (giftPreview.context is Activity) {
                    if ((giftPreview.context as Activity).isDestroyed) {
                        return@post
                    }
                    if ((giftPreview.context as Activity).isFinishing) {
                        return@post
                    }
                }
                val glider = Glide.with(giftPreview.context).load(uri)
                if (giftPreview.width > 0) {
                    val maxSize = 512
                    val ratio = 1.0f
                    val width = min(giftPreview.width, maxSize)
                    glider.override(width, (width * ratio).toInt())
                }
                glider.into(giftPreview)
            }
        }
    }

    /**
     * Both labels are filled or hidden in onBindViewHolder from the task's month and day.
     */
    class DateViewHolder(itemView: View, listener: TaskEventCallbacks.TaskCallback?, mode: Int) :
        TaskEventCallbacks.PaintingViewHolder(itemView, listener, mode) {
        val dateLabel: AppCompatTextView = itemView.findViewById(R.id.tv_date_label)
        val monthLabel: AppCompatTextView = itemView.findViewById(R.id.tv_month)
    }

    class EmptyViewHolder(itemView: View, listener: TaskEventCallbacks.TaskCallback?, mode: Int) :
        TaskEventCallbacks.PaintingViewHolder(itemView, listener, mode) {

        init {
            // Padding slots draw nothing.
            itemView.visibility = View.GONE
        }

    }
}
