package com.umeng.pro

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a paged list's changes on to the list view with positions moved down by the rows above
 * the list (the header).
 */
class HeaderOffsetObserver(
    private val observer: RecyclerView.AdapterDataObserver,
    private val offset: Int
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = observer.onChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
        observer.onItemRangeChanged(positionStart + offset, itemCount)

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
        observer.onItemRangeChanged(positionStart + offset, itemCount, payload)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
        observer.onItemRangeInserted(positionStart + offset, itemCount)

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
        observer.onItemRangeRemoved(positionStart + offset, itemCount)

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
        observer.onItemRangeMoved(fromPosition + offset, toPosition + offset, itemCount)
}
