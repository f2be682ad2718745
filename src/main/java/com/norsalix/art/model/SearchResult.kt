/*
 * Search response: a keywords string plus two lists of PaintingTaskBrief, stored under the JSON
 * keys color_list and rec_list, all empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SearchResult(
    @JsonField(name = ["keywords"])
    var keywords: String = "",
    @JsonField(name = ["color_list"])
    var searchList: List<PaintingTaskBrief> = ArrayList(),
    @JsonField(name = ["rec_list"])
    var recList: List<PaintingTaskBrief> = ArrayList(),
)
