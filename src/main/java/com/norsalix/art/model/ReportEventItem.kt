/*
 * Holds five integer counters that LoganSquare serializes under the short keys v, c, s, f and sh,
 * each starting at zero.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ReportEventItem(
    @JsonField(name = ["v"])
    var view: Int = 0,
    @JsonField(name = ["c"])
    var click: Int = 0,
    @JsonField(name = ["s"])
    var show: Int = 0,
    @JsonField(name = ["f"])
    var finish: Int = 0,
    @JsonField(name = ["sh"])
    var share: Int = 0
)
