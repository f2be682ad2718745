package com.umeng.pro

/**
 * What AppExecutors.loadCollectAndTagsAsync delivers: the collected task ids, newest first, and
 * the daily_tag of each task_info id (null when the tags were not read).
 */
class SearchResultData(
    @JvmField val collectedIds: Set<String>,
    @JvmField val dailyTags: Map<String, Int>?
)
