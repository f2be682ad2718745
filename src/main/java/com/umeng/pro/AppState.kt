package com.umeng.pro

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.model.ResourceStatus
import com.norsalix.art.model.SearchResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's task state, shared by all screens: the list resources that are loaded (by list or
 * module key), the loaders of the tasks that are open or preloaded (by task id), the ids of the
 * tasks whose save is running, and the saving of a task's progress.
 */
object AppState {

    /** Task-list resources, by list key (createTaskList registers them). */
    @JvmField
    val taskListResources: MutableMap<String, DailyTaskListResource> = ConcurrentHashMap()

    /**
     * The paged picture lists that are open (PaintingViewModel registers them), each under its list
     * key and its own number: one category can be open twice, as the gallery's tab and the list that
     * the gallery container loads for a push preview.
     */
    @JvmField
    val pagedTasks: MutableMap<String, PaintingViewModel> = ConcurrentHashMap()

    /** Module content resources, by module key. */
    @JvmField
    val moduleContentResources: MutableMap<String, ModuleContentItemsResource> = ConcurrentHashMap()

    /** Module event resources, by module key (ModuleViewModel registers them). */
    @JvmField
    val moduleEventResources: MutableMap<String, ModuleEventResource> = ConcurrentHashMap()

    /** The task type of each paged list, by list key, as the last page reported it. */
    @JvmField
    val taskTypes: MutableMap<String, Int> = ConcurrentHashMap()

    /** The loaders of the tasks that are open or preloaded, by task id. */
    @JvmField
    val activeLoaders: MutableMap<String, PaintingTaskLoader> = ConcurrentHashMap()

    /** The ids of the tasks whose save is running; ShutdownCallback frees them. */
    @JvmField
    val tagSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The tags selected in the tag filter, shared by every screen that filters by tag. */
    @JvmField
    val tagStore = TagStore()

    private val searchStore = SearchResultStore()

    /** The daily pictures' paged list, shared by the screens that show it; made on first use. */
    @JvmField
    val dailyListResourceLazy: Lazy<DailyListResource> = lazy { DailyListResource() }

    @JvmStatic
    val dailyListResource: DailyListResource
        get() = dailyListResourceLazy.value

    /** True for the process's first start; the main screen reads it within 5 s of the start. */
    @JvmField
    var isColdLaunch = true

    /** Hears whether a save (or another task operation) succeeded. */
    interface Listener {
        fun onComplete(success: Boolean)
    }

    /** The painting screen's save callback. */
    interface SaveCallback : Listener

    class TagStore {
        @JvmField
        val selectedTags = MutableLiveData<Set<String>>(emptySet())
    }

    class SearchResultStore {
        @JvmField
        val data = MutableLiveData<Resource<SearchResult>>()
    }

    @JvmStatic
    fun searchResultStore(): SearchResultStore = searchStore

    /** One list of the my-works tab: saved tasks read from the database, newest first. */
    class LocalTaskList(private val query: () -> List<PaintingTaskBrief>) {
        @JvmField
        val liveData = MutableLiveData<Resource<PaintingTaskBriefList>>()

        fun load() {
            liveData.value = Resource.loading(liveData.value?.data)
            Single.fromCallable { PaintingTaskBriefList(query()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveData.value = Resource.success(it) },
                    { liveData.value = Resource.error(it.message, liveData.value?.data) })
        }
    }

    private val favoriteTasksLazy = lazy {
        LocalTaskList { AppExecutors.queryCollectedIds(1).mapNotNull { id -> AppExecutors.getTaskBrief(id)?.also { brief -> AppExecutors.getExecuteState(id)?.let { applyState(brief, it) } } } }.apply { load() }
    }
    private val completedTasksLazy = lazy { LocalTaskList { tasksWithStatus(ExecuteStatus.Done) }.apply { load() } }
    private val inProgressTasksLazy = lazy { LocalTaskList { tasksWithStatus(ExecuteStatus.Processing) }.apply { load() } }

    /**
     * The three my-works lists under the names that ShutdownCallback and TaskDetailDialog use
     * when they reload what a save changed: each is reloaded only if a screen has made it.
     */
    @JvmField
    val dailyTaskListResourceLazy: Lazy<LocalTaskList> = favoriteTasksLazy

    @JvmField
    val moduleContentLazy: Lazy<LocalTaskList> = completedTasksLazy

    @JvmField
    val moduleEventLazy: Lazy<LocalTaskList> = inProgressTasksLazy

    @JvmStatic
    val dailyTaskListResource: LocalTaskList
        get() = dailyTaskListResourceLazy.value

    @JvmStatic
    val moduleContentResource: LocalTaskList
        get() = moduleContentLazy.value

    @JvmStatic
    val moduleEventResource: LocalTaskList
        get() = moduleEventLazy.value

    /** Filtered picture lists, by key; each reloads on refresh (none is registered yet). */
    @JvmField
    val imageFilterResources: MutableMap<String, ImageFilterResource> = ConcurrentHashMap()

    /** The gifts already claimed (table gift_info); made on first use. */
    @JvmField
    val giftResourceLazy: Lazy<GiftResource> = lazy { GiftResource() }

    @JvmStatic
    val giftSource: GiftResource
        get() = giftResourceLazy.value

    /** Reads the claimed gifts again, if they were read before (a restore from the cloud). */
    @JvmStatic
    fun refreshGifts() {
        if (giftResourceLazy.isInitialized()) giftSource.load(true)
    }

    /**
     * The lists whose items show a lock state, which CloudSaveManager reloads after a restore
     * of the unlocked tasks: the module contents and the filtered lists.
     */
    @JvmStatic
    val unlockTasks: MutableMap<String, ModuleContentItemsResource>
        get() = moduleContentResources

    @JvmStatic
    val unlockStates: MutableMap<String, ImageFilterResource>
        get() = imageFilterResources

    private fun tasksWithStatus(status: ExecuteStatus): List<PaintingTaskBrief> =
        AppExecutors.getExecuteStatesByStatus(status).sortedByDescending { it.updatedTime }
            .mapNotNull { state -> AppExecutors.getTaskBrief(state.stateId)?.also { applyState(it, state) } }

    /**
     * Gives a saved task's brief its saved state, as the my-works lists draw it: the status, the
     * time of the last save and, for one in progress, the share of its regions painted (at least 1
     * once one is), by the rule the module lists use.
     */
    private fun applyState(brief: PaintingTaskBrief, state: com.norsalix.art.database.entity.ExecuteState) {
        // A status stored under a name that is no ExecuteStatus (an old version's) counts as none.
        val status = ExecuteStatus.values().firstOrNull { it.name == state.status } ?: ExecuteStatus.None
        var percentage = 0
        if (status == ExecuteStatus.Processing && state.executedRegions.isNotEmpty()) {
            val painted = state.executedRegions.split(",").size
            if (state.sectionCount > 0 && painted <= state.sectionCount) {
                percentage = maxOf(1, painted * 100 / state.sectionCount)
            }
        }
        brief.executeStatus = status
        brief.lastUpdateTime = state.updatedTime
        brief.percentage = percentage
    }

    /** The favourites (collected tasks), the my-works tab 2. */
    @JvmStatic
    fun primaryTasks(): LocalTaskList = favoriteTasksLazy.value

    /** The completed tasks, the my-works tab 1. */
    @JvmStatic
    fun secondaryTasks(): LocalTaskList = completedTasksLazy.value

    /** The tasks in progress, the my-works tab 0. */
    @JvmStatic
    fun tertiaryTasks(): LocalTaskList = inProgressTasksLazy.value

    /** Reads the my-works lists that are shown again, so saves, restores and deletes appear. */
    @JvmStatic
    fun refreshMyWorks() {
        for (list in listOf(favoriteTasksLazy, completedTasksLazy, inProgressTasksLazy)) {
            if (list.isInitialized()) list.value.load()
        }
    }

    /** A task was collected or uncollected: the favourites list is read again. */
    @JvmStatic
    fun notifyCollectChanged() {
        if (favoriteTasksLazy.isInitialized()) favoriteTasksLazy.value.load()
    }

    /**
     * The brief of a task from what is loaded in memory: an open loader's brief first, then the
     * gallery's paged lists, task lists, module contents and module events whose last load
     * succeeded. Null when none holds it (callers then ask the database through AppExecutors).
     */
    @JvmStatic
    fun getTaskBrief(taskId: String): PaintingTaskBrief? {
        activeLoaders[taskId]?.brief?.let { return it }
        for (model in pagedTasks.values) {
            val value = model.taskList.value
            if (value != null && value.status == LoadStatus.SUCCESS) {
                value.data?.firstOrNull { it?.id == taskId }?.let { return it }
            }
        }
        for (resource in taskListResources.values) {
            val value = resource.taskLiveData.value
            if (value != null && value.status == LoadStatus.SUCCESS) {
                value.data?.fullList?.firstOrNull { it.id == taskId }?.let { return it }
            }
        }
        for (resource in moduleContentResources.values) {
            val value = resource.itemsLiveData.value
            if (value != null && value.status == LoadStatus.SUCCESS) {
                value.data?.items?.firstOrNull { it.id == taskId }?.let { return it }
            }
        }
        for (resource in moduleEventResources.values) {
            val value = resource.moduleLiveData.value
            if (value != null && value.status == LoadStatus.SUCCESS) {
                value.data?.groupList?.forEach { group ->
                    group.coloringList?.firstOrNull { it.id == taskId }?.let { return it }
                }
            }
        }
        return null
    }

    /**
     * The live list of a list key, from its task list resource, made and registered on first use
     * (the daily detail screen observes it).
     */
    @JvmStatic
    fun createTaskList(taskListKey: String): MutableLiveData<Resource<PaintingTaskBriefList>> =
        taskListResources.getOrPut(taskListKey) { DailyTaskListResource(taskListKey, false) }.taskLiveData

    /**
     * Records the list a task was opened from (task_info: list key, daily tag or index, and
     * whether it came from a module), in the background.
     */
    @JvmStatic
    fun recordTaskSource(taskId: String, taskListKey: String, index: Int, isModule: Boolean) {
        Completable.fromAction { AppExecutors.saveTaskInfo(taskId, taskListKey, index, isModule) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    /**
     * Starts loading a task whose unlock ad is about to be offered, so its content is ready when
     * the reward opens it. A task that already has a loader is left as it is.
     */
    @JvmStatic
    fun recordUnlockTask(application: Application, taskId: String) {
        if (!activeLoaders.containsKey(taskId)) {
            getLoader(application, taskId).load()
        }
    }

    /** The loader of a task, made with its brief from memory and registered on first use. */
    @JvmStatic
    fun getLoader(application: Application, taskId: String): PaintingTaskLoader =
        activeLoaders.getOrPut(taskId) { PaintingTaskLoader(application, taskId, getTaskBrief(taskId)) }

    /**
     * A task's content zip has arrived (downloaded, or copied from the assets): its resource
     * state is stored as Downloaded, and its loader, if the task is open, loads again, which now
     * unzips and parses the content and hands the task on.
     */
    @JvmStatic
    fun onDownloadComplete(taskId: String) {
        Completable.fromAction {
            val brief = activeLoaders[taskId]?.brief ?: AppExecutors.getTaskBrief(taskId)
            if (brief != null) {
                AppExecutors.upsertTaskBrief(brief, ResourceStatus.Downloaded)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activeLoaders[taskId]?.load() },
                { activeLoaders[taskId]?.taskLiveData?.value = Resource.error(it.message, null) })
    }

    /** The number of finished pieces of a task, from its id record. */
    @JvmStatic
    fun getCompleteCount(taskId: String): Int = AppExecutors.parseTaskIds(taskId).size

    /** Reloads every registered list, for example when the show-completed setting changes. */
    @JvmStatic
    fun refreshTaskLists() {
        for (resource in taskListResources.values) resource.loadTasks(true)
        for (resource in moduleContentResources.values) resource.refresh(true)
        for (resource in moduleEventResources.values) resource.load(true)
    }

    /**
     * Saves a task's progress in the background: the painted image and the preview (each written
     * to its tmp file first and then renamed, so a save cut short leaves a tmp file that the next
     * load discards) and the execute state (execute_state). The task's id is held in tagSet while
     * the save runs; ShutdownCallback reports the result, reloads the lists and, when release is
     * true, releases the task's loader.
     */
    @JvmStatic
    fun saveTask(context: Context, task: PaintingTask, facility: TaskDrawingFacility?, release: Boolean, callback: Listener?) {
        val tag = task.id
        tagSet.add(tag)
        tagStore.selectedTags.postValue(HashSet(tagSet))
        val loader = activeLoaders[tag]
        val observer = ShutdownCallback(callback, release && loader != null, loader, tag)
        Single.fromCallable {
            if (facility != null) {
                facility.dirty = false
                facility.sourceBitmap?.let {
                    val target = if (facility.showContours) task.getExecuted565Path(context) else task.getExecutedPath(context)
                    writeBitmap(it, task.getExecutedTmpPath(context), target)
                }
                facility.getPreviewBitmap(context)?.let {
                    writeBitmap(it, task.getPreviewTmpPath(context), task.getPreviewPath(context))
                }
            }
            task.checkExecuteStatus()
            AppExecutors.saveExecuteState(task.id, task.getExecutedSectionsInfo(), task.executeStatus,
                task.sectionCount, task.getUseTimeSecondsAndClean())
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ observer.onResult(it) }, { observer.onError(it) })
    }

    private fun writeBitmap(bitmap: Bitmap, tmpPath: String, path: String) {
        val tmp = File(tmpPath)
        FileOutputStream(tmp).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (!tmp.renameTo(File(path))) {
            throw IllegalStateException("Cannot write $path")
        }
    }
}
