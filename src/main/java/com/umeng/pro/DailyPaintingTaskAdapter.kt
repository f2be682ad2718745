package com.umeng.pro

import android.content.Context

/**
 * The grid of one daily card's pictures (DailyDetailActivity): two columns, filled with the
 * card's whole list at once (compactItems) rather than a paged list.
 */
class DailyPaintingTaskAdapter(context: Context) : PaintingTaskListAdapter(context, spanCount = 2)
