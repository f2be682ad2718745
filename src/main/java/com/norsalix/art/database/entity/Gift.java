/*
 * A gift row that Room keeps in table gift_info under a text key, with the same two fields mapped
 * by LoganSquare to JSON keys "id" and "updated_time". Equality and hashing use both fields.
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

@Entity(tableName = "gift_info")
@JsonObject
public final class Gift implements Serializable {
    /**
     * The key is supplied by the caller and is never generated.
     */
    @JsonField(name = "id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    public String giftId;

    @JsonField(name = "updated_time")
    @ColumnInfo(name = "updated_time")
    public long updatedTime;

    public Gift(@NonNull String giftId, long updatedTime) {
        // A null id fails here, before anything is stored.
        Intrinsics.checkNotNullParameter(giftId, "id");
        this.giftId = giftId;
        this.updatedTime = updatedTime;
    }

    /**
     * The JSON mapper starts from these values, so a missing key leaves empty text or 0.
     */
    public Gift() {
        this("", 0);
    }

    public boolean equals(Object s) {
        if (this == s) return true;
        if (!(s instanceof Gift)) return false;
        Gift p = (Gift) s;
        return Intrinsics.areEqual(this.giftId, p.giftId) &&
                this.updatedTime == p.updatedTime;
    }

    public int hashCode() {
        String id = this.giftId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        long time = this.updatedTime;
        // The result is the text hash * 31 plus the long folded to 32 bits. An empty id with a
        // time of 5 gives 5, and a time of 1L<<32 folds to 1.
        return result + (int) (time ^ (time >>> 32));
    }

    public String toString() {
        StringBuilder append = new StringBuilder("Gift(id=").append(this.giftId).append(", updateTime=");
        return append.append(this.updatedTime).append(")").toString();
    }
}
