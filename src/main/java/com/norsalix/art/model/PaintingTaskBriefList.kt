/*
 * JSON model for a list of PaintingTaskBrief items and a layout number, with field names for both
 * LoganSquare and Gson.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class PaintingTaskBriefList(
        @SerializedName("color_list")
        @JsonField(name = ["color_list"])
        var fullList: List<PaintingTaskBrief> = emptyList(),
        @SerializedName("ori_layout")
        @JsonField(name = ["ori_layout"])
        var taskType: Int = 0
) {
    /**
     * Copies the fullList reference once at construction; later reassigning fullList does not
     * update it.
     */
    var displayList = fullList
}
