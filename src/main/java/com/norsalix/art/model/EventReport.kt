/*
 * Holds one batch of reported events plus the identity fields, under the short JSON keys the
 * mapper reads and writes.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventReport(
    @JsonField(name = ["n"])
    var packageName: String = "", // 应用的包名

    @JsonField(name = ["p"])
    var platform: String = "Android", // 设备平台

    @JsonField(name = ["u"])
    var uid: String = "", // 设备唯一标识

    @JsonField(name = ["c"])
    var country: String = "", // 设备所属地区

    @JsonField(name = ["v"])
    var version: Int = 0, // 上报数据版本号

    @JsonField(name = ["l"])
    var events: MutableMap<String, ReportEventItem?> = mutableMapOf()

) {
    /**
     * Only the events map is emptied; the package, uid and other fields stay set for the next
     * batch.
     */
    fun clear() {
        events.clear()
    }
}
