package com.umeng.pro

/**
 * What a list needs from the database before it shows its pictures: the ids of collected
 * pictures and, unless skipped, each task's daily tag by id.
 */
class SearchResultData(
    @JvmField val collectedIds: Set<String>,
    @JvmField val dailyTags: Map<String, Int>?
)
