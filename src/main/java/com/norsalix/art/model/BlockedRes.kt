/*
 * Holds the strings read from the JSON key "color_list", empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class BlockedRes(
    @JsonField(name = ["color_list"])
    var blockedList: List<String> = emptyList()
)
