/*
 * Builds rows of single-line TextViews from a list of HotWord items and places them inside a
 * RelativeLayout by giving each child absolute left and top margins. Styling, spacing, padding and
 * row limits are read once from XML attributes in init. init also reads the view's declared
 * layout_width minus its side margins, which is the width rows may fill. setTextViews runs the
 * layout pass at once when that width is known, and otherwise posts it until the view has been
 * measured. Taps on an item go to onMultipleTVItemClickListener with the item's index in the list.
 */
package com.norsalix.art.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.norsalix.art.R
import com.norsalix.art.model.HotWord

/**
 * 不同的热词组合
 */
class MultipleTextViewGroup(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    private val textColor: Int
    private var textSize: Float = 0f
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    private val randomBackgroundEnabled: Boolean
    private val itemBackgroundResId: Int
    private val specialDrawableResId: Int
    private val specialTextColor: Int
    private val specialBackgroundResId: Int
    private var itemPaddingLeft: Int = 0
    private var itemPaddingRight: Int = 0
    private var itemPaddingTop: Int = 0
    private var itemPaddingBottom: Int = 0
    private val justifyItems: Boolean
    private val maxItemsPerRow: Int
    private val maxRows: Int
    /**
     * Width rows may fill, in pixels; it is negative when layout_width was match_parent or
     * wrap_content, and that makes setTextViews wait for the measured width.
     */
    private var availableWidth: Int = 0
    private val marginLeft: Int
    private val marginRight: Int


    /**
     * Gets the tapped TextView and its index in the list passed to setTextViews; while it is null,
     * taps do nothing.
     */
    var onMultipleTVItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextViewGroup)

        textColor = typedArray.getColor(5, Color.GREEN)
        textSize = typedArray.getDimension(14, 24f)
        // getDimension returns pixels but the TextView.textSize setter takes sp, so the value is
        // divided by scaledDensity and rounded; for example, 48px at scaledDensity 2 gives 24.5,
        // which becomes 24sp.
        textSize =
            (textSize / context.resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        horizontalSpacing = typedArray.getDimensionPixelSize(15, 0)
        verticalSpacing = typedArray.getDimensionPixelSize(9, 0)
        randomBackgroundEnabled =
            typedArray.getBoolean(4, false)
        itemBackgroundResId =
            typedArray.getResourceId(3, -1)
        specialDrawableResId =
            typedArray.getResourceId(7, -1)
        specialTextColor = typedArray.getColor(
            8,
            Color.GREEN
        )
        specialBackgroundResId =
            typedArray.getResourceId(6, -1)

        itemPaddingLeft = typedArray.getDimensionPixelSize(11, 0)
        itemPaddingRight = typedArray.getDimensionPixelSize(12, 0)
        itemPaddingTop = typedArray.getDimensionPixelSize(13, 0)
        itemPaddingBottom = typedArray.getDimensionPixelSize(10, 0)
        justifyItems = typedArray.getBoolean(2, false)
        // maxItemsPerRow defaults to 1000 and maxRows to Int.MAX_VALUE, so without these
        // attributes only the width limits a row and every row is added.
        maxItemsPerRow = typedArray.getInteger(0, 1000)
        maxRows = typedArray.getInteger(1, Int.MAX_VALUE)

        typedArray.recycle()

        // Indices into this array pick the attribute in the reads below: 2 is layout_width, and 4
        // and 5 are the left and right margins.
        val fullNameResIds = intArrayOf(android.R.attr.id, android.R.attr.background,
            android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_marginLeft, android.R.attr.layout_marginRight)
        val res = context.obtainStyledAttributes(attrs, fullNameResIds)

        availableWidth = res.getLayoutDimension(2, -1)
        marginLeft = res.getDimensionPixelSize(4, 0)
        marginRight = res.getDimensionPixelSize(5, 0)
        availableWidth -= (marginLeft + marginRight)
        res.recycle()
    }

    companion object {
        private val randomBackgroundResIds = listOf(
            R.drawable.bg_world_hot_word_1,
            R.drawable.bg_world_hot_word_2,
            R.drawable.bg_world_hot_word_3,
            R.drawable.bg_world_hot_word_4,
            R.drawable.bg_world_hot_word_5,
            R.drawable.bg_world_hot_word_6)
    }

    private fun getRandomBackgroundResId(): Int = randomBackgroundResIds.random()

    /**
     * A first pass creates, measures and positions one TextView per HotWord and groups them into
     * rows. A second pass can justify each row and then adds the views. Null or empty input adds
     * nothing.
     */
    private fun setTextViewsTrue(group: List<HotWord>?) {
        if (group == null) return
        if (group.isEmpty()) return
        var currentCount = 0
        // Maps a row index to the TextViews placed on that row; currentCount is the index of the
        // last row.
        val childLists = HashMap<Int, ArrayList<TextView>?>()
        childLists[0] = ArrayList()

        var x = 0
        var y = 0

        // When a special drawable is set, one randomly chosen item shows its name with that
        // drawable on its left and the special colours, while all others show their alias.
        val specialIndex =
            if (specialDrawableResId != -1) group.indices.random() else -1

        for ((index, hotWord) in group.withIndex()) {
            val tv = TextView(context)
            if (index == specialIndex) {
                tv.text = hotWord.name
                tv.setCompoundDrawablesWithIntrinsicBounds(specialDrawableResId, 0, 0, 0)
                if (specialBackgroundResId != -1)
                    tv.setBackgroundResource(specialBackgroundResId)
                tv.setTextColor(specialTextColor)
            } else {
                tv.text = hotWord.alias
                if (randomBackgroundEnabled)
                    tv.setBackgroundResource(getRandomBackgroundResId())
                else if (itemBackgroundResId != -1)
                    tv.setBackgroundResource(itemBackgroundResId)
                tv.setTextColor(textColor)
            }

            tv.textSize = textSize
            tv.setPadding(
                itemPaddingLeft, itemPaddingTop,
                itemPaddingRight, itemPaddingBottom
            )

            // The list index stored in the tag is what the click listener passes on as position.
            tv.tag = index

            tv.setOnClickListener {
                onMultipleTVItemClickListener?.onItemClick(it, it.tag as Int)
            }

            tv.maxLines = 1

            // Measuring with UNSPECIFIED before the view is attached gives its natural single-line
            // size, which the placement below uses.
            val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            tv.measure(spec, spec)

            val childHeight = tv.measuredHeight
            val childWidth = tv.measuredWidth

            val childLayoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Start a new row when the item would pass the content width of a row that already
            // holds items, or when the current row already holds maxItemsPerRow items.
            val shouldWrapToNextRow =
                (x > 0 && x + childWidth > (availableWidth - paddingLeft - paddingRight) || childLists[currentCount]!!.size >= maxItemsPerRow)

            // Example: with a content width of 300, x at 250 and a child 80 wide, 330 exceeds 300,
            // so x resets to 0 and y moves down by this child's height plus verticalSpacing. The x
            // > 0 check lets an item wider than the row sit alone on an empty row.
            if (shouldWrapToNextRow) {
                x = 0
                y += childHeight + verticalSpacing
                currentCount++
                childLists[currentCount] = ArrayList()
            }

            // The margins act as absolute coordinates inside the RelativeLayout, since the
            // children carry no alignment rules.
            childLayoutParams.leftMargin = x
            childLayoutParams.topMargin = y

            x += childWidth + horizontalSpacing

            tv.layoutParams = childLayoutParams
            childLists[currentCount]!!.add(tv)
        }

        // Rows beyond maxRows are never added; their views were built but stay detached.
        if (currentCount > (maxRows - 1)) currentCount = (maxRows - 1)
        if (currentCount < 0) return
        var paddingX = 0

        for (item in 0..currentCount) {
            if (justifyItems) {
                val childCount = childLists[item]!!.size
                val lastChild = childLists[item]!![childCount - 1]
                val lastChildParams = lastChild.layoutParams as LayoutParams
                val totalWidth = lastChildParams.leftMargin + lastChild.measuredWidth
                // Splits the leftover width so each child gains paddingX on both sides; for
                // example, availableWidth 300, a last child ending at 240 and 3 children give 60 /
                // 6 = 10, so each child grows by 20 and the row ends at 300.
                paddingX = (availableWidth - totalWidth) / (childCount * 2)
            }

            // 每个子项左侧累计的额外偏移
            var offsetX = 0
            for ((index, child) in childLists[item]!!.withIndex()) {
                if (justifyItems) {
                    val childParams = child.layoutParams as LayoutParams
                    childParams.leftMargin += offsetX
                    // Every earlier child has grown by 2 * paddingX, so the next child's left
                    // margin moves right by that amount times its index.
                    offsetX = (index + 1) * 2 * paddingX
                }
                // With justifyItems off, paddingX stays 0 and this leaves the padding unchanged.
                child.setPadding(
                    child.paddingLeft + paddingX, child.paddingTop,
                    child.paddingRight + paddingX, child.paddingBottom
                )
                addView(child)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * A width known from XML lays the items out at once; otherwise the pass runs after layout,
     * using the view's actual width minus its side margins.
     */
    fun setTextViews(group: List<HotWord>?) {
        if (availableWidth >= 0) setTextViewsTrue(group)
        else {
            post {
                availableWidth = width
                availableWidth -= (marginLeft + marginRight)
                setTextViewsTrue(group)
            }
        }
    }
}
