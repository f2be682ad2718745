/*
 * Finds the module that lists a given task id and emits that module's id through an RxJava Single.
 * subscribe reads every module_event_info row through the module-event DAO's Room database inside
 * a transaction and turns each row into a ModuleEventInfo. It then decodes each module's task id
 * list with StringListConverter and stops at the first match. When no module lists the task, the
 * emitter is never called, so the subscriber gets neither a success nor an error.
 */
package com.norsalix.art.activity

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.norsalix.art.database.PaintingDataBase
import com.umeng.pro.ModuleEventInfo
import com.umeng.pro.ModuleEventInfoDaoImpl
import com.umeng.pro.StringListConverter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ModuleIdQuery(private val taskId: String) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val dao = PaintingDataBase.INSTANCE_PROVIDER.getDatabase().moduleEventDao as ModuleEventInfoDaoImpl
        var moduleId: String? = null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info", 0)
        // Room rejects this blocking read inside a suspending transaction; the caller runs it on
        // the io scheduler.
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        var moduleEvents = ArrayList<ModuleEventInfo>()
        try {
            val cursor = query(dao.db, query, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val taskIdListIndex = getColumnIndexOrThrow(cursor, "task_id_list")
                val claimedRewardListIndex = getColumnIndexOrThrow(cursor, "claimed_reward_list")
                moduleEvents = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getString(idIndex)
                    val taskIdList = cursor.getString(taskIdListIndex)
                    val claimedRewardList = cursor.getString(claimedRewardListIndex)
                    moduleEvents.add(ModuleEventInfo(id, taskIdList, claimedRewardList))
                }
                // Marked successful only after every row is read; the inner finally closes the
                // cursor and releases the pooled query even when reading throws.
                dao.db.setTransactionSuccessful()
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            dao.db.endTransaction()
        }
        // Rows keep table order, so if several modules list the task, the first one read wins.
        outer@ for (moduleEvent in moduleEvents) {
            for (eventTaskId in StringListConverter.toList(moduleEvent.taskIdList)) {
                if (eventTaskId == taskId) {
                    moduleId = moduleEvent.id
                    break@outer
                }
            }
        }
        if (moduleId != null) {
            emitter.onSuccess(moduleId)
        }
    }
}
