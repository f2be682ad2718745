/*
 * Holds one achievement row, which Room stores in table achievement_info and LoganSquare maps to
 * JSON keys with the same names as the columns. Equality, hashing and text form all use the three
 * fields.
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

@Entity(tableName = "achievement_info")
@JsonObject
public final class AchievementInfo implements Serializable {
    /**
     * Because autoGenerate is off, the caller's value is stored as the key as it stands.
     */
    @JsonField(name = "id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    public int achievementId;

    @NonNull
    @JsonField(name = "achieve_achieve_data_set")
    @ColumnInfo(name = "achieve_achieve_data_set")
    public String achieveAchieveDataSet;

    @JsonField(name = "collect_level")
    @ColumnInfo(name = "collect_level")
    public int collectLevel;

    public AchievementInfo(int achievementId, @NonNull String achieveAchieveDataSet, int collectLevel) {
        // The check makes a null text fail before any field is assigned.
        Intrinsics.checkNotNullParameter(achieveAchieveDataSet, "achieveAchieveDataSet");
        this.achievementId = achievementId;
        this.achieveAchieveDataSet = achieveAchieveDataSet;
        this.collectLevel = collectLevel;
    }

    /**
     * The JSON mapper uses this constructor, so any key missing from the input keeps these values:
     * 0, empty text and 0.
     */
    public AchievementInfo() {
        this(0, "", 0);
    }

    public boolean equals(Object s) {
        if (this == s) return true;
        if (!(s instanceof AchievementInfo)) return false;
        AchievementInfo other = (AchievementInfo) s;
        // areEqual compares the texts null-safely, because the public field can still be set to
        // null directly.
        return this.achievementId == other.achievementId &&
                Intrinsics.areEqual(this.achieveAchieveDataSet, other.achieveAchieveDataSet) &&
                this.collectLevel == other.collectLevel;
    }

    public int hashCode() {
        int p1 = this.achievementId * 31;
        String p2 = this.achieveAchieveDataSet;
        // The result works out to 31*(31*id + text hash) + collectLevel. For id 1, empty text and
        // level 2, that is 31*31 + 0 + 2 = 963.
        return 31 * (p1 + (p2!=null ? p2.hashCode() : 0)) + this.collectLevel;
    }

    public String toString() {
        StringBuilder append = new StringBuilder("AchievementInfo(id=").append(this.achievementId)
                .append(", achieveAchieveDataSet=").append(this.achieveAchieveDataSet).append(", collectLevel=");
        return append.append(this.collectLevel).append(")").toString();
    }
}
