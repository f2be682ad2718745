/*
 * Completable source that saves a module's list of task ids as one record. The ids are joined into
 * a single string and inserted through TaskDaoImpl inside a database transaction, and the emitter
 * completes after the commit.
 */
package com.umeng.pro;

import com.norsalix.art.database.PaintingDataBase;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;

public final class TaskInsertSource implements CompletableOnSubscribe {

    public final String moduleId;
    public final List taskIds;

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        Intrinsics.checkNotNullParameter(completableEmitter, "it");
        String moduleId = this.moduleId;
        List taskIdList = this.taskIds;
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        // the task ids are stored joined with the default separator
        ModuleThemeInfo record = new ModuleThemeInfo(moduleId,
                CollectionsKt.joinToString(taskIdList, ", ", "", "", -1, "...", null));
        TaskDaoImpl dao = new TaskDaoImpl(PaintingDataBase.INSTANCE_PROVIDER.getDatabase());
        // The transaction is committed only if setTransactionSuccessful runs before
        // endTransaction. If the insert throws, the transaction is rolled back and the exception
        // leaves subscribe before onComplete.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insertAndReturnId(record);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        ((CompletableEmitter) completableEmitter).onComplete();
    }

    public TaskInsertSource(String moduleId, List taskIds) {
        this.moduleId = moduleId;
        this.taskIds = taskIds;
    }
}
