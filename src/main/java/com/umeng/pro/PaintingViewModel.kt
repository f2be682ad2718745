package com.umeng.pro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The pictures of one category, paged from the content server through PaintingTaskDataSource.
 * The paged list is handed out wrapped in a Resource whose status follows the current data
 * source: LOADING while a page is requested, then SUCCESS or ERROR.
 */
class PaintingViewModel(
    application: Application,
    val listKey: String,
    private val filterDone: Boolean,
    private val includeGifts: Boolean,
    private val pageSize: Int
) : AndroidViewModel(application) {

    private val tracker = PagingTracker.TrackerState()

    private val dataSourceFactory = object : DataSource.Factory<Int, PaintingTaskBrief>() {
        override fun create(): DataSource<Int, PaintingTaskBrief> =
            PaintingTaskDataSource(listKey, filterDone, includeGifts, tracker)
    }

    val taskList: LiveData<Resource<PagedList<PaintingTaskBrief>>> by lazy {
        // The first page is as large as the others, so page numbers and sizes stay aligned.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()
        val pagedLists = LivePagedListBuilder(dataSourceFactory, config).build()
        val result = MediatorLiveData<Resource<PagedList<PaintingTaskBrief>>>()
        var statusSource: LiveData<LoadStatus>? = null
        result.addSource(pagedLists, Observer { pagedList ->
            statusSource?.let { result.removeSource(it) }
            val source = pagedList.dataSource as PaintingTaskDataSource
            statusSource = source.statusLiveData
            result.value = Resource(LoadStatus.LOADING, pagedList, null)
            result.addSource(source.statusLiveData, Observer { status ->
                result.value = Resource(status, pagedList, null)
            })
        })
        result
    }

    private val registryKey = listKey + "#" + opened.incrementAndGet()

    init {
        AppState.pagedTasks[registryKey] = this
    }

    override fun onCleared() {
        AppState.pagedTasks.remove(registryKey, this)
    }

    /** Starts loading the first page if nothing has been loaded yet. */
    fun loadTasks(): LiveData<Resource<PagedList<PaintingTaskBrief>>> {
        taskList
        return taskList
    }

    /** Builds the list again from the server, keeping the pages already read. */
    fun refresh() {
        taskList.value?.data?.dataSource?.invalidate()
    }

    companion object {
        /** Numbers the lists as they open, for their keys in AppState.pagedTasks. */
        private val opened = java.util.concurrent.atomic.AtomicInteger()
    }
}
