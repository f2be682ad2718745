/*
 * Describes one row of the Room table resource_status, keyed by id, which is also carried as JSON
 * through this class's LoganSquare mapper. Room and the mapper read and write its eighteen public
 * fields directly, and column and JSON names agree for all but one field. The full constructor
 * rejects a null id, title or preview. The no-argument constructor gives every field a default, so
 * the mapper can start from an empty instance and fill in only the keys it finds. equals, hashCode
 * and toString all cover every field.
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

/**
 * Implementing Serializable lets instances be written with Java serialization. Every field is a
 * String, a boxed Long or a primitive, all of which serialize directly.
 */
@Entity(tableName = "resource_status")
@JsonObject
public final class ResourceState implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    @JsonField(name = "id")
    @NonNull
    public String id;

    /**
     * title and preview, like id, are checked for null only in the full constructor and in
     * parseField. The public fields can still be assigned null directly.
     */
    @ColumnInfo(name = "title")
    @JsonField(name = "title")
    public String title;

    @ColumnInfo(name = "preview")
    @JsonField(name = "preview")
    public String preview;

    @ColumnInfo(name = "previewClean")
    @JsonField(name = "previewClean")
    public String previewClean;

    @ColumnInfo(name = "previewFinish")
    @JsonField(name = "previewFinish")
    public String previewFinish;

    @ColumnInfo(name = "finish")
    @JsonField(name = "finish")
    public String finish;

    @ColumnInfo(name = "url")
    @JsonField(name = "url")
    public String url;

    @ColumnInfo(name = "status")
    @JsonField(name = "status")
    public String status;

    @ColumnInfo(name = "parent_theme_id")
    @JsonField(name = "parent_theme_id")
    public String parentThemeId;

    /**
     * The column is named is_collect, while the JSON key is if_collect. SQL against the table and
     * JSON payloads must use different names for this value.
     */
    @ColumnInfo(name = "is_collect")
    @JsonField(name = "if_collect")
    public Long ifCollect;

    /**
     * collectTime and ifCollect are boxed Longs, so they can hold null both in memory and in the
     * table. The int fields cannot, and hold 0 when unset.
     */
    @ColumnInfo(name = "collect_time")
    @JsonField(name = "collect_time")
    public Long collectTime;

    @ColumnInfo(name = "sub_script")
    @JsonField(name = "sub_script")
    public int subScript;

    @ColumnInfo(name = "task_type")
    @JsonField(name = "task_type")
    public int taskType;

    @ColumnInfo(name = "preview_animation")
    @JsonField(name = "preview_animation")
    public String previewAnimation;

    @ColumnInfo(name = "show_gray")
    @JsonField(name = "show_gray")
    public int showGray;

    @ColumnInfo(name = "unit_price")
    @JsonField(name = "unit_price")
    public int unitPrice;

    @ColumnInfo(name = "music")
    @JsonField(name = "music")
    public String music;

    @ColumnInfo(name = "remove_watermark")
    @JsonField(name = "remove_watermark")
    public boolean removeWatermark;

    /**
     * Of all the arguments, only id, title and preview are passed to Intrinsics.checkNotNullParameter, and that happens
     * before any field is assigned.
     */
    public ResourceState(String id,
                         String title, String preview, String previewClean, String previewFinish,
                         String finish, String url, String status, String parentThemeId, Long ifCollect, Long collectTime,
                         int subScript, int taskType, String previewAnimation, int showGray, int unitPrice, String music, boolean removeWatermark) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(preview, "preview");
        // Arguments are stored exactly as passed, with no range checks, so negative values for the
        // int fields such as unitPrice are kept.
        this.id = id;
        this.title = title;
        this.preview = preview;
        this.previewClean = previewClean;
        this.previewFinish = previewFinish;
        this.finish = finish;
        this.url = url;
        this.status = status;
        this.parentThemeId = parentThemeId;
        this.ifCollect = ifCollect;
        this.collectTime = collectTime;
        this.subScript = subScript;
        this.taskType = taskType;
        this.previewAnimation = previewAnimation;
        this.showGray = showGray;
        this.unitPrice = unitPrice;
        this.music = music;
        this.removeWatermark = removeWatermark;
    }

    /**
     * Gives id, title and preview empty strings so the constructor's null checks pass, and status
     * and parentThemeId start empty too. The two Long fields start at 0L rather than null, the
     * ints at 0, removeWatermark at false, and the other strings at null.
     */
    public ResourceState() {
        this("", "", "", null, null,
                null, null, "", "", 0L, 0L, 0, 0, null, 0, 0, null, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make this
        // comparison asymmetric.
        if (!(o instanceof ResourceState)) {
            return false;
        }
        ResourceState other = (ResourceState) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only another null. The boxed Long fields compare by value, so two separate
        // 0L boxes are equal.
        return Intrinsics.areEqual((Object) id, (Object) other.id) && Intrinsics.areEqual((Object) title, (Object) other.title)
                && Intrinsics.areEqual((Object) preview, (Object) other.preview) && Intrinsics.areEqual((Object) previewClean, (Object) other.previewClean)
                && Intrinsics.areEqual((Object) previewFinish, (Object) other.previewFinish) && Intrinsics.areEqual((Object) finish, (Object) other.finish)
                && Intrinsics.areEqual((Object) url, (Object) other.url) && Intrinsics.areEqual((Object) status, (Object) other.status)
                && Intrinsics.areEqual((Object) parentThemeId, (Object) other.parentThemeId) && Intrinsics.areEqual(ifCollect, other.ifCollect)
                && Intrinsics.areEqual(collectTime, other.collectTime) && subScript == other.subScript && taskType == other.taskType
                && Intrinsics.areEqual((Object) previewAnimation, (Object) other.previewAnimation) && showGray == other.showGray
                && unitPrice == other.unitPrice && Intrinsics.areEqual((Object) music, (Object) other.music)
                && removeWatermark == other.removeWatermark;
    }

    @Override
    public int hashCode() {
        // Folds in every field that equals compares, so equal instances always get equal hashes.
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0 and removeWatermark as 1 or 0. For id "a" (hash 97) and a null title, the
        // first two steps give 31*97+0 = 3007, and int overflow simply wraps.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (preview != null ? preview.hashCode() : 0);
        result = 31 * result + (previewClean != null ? previewClean.hashCode() : 0);
        result = 31 * result + (previewFinish != null ? previewFinish.hashCode() : 0);
        result = 31 * result + (finish != null ? finish.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (parentThemeId != null ? parentThemeId.hashCode() : 0);
        result = 31 * result + (ifCollect != null ? ifCollect.hashCode() : 0);
        result = 31 * result + (collectTime != null ? collectTime.hashCode() : 0);
        result = 31 * result + subScript;
        result = 31 * result + taskType;
        result = 31 * result + (previewAnimation != null ? previewAnimation.hashCode() : 0);
        result = 31 * result + showGray;
        result = 31 * result + unitPrice;
        result = 31 * result + (music != null ? music.hashCode() : 0);
        result = 31 * result + (removeWatermark ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Some labels use the JSON key spelling (parent_theme_id, sub_script) and others the field
        // name (previewClean, unitPrice), so check the exact label before matching on this text.
        // Null fields print as null.
        return new StringBuilder("ResourceState(id=").append(id).append(", title=").append(title).append(", preview=").append(preview)
                .append(", previewClean=").append(previewClean).append(", previewFinish=").append(previewFinish)
                .append(", finish=").append(finish).append(", url=").append(url).append(", status=").append(status)
                .append(", parent_theme_id=").append(parentThemeId).append(", if_collect=").append(ifCollect)
                .append(", collect_time=").append(collectTime).append(", sub_script=").append(subScript)
                .append(", task_type=").append(taskType).append(", preview_animation=").append(previewAnimation)
                .append(", show_gray=").append(showGray).append(", unitPrice=").append(unitPrice)
                .append(", music=").append(music).append(", removeWatermark=").append(removeWatermark)
                .append(")").toString();
    }
}
