/*
 * Binds a header row followed by one row per achievement into a RecyclerView. Position 0 is always
 * the header and position n shows achievements[n - 1], so getItemCount is the list size plus one.
 * The hosting screen sets achievements, diamondCount, diamondMode, availableHints and
 * selectedPosition, and onBindViewHolder reads them on every bind. Clicks go from each holder's
 * own listener interface, through objects set at bind time, to the single AdapterListener. The
 * header totals unclaimed rewards across all achievements, while each item row shows its next
 * uncollected level and may pulse its reward button when selected.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.R
import com.norsalix.art.model.Achievement
import kotlin.jvm.internal.Ref.IntRef

/**
 * 成就列表适配器，用于显示成就状态列表
 */
class AchievementListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = AchievementListAdapter::class.java.simpleName
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Indexed with position - 1 in onBindViewHolder; an empty list still yields one row, the
     * header.
     */
    var achievements: List<Achievement> = listOf()
    var diamondCount = 0
    /**
     * When true, rewards whose type is not 1 are shown multiplied by 10 through setHintReward, and
     * the header's available-hints line is hidden.
     */
    var diamondMode = false
    var listener: AdapterListener? = null

    /**
     * Int.MAX_VALUE is a sentinel that shows the available_hint_max string instead of a count.
     */
    var availableHints = 0
    /**
     * Adapter position with the header included, so the first achievement is 1; the default -1
     * matches no row, so no pulse runs.
     */
    var selectedPosition = -1

    interface AdapterListener {
        fun onGetHintClick(achievement: Achievement)
        fun onAchievementClick(achievement: Achievement)
        fun onBackClick()
        fun onDiamondAddClick()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.achievement_list_header, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.achievement_list_item, parent, false)
                AchievementViewHolder(view)
            }
            else -> {
                // Unknown view types fall back to the item layout; getItemViewType only returns
                // the two known values.
                val view = LayoutInflater.from(context).inflate(R.layout.achievement_list_item, parent, false)
                AchievementViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 reserves position 0 for the header.
        return achievements.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            (holder as? HeaderViewHolder)?.apply {
                // Forwards header clicks to the adapter's listener, which is read at click time,
                // so replacing the AdapterListener later still takes effect.
                listener = object : HeaderViewHolder.HeaderActionListener {
                    override fun onBackClick() {
                        this@AchievementListAdapter.listener?.onBackClick()
                    }

                    override fun onDiamondAddClick() {
                        this@AchievementListAdapter.listener?.onDiamondAddClick()
                    }
                }
            }?.also {
                // Sums rewards for every level reached but not yet collected. For example,
                // collectedLevel 1 and getAchieveLevel 3 add the rewards of levels 2 and 3; when
                // getAchieveLevel is not above collectedLevel the range is empty and adds 0.
                var hintSum = 0
                achievements.forEach { ach ->
                    (ach.collectedLevel + 1..ach.getAchieveLevel()).forEach { level ->
                        hintSum += ach.getRewardCountAtLevel(level)
                    }
                }
                val hintsValue = hintSum
                val availableHintsStr = it.itemView.resources.let {
                    // The plural form is picked from the same count that fills the format string.
                    val hintsText = it.getQuantityString(R.plurals.hint, hintsValue)
                    HtmlCompat.fromHtml(
                        it.getString(R.string.all_achieved_hint_info, hintsValue, hintsText),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                it.availableHintsText.text = availableHintsStr

                val ownHintsStr = it.itemView.resources.let {
                    if (availableHints == Int.MAX_VALUE) {
                        it.getString(R.string.available_hint_max)
                    } else {
                        val hintsText = it.getQuantityString(R.plurals.hint, availableHints)
                        HtmlCompat.fromHtml(
                            it.getString(R.string.available_hint_info, availableHints, hintsText),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
                it.ownHintsText.text = ownHintsStr

                it.diamondCountText.text = diamondCount.toString()

                it.availableHintsText.visibility = if (diamondMode) View.GONE else View.VISIBLE
            }
            // Header rows stop here; the item code below would otherwise index achievements[-1].
            return
        }


        // Shifted by one because position 0 is the header.
        val achievement = achievements[position - 1]
        (holder as? AchievementViewHolder)?.apply {
            // Badge, level icon and subtitle all describe the next level to collect,
            // collectedLevel + 1.
            badgeIcon.setImageBitmap(achievement.getBadgeBitmap(context, achievement.collectedLevel + 1))
            badgeLevelIcon.setImageBitmap(achievement.getBadgeLevelBitmap(context, achievement.collectedLevel + 1))

            titleText.text = achievement.getTitle(context)
            subtitleText.text = achievement.getSubtitle(context, achievement.collectedLevel + 1)

            progressText.text = achievement.getCompleteProgressString()

            // Type 1 rewards show the raw count in both modes. Other types are scaled by 10 in
            // diamond mode (for example, 3 becomes 30); outside diamond mode they are shown with
            // the get-hint icon and get_hint_text.
            if (diamondMode) {
                if (achievement.getTargetRewardType() == 1) {
                    setHintReward(achievement.getNextLevelRewardCount())
                } else {
                    setHintReward(achievement.getNextLevelRewardCount() * 10)
                }
            } else {
                if (achievement.getTargetRewardType() == 1) {
                    setHintReward(achievement.getNextLevelRewardCount())
                } else {
                    val hintCount = achievement.getNextLevelRewardCount()
                    getHintIcon.setImageResource(R.drawable.icon_get_hint)
                    getHintText.text = getHintText.context.getString(R.string.get_hint_text, hintCount)
                }
            }

            // Also gates the pulse below: a disabled button never animates.
            getHintLayout.isEnabled = achievement.isCurrentLevelAchieved()

            // Activates the first `stars` of the eight star views; for example, 3 lights indices 0
            // to 2, 8 or more lights all, and 0 or less lights none.
            achievement.getStarToShow().let { stars ->
                starViews.forEachIndexed { index, view ->
                    view.isActivated = index < stars
                }
            }


            // Captures this row's achievement and is reassigned on each bind, so a recycled holder
            // never reports the previous item.
            getHintListener = object : AchievementViewHolder.GetHintClickListener {
                override fun onGetHintClick() {
                    this@AchievementListAdapter.listener?.onGetHintClick(achievement)
                }
            }

            holder.itemView.setOnClickListener {
                this@AchievementListAdapter.listener?.onAchievementClick(achievement)
            }

            val acvHolder = holder as AchievementViewHolder
            val selected = (position == selectedPosition)
            val index = IntRef()
            // Cancels and strips old listeners first because each recycled holder reuses one
            // animator; without this, repeated binds would stack listeners from earlier binds.
            if (selected && acvHolder.getHintLayout.isEnabled) {
                acvHolder.progressAnimator.cancel()
                acvHolder.progressAnimator.removeAllUpdateListeners()
                acvHolder.progressAnimator.removeAllListeners()
                acvHolder.progressAnimator.addUpdateListener(HintPulseUpdateListener(acvHolder))
                acvHolder.progressAnimator.addListener(HintPulseAnimatorListener(acvHolder, index, selected))

                // With one repeat, the 1 to 1.1 to 1 curve plays twice, 400 ms each, after a 500
                // ms delay.
                acvHolder.progressAnimator.duration = 400L
                acvHolder.progressAnimator.repeatCount = 1
                acvHolder.progressAnimator.startDelay = 500L
                acvHolder.progressAnimator.start()
            } else {
                // Stops a pulse that a recycled holder may still be running for a previously
                // selected row.
                acvHolder.progressAnimator.cancel()
            }
        }

    }

    /**
     * Holds the header views; click handlers are wired once in init and delegate to listener,
     * which the adapter sets on every bind.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleIcon: AppCompatImageView = itemView.findViewById(R.id.iv_top_view_title)
        val backIcon: AppCompatImageView = itemView.findViewById(R.id.iv_back)
        val availableHintsText: AppCompatTextView = itemView.findViewById(R.id.tv_available_hints)
        val ownHintsText: AppCompatTextView = itemView.findViewById(R.id.tv_own_hints)
        val diamondAddContainer: ConstraintLayout = itemView.findViewById(R.id.cl_diamond_add_container)
        val diamondCountText: AppCompatTextView = itemView.findViewById(R.id.tv_diamond_count)

        var listener: HeaderActionListener? = null

        init {
            backIcon.setOnClickListener { listener?.onBackClick() }
            diamondAddContainer.setOnClickListener { listener?.onDiamondAddClick() }
            // Icons are swapped through ThemeConfig only when theming is on; otherwise the
            // layout's own drawables stay.
            if (ThemeConfig.themeEnabled) {
                titleIcon.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.title_icon_achievement_new))
                backIcon.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.icon_back_arrow))
            }

            // Without the diamond store the add button is hidden, so onDiamondAddClick cannot fire
            // from this header.
            if (!AppBuildConfig.enableDiamondStore) {
                diamondAddContainer.visibility = View.GONE
            }

        }

        interface HeaderActionListener {
            fun onBackClick()
            fun onDiamondAddClick()
        }
    }

    class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val badgeIcon: AppCompatImageView = itemView.findViewById(R.id.iv_badge)
        val badgeLevelIcon: AppCompatImageView = itemView.findViewById(R.id.iv_badge_level)
        val titleText: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val subtitleText: AppCompatTextView = itemView.findViewById(R.id.tv_subtitle)
        val progressText: AppCompatTextView = itemView.findViewById(R.id.tv_complete_progress)

        val getHintLayout: ConstraintLayout = itemView.findViewById(R.id.cl_get_hint)
        val getHintIcon: AppCompatImageView = itemView.findViewById(R.id.iv_get_hint_icon)
        val getHintText: AppCompatTextView = itemView.findViewById(R.id.tv_get_hint_text)
        /**
         * Order matters: the view at index i is activated when i is below getStarToShow().
         */
        val starViews: List<AppCompatImageView> = listOf(
            itemView.findViewById(R.id.iv_star1),
            itemView.findViewById(R.id.iv_star2),
            itemView.findViewById(R.id.iv_star3),
            itemView.findViewById(R.id.iv_star4),
            itemView.findViewById(R.id.iv_star5),
            itemView.findViewById(R.id.iv_star6),
            itemView.findViewById(R.id.iv_star7),
            itemView.findViewById(R.id.iv_star8)
        )
        var getHintListener: GetHintClickListener? = null

        init {
            // Reads getHintListener at click time, so the listener set by the latest bind is the
            // one used.
            getHintLayout.setOnClickListener { getHintListener?.onGetHintClick() }
        }

        /**
         * Created once per holder and reconfigured in onBindViewHolder; the values 1, 1.1, 1 rise
         * and then return.
         */
        val progressAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f)

        /**
         * Shows the icon_hint drawable with the count in get_diamond_text; used for type 1 rewards
         * and for all rewards in diamond mode.
         */
        fun setHintReward(hints: Int) {
            getHintIcon.setImageResource(R.drawable.icon_hint)
            getHintText.text = getHintText.context.getString(R.string.get_diamond_text, hints)
        }

        interface GetHintClickListener {
            fun onGetHintClick()
        }
    }
}
