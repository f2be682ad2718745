/*
 * Holds the result of an event report: an error code and message that default to 0 and ok when the
 * JSON leaves them out.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventReportResult(
    @JsonField(name = ["errorCode"])
    var errorCode: Int = 0,

    @JsonField(name = ["errorMsg"])
    var errorMsg: String = "ok"
)
