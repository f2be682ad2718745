package com.umeng.pro

import com.norsalix.art.model.HotWord

/** The hot words that the server sent at start (HotWordsCallback), shown by the search screen. */
object SearchDefaults {
    var hotWords: List<HotWord> = emptyList()

    /** Shown when the server sent no hot words: none, so the row stays empty. */
    val defaultHotWords: List<HotWord> = emptyList()
}
