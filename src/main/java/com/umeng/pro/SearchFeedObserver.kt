/*
 * Replaces the result adapter's recommendTasks with the delivered list and redraws the list. It
 * does nothing when there is no adapter, and errors are dropped.
 */
package com.umeng.pro

import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Puts the kept recommendations (SearchFeedSource) into the search page's list while no search
 * is shown.
 */
class SearchFeedObserver(private val activity: SearchActivity) : SingleObserver<List<PaintingTaskBrief>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: List<PaintingTaskBrief>) {
        val adapter = activity.resultAdapter ?: return
        // A non-empty currentSearch means search results are on screen, so the list is left alone.
        if (adapter.currentSearch.isNotEmpty()) return
        adapter.recommendTasks.clear()
        adapter.recommendTasks.addAll(t)
        adapter.updateState(null)
        adapter.notifyDataSetChanged()
    }

    override fun onError(e: Throwable) {}
}
