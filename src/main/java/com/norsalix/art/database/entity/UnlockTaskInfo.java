/*
 * Describes one row of the Room table unlock_task_info, keyed by id, with the same two names used
 * for columns and JSON keys. The full constructor rejects a null id, the no-argument constructor
 * supplies defaults for the mapper, and equals, hashCode and toString each use both fields.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "unlock_task_info")
@JsonObject
public final class UnlockTaskInfo implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    @JsonField(name = "id")
    public String id;

    @ColumnInfo(name = "unlock_by")
    @JsonField(name = "unlock_by")
    public String unlockBy;

    public UnlockTaskInfo(String id, String unlockBy) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.unlockBy = unlockBy;
    }

    /**
     * Leaves unlockBy null, which serialize then omits from the JSON output.
     */
    public UnlockTaskInfo() {
        this("", null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnlockTaskInfo)) {
            return false;
        }
        UnlockTaskInfo other = (UnlockTaskInfo) o;
        return Intrinsics.areEqual((Object) id, (Object) other.id) && Intrinsics.areEqual((Object) unlockBy, (Object) other.unlockBy);
    }

    @Override
    public int hashCode() {
        // For id "b" (hash 98) and a null unlockBy, this gives 31*98+0 = 3038. Because equals uses
        // the same two fields, equal objects always hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (unlockBy != null ? unlockBy.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("UnlockTaskInfo(id=").append(id).append(", unlockBy=").append(unlockBy).append(")").toString();
    }
}
