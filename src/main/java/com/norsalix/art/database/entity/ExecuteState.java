/*
 * One execution-state row, stored by Room in table execute_state under a caller-supplied text key
 * and mapped by LoganSquare to JSON keys that match the column names. It holds three text fields,
 * a long time and two ints. equals, hashCode and toString cover all six fields.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "execute_state")
@JsonObject
public final class ExecuteState implements Serializable {
    /**
     * The text key must be given by the caller, because no value is generated for it.
     */
    @JsonField(name = "id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    public String stateId;

    @JsonField(name = "executed_regions")
    @ColumnInfo(name = "executed_regions")
    @NonNull
    public String executedRegions;

    @JsonField(name = "status")
    @ColumnInfo(name = "status")
    @NonNull
    public String status;

    @JsonField(name = "updated_time")
    @ColumnInfo(name = "updated_time")
    public long updatedTime;

    @JsonField(name = "section_count")
    @ColumnInfo(name = "section_count")
    public int sectionCount;

    /**
     * Unlike the other numbers, this one defaults to -1 in the no-argument constructor.
     */
    @JsonField(name = "seconds")
    @ColumnInfo(name = "seconds")
    public int seconds;

    public ExecuteState(@NonNull String stateId, @NonNull String executedRegions, @NonNull String status,
                        long updatedTime, int sectionCount, int seconds) {
        // All three strings are checked before any assignment, so a null argument fails without
        // leaving a partly filled object. The label used for stateId is "id".
        Intrinsics.checkNotNullParameter(stateId, "id");
        Intrinsics.checkNotNullParameter(executedRegions, "executedRegions");
        Intrinsics.checkNotNullParameter(status, "status");
        this.stateId = stateId;
        this.executedRegions = executedRegions;
        this.status = status;
        this.updatedTime = updatedTime;
        this.sectionCount = sectionCount;
        this.seconds = seconds;
    }

    /**
     * This is the starting object for JSON parsing: empty texts, time 0, count 0 and seconds -1.
     */
    public ExecuteState() {
        this("", "", "", 0, 0, -1);
    }

    public boolean equals(Object s) {
        if (this == s) return true;
        if (!(s instanceof ExecuteState)) return false;
        ExecuteState p = (ExecuteState) s;
        // areEqual handles null on either side, so two objects whose public strings were set to
        // null still compare equal.
        return Intrinsics.areEqual(this.stateId, p.stateId) &&
                Intrinsics.areEqual(this.executedRegions, p.executedRegions) &&
                Intrinsics.areEqual(this.status, p.status) &&
                this.updatedTime == p.updatedTime &&
                this.sectionCount == p.sectionCount &&
                this.seconds == p.seconds;
    }

    public int hashCode() {
        String id = this.stateId;
        // Each field is folded in turn as result = (result + field) * 31, with null strings
        // counting as 0. The default object (empty texts, time 0, count 0, seconds -1) hashes to 0
        // + 0 - 1 = -1.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String regions = this.executedRegions;
        result = (result + (regions != null ? regions.hashCode() : 0)) * 31;
        String state = this.status;
        result = (result + (state != null ? state.hashCode() : 0)) * 31;
        long time = this.updatedTime;
        // The long is folded to an int by XOR of its high and low halves, so a time of 1L<<32
        // contributes 1.
        return ((result + (int) (time ^ (time >>> 32))) * 31 + this.sectionCount) * 31 + this.seconds;
    }

    public String toString() {
        StringBuilder append = new StringBuilder("ExecuteState(id=").append(this.stateId)
                .append(", executedRegions=").append(this.executedRegions).append(", status=")
                .append(this.status).append(", updatedTime=").append(this.updatedTime)
                .append(", sectionCount=").append(this.sectionCount).append(", seconds=");
        return append.append(this.seconds).append(")").toString();
    }
}
