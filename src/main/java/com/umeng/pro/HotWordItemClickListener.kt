package com.umeng.pro

import android.view.View
import com.norsalix.art.view.MultipleTextViewGroup

/** A tap on a recent search word runs that word again. */
class HotWordItemClickListener(
    private val holder: SearchListAdapter.HotWordViewHolder,
    private val words: List<String>
) : MultipleTextViewGroup.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        holder.queryListener?.onQueryClick(words[position])
        AnalyticsReporter.logEvent("Search_History_onClick")
    }
}
