package com.umeng.pro

import com.norsalix.art.model.ExecuteStatus

/** The saved progress of tasks, as the finished screen asks for it. */
object PaintingTaskRepository {

    /** True when the task's saved execute state is Done. Reads the database: call off the main thread. */
    @JvmStatic
    fun isFinished(taskId: String): Boolean = AppExecutors.getExecuteState(taskId)?.status == ExecuteStatus.Done.name
}
