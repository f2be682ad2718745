package com.umeng.pro

/**
 * The result of AppExecutors.loadCollectAndTagsAsync: the ids of the collected tasks, and the
 * daily_tag of each task_info id (null when the tags were not read).
 */
class SearchResultData(@JvmField val collectedIds: Set<String>, @JvmField val dailyTags: Map<String, Int>?)
