/*
 * Carries the unlock task rows through a cloud save as unlock_task_list. Companion.getLocalData
 * copies the unlock task table into a new instance, and mergeLocalData swaps in the local rows
 * when isPrevLogin is set. applyToLocal replaces the whole local table with the list in one
 * transaction.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.database.PaintingDataBase;
import com.umeng.pro.UnlockTaskInfoDaoImpl;

import java.util.ArrayList;

@JsonObject
public final class SaveGameUnlockTaskData extends SaveGameBaseData {

    public static final Companion Companion = new Companion();
    /** The local data in this form, for Kotlin callers (CloudSaveManager). */
    public static SaveGameUnlockTaskData getLocalData(Context context) {
        return Companion.getLocalData(context);
    }

    /**
     * Null until set; a null or empty list makes applyToLocal leave the local table untouched.
     */
    @JsonField(name = "unlock_task_list")
    public ArrayList<UnlockTaskInfo> unlockList;

    /**
     * Create new
     */
    public SaveGameUnlockTaskData() {
        this(null);
    }

    /**
     * Create new
     */
    public SaveGameUnlockTaskData(ArrayList<UnlockTaskInfo> unlockList) {
        this.unlockList = unlockList;
    }


    @Override
    @WorkerThread
    public void applyToLocal(@NonNull Context context) {
        ArrayList<UnlockTaskInfo> unlockList = this.unlockList;
        // A null or empty list returns early, so an empty save never wipes the local tasks.
        if (unlockList != null && !unlockList.isEmpty()) {
            // Clear the local table before inserting the saved tasks
            UnlockTaskInfoDaoImpl unlockTaskDao = (UnlockTaskInfoDaoImpl) PaintingDataBase.INSTANCE_PROVIDER
                    .getDatabase().getUnlockTaskDao();
            unlockTaskDao.db.assertNotSuspendingTransaction();
            // The delete statement is acquired before the transaction and handed back in the
            // finally block after endTransaction, so it is returned even if the delete or insert
            // throws.
            SupportSQLiteStatement statement = unlockTaskDao.deleteAllStatement.acquire();
            unlockTaskDao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The insert runs inside the delete's transaction, so a failed insert rolls the
                // delete back and the local rows stay.
                PaintingDataBase.INSTANCE_PROVIDER.getDatabase()
                        .getUnlockTaskDao().insert(unlockList);
                unlockTaskDao.db.setTransactionSuccessful();
            } finally {
                unlockTaskDao.db.endTransaction();
                unlockTaskDao.deleteAllStatement.release(statement);
            }
        }
    }

    public final ArrayList<UnlockTaskInfo> getUnlockList() {
        return unlockList;
    }

    @Override
    @WorkerThread
    public void mergeLocalData(@NonNull Context context, boolean isPrevLogin, boolean isMigration) {
        // Without isPrevLogin the downloaded list is kept unchanged and local rows are not merged
        // in, unlike the work data, which combines both.
        if (isPrevLogin) {
            unlockList = new ArrayList<>(
                    PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getUnlockTaskDao().getAll());
        }
    }

    public final void setUnlockList(ArrayList<UnlockTaskInfo> unlockList) {
        this.unlockList = unlockList;
    }

    /**
     * Static
     */
    @SuppressWarnings("unused")
    public static final class Companion {

        public Companion() {
        }

        /**
         * Get data from local
         */
        @WorkerThread
        public final SaveGameUnlockTaskData getLocalData(@NonNull Context context) {
            // Copies the DAO result into an ArrayList to match the field type.
            return new SaveGameUnlockTaskData(
                    new ArrayList<>(PaintingDataBase.INSTANCE_PROVIDER.getDatabase()
                            .getUnlockTaskDao().getAll()));
        }

        /**
         * Delete data from local
         */
        @WorkerThread
        public final void clearLocalData(@NonNull Context context) {
        }
    }
}
