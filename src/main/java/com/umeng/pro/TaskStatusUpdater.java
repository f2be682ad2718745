/*
 * Observable source that, when subscribed, clears the task's cache and, if that reports true,
 * resets the task's stored resource status to None. It then saves a Processing execute state with
 * the task's section count and emits whether the save returned a non-negative id.
 */
package com.umeng.pro;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.model.ExecuteStatus;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class TaskStatusUpdater implements ObservableOnSubscribe<Boolean> {
    public final PaintingTaskLoader taskInfo;

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        long now = System.currentTimeMillis();
        if (this.taskInfo.clearCache(true)) {
            String taskId = this.taskInfo.taskId;
            // Reset the stored resource status of this task to "None"
            ResourceStateDaoImpl dao = (ResourceStateDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getResourceStateDao();
            dao.database.assertNotSuspendingTransaction();
            // The statement comes from a shared holder, so the finally block ends the transaction
            // and releases it even when the update throws.
            SupportSQLiteStatement statement = dao.updateStatusStatement.acquire();
            if ("None" == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, "None");
            }
            statement.bindString(2, taskId);
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                dao.updateStatusStatement.release(statement);
            }
        }

        long insertedId = AppExecutors.INSTANCE.saveExecuteState(this.taskInfo.taskId, "", ExecuteStatus.Processing, this.taskInfo.task.getSectionCount(), -1);
        now = System.currentTimeMillis() - now;
        // Only onNext is called, with no onComplete, so subscribers get one value but no
        // completion signal.
        Boolean result = insertedId >= 0L;
        emitter.onNext(result);
    }

    public TaskStatusUpdater(PaintingTaskLoader taskInfo) {
        this.taskInfo = taskInfo;
    }
}
