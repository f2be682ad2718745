/*
 * Draws one dot per banner page over a RecyclerView, centred horizontally near the bottom, with
 * the current page in the active colour. Dot centres are recomputed only when the page count
 * changes. The current page is the first completely visible item modulo the page count.
 */
package com.umeng.pro

import com.norsalix.art.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var itemCount = 0
    var currentPage = 0

    val inactivePaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.resources.getColor(R.color.page_indicator_inactive)
    }

    val activePaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.resources.getColor(R.color.page_indicator_active)
    }

    val dots = ArrayList<Point>()
    val dotRadius = context.resources.getDimensionPixelSize(R.dimen.page_indicator_dot_radius)
    val dotSpacing = context.resources.getDimensionPixelSize(R.dimen.page_indicator_dot_spacing)
    val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.page_indicator_bottom_margin)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val newItemCount = (parent.adapter as? BannerListAdapter)?.pageCount() ?: 0

        if (newItemCount != itemCount) {
            itemCount = newItemCount

            // Example: width 1000, 3 pages, radius 10 and spacing 20 give a row 100 wide, startX
            // 450 and centres at 460, 500 and 540. Each centre sits one radius above the bottom
            // margin.
            val startX = (parent.width - ((itemCount * (dotRadius * 2)) + ((itemCount - 1) * dotSpacing))) / 2
            val startY = parent.height - bottomMargin - dotRadius * 2

            dots.clear()
            for (i in 0 until itemCount) {
                val x = startX + (i * 2 + 1) * dotRadius + i * dotSpacing
                val y = startY + dotRadius
                dots.add(Point(x, y))
            }
        }

        val firstVisibleItemPos = (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // The count falls back to 1 when the adapter is not a BannerListAdapter.
        val totalItems = (parent.adapter as? BannerListAdapter)?.pageCount() ?: 1

        // A negative position, when no item is fully visible, keeps the previous page. Otherwise
        // position 7 with 3 pages selects page 1.
        if (firstVisibleItemPos >= 0) {
            currentPage = firstVisibleItemPos % totalItems
        }

        dots.forEachIndexed { index, point ->
            val x = point.x
            val y = point.y

            val paint = if (index == currentPage) activePaint else inactivePaint
            c.drawCircle(x.toFloat(), y.toFloat(), dotRadius.toFloat(), paint)
        }
    }
}
