/*
 * Search request body: a keyword string and a list of strings under myWork, both empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SearchQuery(
    @JsonField(name = ["myWork"])
    var myWork: List<String> = emptyList(),
    @JsonField(name = ["keywords"])
    var keywords: String = "",
)
