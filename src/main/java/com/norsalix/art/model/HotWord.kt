/*
 * Holds a tag's name and alias, read from tagName and tagAlias, both empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class HotWord(
    @JsonField(name = ["tagName"]) var name: String = "",
    @JsonField(name = ["tagAlias"]) var alias: String = ""
)
