/*
 * JSON model pairing a name with a data string, carried under the keys "n" and "d".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ReportEvent(
    @JsonField(name = ["n"])
    var name: String = "",
    @JsonField(name = ["d"])
    var data: String = ""
)
