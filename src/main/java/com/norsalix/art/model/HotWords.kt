/*
 * Wraps the list of hot tags read from the JSON key hotTags, empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class HotWords(
    @JsonField(name = ["hotTags"]) var hotTags: List<HotWord> = emptyList()
)
