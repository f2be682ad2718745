package com.umeng.pro

import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.room.RoomSQLiteQuery
import com.norsalix.art.PaintingApplication
import com.norsalix.art.database.PaintingDataBase
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.database.entity.IabInfo
import com.norsalix.art.database.entity.ResourceState
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ResourceStatus
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Holds the purchase state LiveData and the database helpers. The blocking helpers must be called
 * off the main thread.
 */
object AppExecutors {
    /**
     * IabInfoObserver rewrites these from iab_info rows. They hold null or false until the first
     * load.
     */
    val activePurchase: MutableLiveData<Purchase?> = MutableLiveData(null)              //订阅付费
    val hintsPurchase: MutableLiveData<Purchase?> = MutableLiveData(null)               //hint付费
    val hasPremium: MutableLiveData<Boolean> = MutableLiveData(false)                   //是否有付费
    val hasUnlimitedPlan: MutableLiveData<Boolean> = MutableLiveData(false)             //是否有给我hintsbutton
    val hasRemovedAds: MutableLiveData<Boolean> = MutableLiveData(false)                //是否去广告


    init {
        // The table is watched for the life of the process. The first database access runs on the
        // IO dispatcher, not on the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            val dao = PaintingDataBase.INSTANCE_PROVIDER.database.iabInfoDao as IabInfoDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM iab_info", 0)
            // The LiveData re-runs the query whenever iab_info is written, for example by
            // savePurchase, so IabInfoObserver sees the whole table each time.
            val liveData = dao.database.invalidationTracker.createLiveData(arrayOf("iab_info"), true, IabInfoCallable(dao, query) as Callable<List<IabInfo>?>)
            // LiveData is observed on the main thread only.
            withContext(Dispatchers.Main) { liveData.observeForever(IabInfoObserver) }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs a list screen's step: type 1 on the main thread (adapter updates, after the current
     * frame), any other type on the IO scheduler.
     */
    fun execute(type: Int, runnable: Runnable) {
        if (type == 1) {
            mainHandler.post(runnable)
        } else {
            Schedulers.io().scheduleDirect(runnable)
        }
    }

    /**
     * For each async load, exactly one of these is called, and it is called on the main thread.
     */
    interface LoadCallback<in T> {
        fun onSuccess(data: T)
        fun onError(throwable: Throwable)
    }

    private class CollectIdsSource(private val i: Int) : SingleOnSubscribe<Set<String>> {
        override fun subscribe(emitter: SingleEmitter<Set<String>>) {
            val collectedIds = AppExecutors.queryCollectedIds(i)
            emitter.onSuccess(collectedIds)
        }
    }

    private class CollectIdsObserver(private val loadCallback: LoadCallback<Set<String>>) : SingleObserver<Set<String>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            val message = "retrieveCollectListAsync onError $e"
            loadCallback.onError(e)
        }

        override fun onSuccess(t: Set<String>) {
            loadCallback.onSuccess(t)
        }
    }

    fun getAllTaskBriefs(): List<PaintingTaskBrief> {
        return (PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl).getAll().map {
            PaintingTaskBrief(id = it.id, title = it.title, preview = it.preview, previewClean = it.previewClean, url = it.url)
                .apply {
                    previewFinish = it.previewFinish
                    finish = it.finish
                    // A null is_collect becomes 0 and a null collect_time becomes 0L.
                    isCollect = it.ifCollect?.toInt() ?: 0
                    collectTime = it.collectTime ?: 0L
                    sub_script = it.subScript
                    previewAnimation = it.previewAnimation
                    showGray = it.showGray
                    taskType = it.taskType
                    diamondPrice = it.unitPrice
                    music = it.music
                }
        }
    }

    fun parseTaskIds(id: String): Set<Int> {
        val taskInfo = DaoOperations.findModuleThemeInfo(id)
        return if (taskInfo != null) {
            // A record with an empty idList gives an empty set, the same as having no record at
            // all.
            if (taskInfo.taskIdList.isEmpty()) {
                emptySet()
            } else {
                // Entries are comma separated, trimmed, then parsed. For example "3, 5,3" gives
                // {3, 5}. A non-numeric or empty entry, such as the one after a trailing comma in
                // "3,", throws NumberFormatException.
                taskInfo.taskIdList.split(",").map {
                    it.trim().toInt()
                }.toSet()
            }
        } else setOf()
    }


    fun getTaskBrief(id: String): PaintingTaskBrief? {
        val params = (PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl).getById(id)

        return if (params != null) {
            PaintingTaskBrief(id = params.id, title = params.title, preview = params.preview, previewClean = params.previewClean, url = params.url)
                .apply {
                    previewFinish = params.previewFinish
                    finish = params.finish
                    isCollect = params.ifCollect?.toInt() ?: 0
                    collectTime = params.collectTime ?: 0L
                    sub_script = params.subScript
                    taskType = params.taskType
                    previewAnimation = params.previewAnimation
                    showGray = params.showGray
                    diamondPrice = params.unitPrice
                    music = params.music
                }
        } else {    //数据库中没有记录时，只有内置的这个任务可用
            when (id) {
                "W-LXjsHvUT" -> {
                    PaintingTaskBrief(id = "W-LXjsHvUT", title = "mia_theme_wing_purple_love", preview = "https://cdn.artwork.example/terminal/online/20200820/A1AuBMS1Em-1597919147.thumbs.jpg", previewClean = "https://cdn.artwork.example/terminal/online/20200820/BSLmYGd3mX-1597919152.jpg",
                        url = "https://cdn.artwork.example/terminal/online/20200820/NPAeXEqZJ3-1597919146.7VoPsjlLn4").apply {
                        previewFinish = null
                        finish = null
                        isCollect = 0
                        collectTime = 0L
                        sub_script = 5
                        taskType = 0
                        previewAnimation = null
                        showGray = 0
                        diamondPrice = 0
                        music = null
                    }
                }
                else -> null
            }
        }
    }

    private class CollectAndTagSource(private val i: Int, private val z: Boolean) : SingleOnSubscribe<SearchResultData> {
        override fun subscribe(emitter: SingleEmitter<SearchResultData>) {
            val collectedIds = AppExecutors.queryCollectedIds(i)
            // When z is true the task_info read is skipped and the result carries null tags.
            val tags = if (z) null
            else {
                val dao = PaintingDataBase.INSTANCE_PROVIDER.database.taskInfoDao as TaskInfoDaoImpl
                val query = RoomSQLiteQuery.acquire("\n        SELECT * FROM task_info\n        ", 0)
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                val taskInfos = try {
                    val cursor = DBUtil.query(dao.database, query, false, null)
                    try {
                        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val taskListKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key")
                        val dailyTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag")
                        val isModuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_module")
                        val list = ArrayList<TaskInfo>(cursor.count)
                        while (cursor.moveToNext()) {
                            list.add(TaskInfo(cursor.getString(idIndex), cursor.getString(taskListKeyIndex),
                                cursor.getInt(dailyTagIndex), cursor.getInt(isModuleIndex)))
                        }
                        dao.database.setTransactionSuccessful()
                        list
                    } finally {
                        cursor.close()
                        // Releasing returns the query to Room's pool, so it must not be used after
                        // this.
                        query.release()
                    }
                } finally {
                    dao.database.endTransaction()
                }
                // The LinkedHashMap keeps cursor order. A repeated id keeps the daily_tag of its
                // last row.
                val map = LinkedHashMap<String, Int>()
                for (info in taskInfos) {
                    map[info.id] = info.dailyTag   //id,daily_tag
                }
                map
            }

            val bi = SearchResultData(collectedIds, tags)
            emitter.onSuccess(bi)
        }
    }

    private class CollectAndTagObserver(private val loadCallback: LoadCallback<SearchResultData>) : SingleObserver<SearchResultData> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            val message = "retrieveCollectAndTagListAsync error $e"
            loadCallback.onError(e)
        }

        override fun onSuccess(t: SearchResultData) {
            loadCallback.onSuccess(t)
        }
    }
    /**
     * 返回该id任务记录的remove_watermark标记，没有记录时返回false
     */
    fun isCollected(id: String): Boolean {
        return (PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl).getById(id)?.removeWatermark ?: false
    }

    /**
     * 按id观察task_info表中的记录
     */
    fun observeTaskInfo(id: String): LiveData<TaskInfo> {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.taskInfoDao as TaskInfoDaoImpl
        // The returned LiveData re-runs this query whenever task_info changes, and it stays bound
        // to the given id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM task_info WHERE id = ?", 1)
        query.bindString(1, id)
        return dao.database.invalidationTracker.createLiveData(arrayOf("task_info"), true, TaskInfoCallable(dao, query))
    }

    fun getExecuteState(id: String): ExecuteState? {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.roomDao as ExecuteStateDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM execute_state WHERE id = ?", 1)
        query.bindString(1, id)
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        return try {
            val cursor = DBUtil.query(dao.db, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val executedRegionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "executed_regions")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                val updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time")
                val sectionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section_count")
                val secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds")
                var state: ExecuteState? = null
                // Only the first matching row is read. With no row, the transaction still commits
                // and null is returned.
                if (cursor.moveToFirst()) {
                    state = ExecuteState(cursor.getString(idIndex), cursor.getString(executedRegionsIndex),
                        cursor.getString(statusIndex), cursor.getLong(updatedTimeIndex),
                        cursor.getInt(sectionCountIndex), cursor.getInt(secondsIndex))
                }
                dao.db.setTransactionSuccessful()
                state
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            dao.db.endTransaction()
        }
    }

    fun loadCollectAndTagsAsync(i: Int, z: Boolean, callback: LoadCallback<SearchResultData>) {
        // The work runs on the IO scheduler and the callback is delivered on the main thread.
        Single.create<SearchResultData>(CollectAndTagSource(i, z))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CollectAndTagObserver(callback))
    }

    fun loadCollectedIdsAsync(
        i: Int,
        callback: LoadCallback<Set<String>>
    ) {
        Single.create<Set<String>>(CollectIdsSource(i))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CollectIdsObserver(callback))
    }

    /**
     * Returns the ids of resource_status rows whose is_collect equals i, newest collect_time
     * first. Every column is looked up, so a missing column throws even though only id is used.
     */
    fun queryCollectedIds(i: Int): Set<String> {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM resource_status WHERE is_collect = ? ORDER BY collect_time DESC", 1)
        query.bindLong(1, i.toLong())
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        val params = try {
            val cursor = DBUtil.query(dao.database, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                val previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview")
                val previewCleanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewClean")
                val previewFinishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewFinish")
                val finishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish")
                val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                val parentThemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_theme_id")
                val isCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect")
                val collectTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collect_time")
                val subScriptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_script")
                val taskTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_type")
                val previewAnimationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_animation")
                val showGrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_gray")
                val unitPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_price")
                val musicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "music")
                val removeWatermarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remove_watermark")
                val list = ArrayList<ResourceState>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(ResourceState(
                        cursor.getString(idIndex),
                        cursor.getString(titleIndex),
                        cursor.getString(previewIndex),
                        cursor.getString(previewCleanIndex),
                        cursor.getString(previewFinishIndex),
                        cursor.getString(finishIndex),
                        cursor.getString(urlIndex),
                        cursor.getString(statusIndex),
                        cursor.getString(parentThemeIdIndex),
                        if (cursor.isNull(isCollectIndex)) null else cursor.getLong(isCollectIndex),
                        if (cursor.isNull(collectTimeIndex)) null else cursor.getLong(collectTimeIndex),
                        cursor.getInt(subScriptIndex),
                        cursor.getInt(taskTypeIndex),
                        cursor.getString(previewAnimationIndex),
                        cursor.getInt(showGrayIndex),
                        cursor.getInt(unitPriceIndex),
                        cursor.getString(musicIndex),
                        cursor.getInt(removeWatermarkIndex) != 0))
                }
                dao.database.setTransactionSuccessful()
                list
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            dao.database.endTransaction()
        }
        // A LinkedHashSet keeps the collect_time DESC order of the query and drops repeated ids.
        val collectedIds = params.mapTo(LinkedHashSet()) {
            it.id
        }
        return collectedIds
    }

    fun getUnlockInfo(id: String): ModuleThemeInfo? =
        DaoOperations.findModuleThemeInfo(id)

    fun upsertTaskBrief(taskBrief: PaintingTaskBrief, status: ResourceStatus): Long {
        val resourceState = ResourceState(
            taskBrief.id, taskBrief.title,
            taskBrief.preview, taskBrief.previewClean,
            taskBrief.previewFinish, taskBrief.finish,
            taskBrief.url, status.name, "", 0L, 0L,
            taskBrief.sub_script, taskBrief.taskType,
            taskBrief.previewAnimation, taskBrief.showGray,
            taskBrief.diamondPrice, taskBrief.music, false)
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl
        dao.database.beginTransaction()
        // The lookup and the insert share one transaction, so the preserved theme and collect
        // fields cannot change between reading and writing.
        try {
            // 保留已有记录的主题和收藏信息
            val existing = dao.getById(resourceState.id)
            // With no existing row, parent_theme_id, is_collect and collect_time keep whatever
            // ResourceState gives them by default.
            if (existing != null) {
                resourceState.parentThemeId = existing.parentThemeId
                resourceState.ifCollect = existing.ifCollect
                resourceState.collectTime = existing.collectTime
            }
            val rowId = dao.insert(resourceState)
            dao.database.setTransactionSuccessful()
            return rowId
        } finally {
            dao.database.endTransaction()
        }
    }

    /** Stores the picture as collected (1, with the time) or not (0); a picture not stored yet is stored first. */
    fun updateCollect(taskBrief: PaintingTaskBrief, collect: Int) {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl
        if (dao.getById(taskBrief.id) == null) {
            upsertTaskBrief(taskBrief, ResourceStatus.None)
        }
        val statement = dao.updateCollectStatement.acquire()
        try {
            statement.bindLong(1, collect.toLong())
            statement.bindLong(2, System.currentTimeMillis())
            statement.bindString(3, taskBrief.id)
            statement.executeUpdateDelete()
        } finally {
            dao.updateCollectStatement.release(statement)
        }
    }

    fun insertTaskBrief(item: PaintingTaskBrief, i: Int): Long {
        // This always stores the item as collected, with is_collect 1 and collect_time set to now,
        // status None and an empty parent_theme_id, whatever the item carries.
        val state = ResourceState(
            item.id,
            item.title,
            item.preview,
            item.previewClean,
            item.previewFinish,
            item.finish,
            item.url,
            ResourceStatus.None.name,
            "",
            1,
            System.currentTimeMillis(),
            item.sub_script,
            item.taskType,
            item.previewAnimation,
            item.showGray,
            item.diamondPrice,
            item.music, false)

        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.resourceStateDao as ResourceStateDaoImpl
        dao.database.beginTransaction()
        try {
            val rowId = DaoOperations.insertResourceState(dao, state, i)
            dao.database.setTransactionSuccessful()
            return rowId
        } finally {
            dao.database.endTransaction()
        }
    }

    fun getAllExecuteStates(): List<ExecuteState> {
        return (PaintingDataBase.INSTANCE_PROVIDER.database.roomDao as ExecuteStateDaoImpl).getAll()
    }

    fun getExecuteStatesByStatus(executeStatus: ExecuteStatus): List<ExecuteState> {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.roomDao as ExecuteStateDaoImpl
        // Status is matched by enum name, so renaming an ExecuteStatus constant stops rows saved
        // under the old name from matching.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM execute_state WHERE status = ? ORDER BY id DESC", 1)
        query.bindString(1, executeStatus.name)
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        return try {
            val cursor = DBUtil.query(dao.db, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val executedRegionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "executed_regions")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                val updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time")
                val sectionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section_count")
                val secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds")
                val list = ArrayList<ExecuteState>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(ExecuteState(cursor.getString(idIndex), cursor.getString(executedRegionsIndex),
                        cursor.getString(statusIndex), cursor.getLong(updatedTimeIndex),
                        cursor.getInt(sectionCountIndex), cursor.getInt(secondsIndex)))
                }
                dao.db.setTransactionSuccessful()
                list
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            dao.db.endTransaction()
        }
    }


    fun saveExecuteState(id: String, executedSectionsInfo: String, status: ExecuteStatus, i: Int, i1: Int): Long {
        // updated_time is always set to the current time. i is stored as section_count and i1 as
        // seconds, in the order getExecuteState reads them back.
        val executeState = ExecuteState(id, executedSectionsInfo, status.name, System.currentTimeMillis(), i, i1)
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.roomDao as ExecuteStateDaoImpl
        dao.db.beginTransaction()
        try {
            val rowId = DaoOperations.insertExecuteState(dao, executeState)
            dao.db.setTransactionSuccessful()
            return rowId
        } finally {
            dao.db.endTransaction()
        }
    }

    fun deleteExecuteState(id: String): Int {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.roomDao as ExecuteStateDaoImpl
        dao.db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction and released only after it ends, even
        // on failure.
        val statement = DaoOperations.deleteExecuteStateStatement(dao).acquire()
        statement.bindString(1, id)
        dao.db.beginTransaction()
        try {
            // Returns the number of rows removed, which is 0 when the id has no record.
            val count = statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
            return count
        } finally {
            dao.db.endTransaction()
            DaoOperations.deleteExecuteStateStatement(dao).release(statement)
        }
    }

    fun saveTaskInfo(id: String, taskListKey: String, i: Int, z: Boolean): Long {
        // i is stored as daily_tag, and z is stored as is_module, 1 for true and 0 for false.
        val gh = TaskInfo(id, taskListKey, i, if (z) 1 else 0)
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.taskInfoDao as TaskInfoDaoImpl
        dao.database.beginTransaction()
        try {
            val rowId = DaoOperations.insertTaskInfo(dao, gh)
            dao.database.setTransactionSuccessful()
            return rowId
        } finally {
            dao.database.endTransaction()
        }
    }

    private class UnlockTaskObserver(private val loadCallback: LoadCallback<List<String>>) : SingleObserver<List<String>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            val message = "retrieveCollectAndTagListAsync error $e"
            loadCallback.onError(e)
        }

        override fun onSuccess(t: List<String>) {
            loadCallback.onSuccess(t)
        }
    }

    fun loadUnlockTaskIds(callback: LoadCallback<List<String>>) {
        // Delivers only the ids of all unlock_task rows, on the main thread.
        Single.create<List<String>>(UnlockTaskSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnlockTaskObserver(callback))
    }

    private object UnlockTaskSource : SingleOnSubscribe<List<String>> {
        override fun subscribe(emitter: SingleEmitter<List<String>>) {
            val data = (PaintingDataBase.INSTANCE_PROVIDER.database.unlockTaskDao as UnlockTaskInfoDaoImpl).getAll().map { it.id }
            emitter.onSuccess(data)
        }
    }

    /**
     * Synchronized on the object, so concurrent saves run one at a time. This must run off the
     * main thread because it writes to the database directly.
     */
    @WorkerThread
    @Synchronized
    fun savePurchase(purchase: Purchase) {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.database.iabInfoDao as IabInfoDaoImpl
        // autoRenewing is stored as 1 or 0. IabInfoObserver treats only 1 as true.
        val iabInfo = IabInfo(
            purchase.sku,
            purchase.purchaseToken,
            if (purchase.autoRenewing) 1 else 0,
            purchase.purchaseState
        )
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.insertionAdapter.insertAndReturnId(iabInfo)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }

}

object IabInfoObserver : Observer<List<IabInfo>> {
    override fun onChanged(list: List<IabInfo>) {
        var newSubscription = false // subscription
        var newHints = false    //hints
        var newNoAd = false     //noad

        var activePurchase: Purchase? = null    //订阅开通的对象
        var hintsPurchase: Purchase? = null     //hints开通对象

        for (iabInfo in list) {
            val purchase = Purchase(iabInfo.skuId, iabInfo.purchaseToken, iabInfo.autoRenewing == 1, iabInfo.purchaseState)
            if (UnlimitedSkuSet.getSubscriptionSkus().contains(purchase.sku)) {
                // Only rows whose purchaseState is 1 grant anything. Rows with any other state are
                // skipped but still trigger the publishing below.
                if (purchase.purchaseState == 1) {
                    newSubscription = true

                    UnlimitedSkuSet.unlimitedSubscriptionSkus.add(purchase.sku)
                    // These two subscription SKUs also turn on the hints flag, alongside the
                    // subscription flag.
                    if (purchase.sku == "89.99usd.year" || purchase.sku == "59.99usd.year.discount") {
                        newHints = true
                    }

                    activePurchase = purchase
                }
            } else if (purchase.sku == "29.99usd.unlimitedhints" || purchase.sku == "9.99usd.unlimitedhints" || purchase.sku == "3.99usd.unlimitedhints") {
                if (purchase.purchaseState == 1) {
                    newHints = true
                    hintsPurchase = purchase

                    UnlimitedSkuSet.unlimitedSubscriptionSkus.add(purchase.sku)

                }
            } else if (purchase.sku == "6.99usd.remove.ads") {
                if (purchase.purchaseState == 1) {
                    newNoAd = true
                    UnlimitedSkuSet.unlimitedSubscriptionSkus.add(purchase.sku)

                }
            }
            // The five values are published inside the loop, after each row, so each one holds
            // what the rows up to the current one have set. An empty list publishes nothing and
            // leaves the previous values in place.
            AppExecutors.activePurchase.value = activePurchase
            AppExecutors.hintsPurchase.value = hintsPurchase
            AppExecutors.hasPremium.value = newSubscription
            AppExecutors.hasUnlimitedPlan.value = newHints
            AppExecutors.hasRemovedAds.value = newNoAd

            // This runs once per row, for every row reached before any active subscription row has
            // been seen.
            if (!newSubscription) { //关闭循环奖励
                HintRewardManager.setPeriodicalHints(false, 0)
            }
            if (!newHints) {
                // Tries the held context first, then the provider, then the application context.
                // The final !! throws if all three are null.
                val context = AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()
                    ?: PaintingApplication.instance!!
                HintRewardManager.setUnlimitedHints(context, false)
            }
        }
    }
}

