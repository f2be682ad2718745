/*
 * Carries the painting resources and their execute states through a cloud save, serialized by
 * LoganSquare under resource_list and execute_list. Companion.getLocalData copies both database
 * tables into a new instance, and mergeLocalData folds the current local rows into lists that were
 * downloaded. applyToLocal writes the lists back into the two tables, each in its own transaction.
 * All database work goes through the PaintingDataBase instance provider and is marked for worker
 * threads.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;
import com.umeng.pro.ExecuteStateDaoImpl;
import com.norsalix.art.database.PaintingDataBase;
import com.umeng.pro.ResourceStateDaoImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonObject
public final class SaveGameMyWorkData extends SaveGameBaseData {

    /**
     * Shared instance through which the static getLocalData reaches the tables.
     */
    public static final Companion Companion = new Companion();
    /** The local data in this form, for Kotlin callers (CloudSaveManager). */
    public static SaveGameMyWorkData getLocalData(Context context) {
        return Companion.getLocalData(context);
    }

    /**
     * Null until set by a constructor, the JSON mapper or mergeLocalData; null and empty both mean
     * applyToLocal writes nothing for it.
     */
    @JsonField(name = "resource_list")
    public ArrayList<ResourceState> resourceList;

    /**
     * Same null and empty rules as resourceList; entries are matched by stateId in mergeLocalData.
     */
    @JsonField(name = "execute_list")
    public ArrayList<ExecuteState> executeList;

    /**
     * Create new
     */
    public SaveGameMyWorkData() {
        // Both lists start null, so a JSON object without these fields leaves them null.
        this(null, null);
    }

    /**
     * Create new
     */
    public SaveGameMyWorkData(ArrayList<ResourceState> resources,
                              ArrayList<ExecuteState> executes) {
        // The lists are kept as passed, so later changes the caller makes to them show up here.
        this.resourceList = resources;
        this.executeList = executes;
    }

    public final ArrayList<ExecuteState> getExecuteList() {
        return executeList;
    }

    public final ArrayList<ResourceState> getResourceList() {
        return resourceList;
    }

    @Override
    @WorkerThread
    public void applyToLocal(@NonNull Context context) {
        ArrayList<ResourceState> list = resourceList;
        // Skipping a null or empty list leaves the local table as it is; this method deletes
        // nothing, so local rows absent from the list remain.
        if (list != null && !list.isEmpty()) {
            ResourceStateDaoImpl resourceDao = (ResourceStateDaoImpl) PaintingDataBase.INSTANCE_PROVIDER
                    .getDatabase().getResourceStateDao();
            // The DAO's database and insertion adapter are used directly so the whole list goes in
            // under one transaction; without setTransactionSuccessful before endTransaction the
            // inserts are rolled back.
            resourceDao.database.assertNotSuspendingTransaction();
            resourceDao.database.beginTransaction();
            try {
                resourceDao.insertionAdapter.insert(list);
                resourceDao.database.setTransactionSuccessful();
            } finally {
                resourceDao.database.endTransaction();
            }
        }
        ArrayList<ExecuteState> executes = executeList;
        if (executes != null && !executes.isEmpty()) {
            // Execute states come from the DAO returned by getRoomDao and are inserted the same
            // way in a second transaction, so a failure here does not undo the resource insert
            // above.
            ExecuteStateDaoImpl executeDao = (ExecuteStateDaoImpl) PaintingDataBase.INSTANCE_PROVIDER
                    .getDatabase().getRoomDao();
            executeDao.db.assertNotSuspendingTransaction();
            executeDao.db.beginTransaction();
            try {
                executeDao.insertionAdapter.insert(executes);
                executeDao.db.setTransactionSuccessful();
            } finally {
                executeDao.db.endTransaction();
            }
        }
    }

    @Override
    @WorkerThread
    public void mergeLocalData(@NonNull Context context, boolean isPrevLogin, boolean isMigration) {
        // Local rows are read fresh on every call and stand for what is on this device now.
        List<ResourceState> localResources =
                PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getResourceStateDao().getAll();
        // When isPrevLogin is set the downloaded resources are dropped and replaced by a copy of
        // the local rows.
        if (isPrevLogin) {
            resourceList = new ArrayList<>(localResources);
        } else {
            ArrayList<ResourceState> remotes = resourceList;
            // With no downloaded list the local rows are taken as they are; an empty downloaded
            // list instead goes through the merge below and ends up holding every local row.
            if (remotes == null) {
                remotes = new ArrayList<>(localResources);
            } else {
                // Every downloaded entry first gets the None status name, so entries with no local
                // match keep None and matched ones take the local status below.
                for (ResourceState res : remotes) {
                    res.status = ResourceStatus.None.name();
                }
                // Matching remote entries take the local values; local-only entries are appended
                for (ResourceState local : localResources) {
                    boolean exist = false;
                    // Linear search per local row, so the merge costs local count times remote
                    // count comparisons. Example: remote [id1, id2] and local [id1', id3] give
                    // [id1 holding id1' values, id2 with status None, id3 appended].
                    for (ResourceState remote : remotes) {
                        if (Objects.equals(local.id, remote.id)) {
                            exist = true;
                            if (Objects.equals(remote.id, local.id)) {
                                remote.title = local.title;
                                remote.preview = local.preview;
                                remote.previewClean = local.previewClean;
                                remote.previewFinish = local.previewFinish;
                                remote.finish = local.finish;
                                remote.url = local.url;
                                remote.status = local.status;
                                remote.parentThemeId = local.parentThemeId;
                                remote.ifCollect = local.ifCollect;
                                remote.collectTime = local.collectTime;
                                remote.subScript = local.subScript;
                                remote.taskType = local.taskType;
                                remote.previewAnimation = local.previewAnimation;
                                remote.showGray = local.showGray;
                                remote.unitPrice = local.unitPrice;
                                remote.music = local.music;
                                remote.removeWatermark = local.removeWatermark;
                            }
                            // Ids are treated as unique: the first remote match is updated and the
                            // search stops.
                            break;
                        }
                    }
                    if (!exist) {
                        // Local-only rows are appended after all downloaded ones, in the order the
                        // DAO returned them.
                        remotes.add(local);
                    }
                }
            }
            // Assigning back matters when a new list was built from the local rows; otherwise it
            // is the same list already updated in place.
            resourceList = remotes;
        }

        // Execute states follow the same rule, matched on stateId. The painted regions, status,
        // update time, section count and seconds are taken from the local record.
        List<ExecuteState> localExecutes =
                PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getRoomDao().getAll();
        // Same replacement as for resources: the local execute states win outright when
        // isPrevLogin is set.
        if (isPrevLogin) {
            executeList = new ArrayList<>(localExecutes);
        } else {
            ArrayList<ExecuteState> remotes = executeList;
            if (remotes == null) {
                remotes = new ArrayList<>(localExecutes);
            } else {
                if (!isPrevLogin) {
                    for (ExecuteState local : localExecutes) {
                        boolean exist = false;
                        for (ExecuteState remote : remotes) {
                            // Unlike resources, downloaded execute states with no local match keep
                            // their own status; only matched ones are overwritten with the five
                            // local fields.
                            if (Objects.equals(local.stateId, remote.stateId)) {
                                exist = true;
                                if (Objects.equals(remote.stateId, local.stateId)) {
                                    remote.executedRegions = local.executedRegions;
                                    remote.status = local.status;
                                    remote.updatedTime = local.updatedTime;
                                    remote.sectionCount = local.sectionCount;
                                    remote.seconds = local.seconds;
                                }
                                break;
                            }
                        }
                        // A state that exists only locally is added as is.
                        if (!exist) {
                            remotes.add(local);
                        }
                    }
                }
            }
            executeList = remotes;
        }
    }

    public final void setExecuteList(ArrayList<ExecuteState> executeList) {
        this.executeList = executeList;
    }

    public final void setResourceList(ArrayList<ResourceState> resourceList) {
        this.resourceList = resourceList;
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
        public final SaveGameMyWorkData getLocalData(@NonNull Context context) {
            // The DAO results are copied into new ArrayLists to match the field types, so adding
            // to or removing from the returned lists does not change the DAO's result lists.
            return new SaveGameMyWorkData(
                    new ArrayList<>(PaintingDataBase.INSTANCE_PROVIDER.getDatabase()
                            .getResourceStateDao().getAll()),
                    new ArrayList<>(PaintingDataBase.INSTANCE_PROVIDER.getDatabase()
                            .getRoomDao().getAll()));
        }

        /**
         * Delete data from local
         */
        @WorkerThread
        public final void clearLocalData(@NonNull Context context) {
        }
    }
}
