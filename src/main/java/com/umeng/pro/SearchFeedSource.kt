package com.umeng.pro

import com.norsalix.art.model.PaintingTaskBrief

/**
 * The recommended pictures from the last search that had any (rec_list), kept for the process so
 * the search page can show them under the recent and hot words before a new search.
 */
object SearchFeedSource {
    var source: List<PaintingTaskBrief> = emptyList()
}
