/*
 * Holds one integer, serialized as the JSON field num, defaulting to 0.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class UserNum(
    @JsonField(name = ["num"])
    var num: Int = 0
)
