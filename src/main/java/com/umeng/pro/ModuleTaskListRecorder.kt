package com.umeng.pro

import com.norsalix.art.database.PaintingDataBase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Keeps the task ids of a module's list in module_event_info, where ModuleIdQuery finds the module
 * of a finished task. A module's claimed rewards are kept when its list is written again.
 */
class ModuleTaskListRecorder(
    private val moduleId: String,
    private val taskIds: List<String>
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val taskIdList = StringListConverter.fromList(taskIds)
        val db = PaintingDataBase.INSTANCE_PROVIDER.getDatabase().openHelper.writableDatabase
        db.execSQL(
            "INSERT OR IGNORE INTO module_event_info (id, task_id_list, claimed_reward_list) VALUES (?, ?, ?)",
            arrayOf<Any>(moduleId, taskIdList, "")
        )
        db.execSQL("UPDATE module_event_info SET task_id_list = ? WHERE id = ?", arrayOf<Any>(taskIdList, moduleId))
        emitter.onComplete()
    }
}
