/*
 * Wraps the "daily_list" array of DailyItem entries; getDailyList returns that same list, not a
 * copy.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class DailyItemList(
    @JsonField(name = ["daily_list"])
    var dailyItemList: List<DailyItem> = emptyList()
) {

    fun getDailyList(): List<DailyItem> {
        return dailyItemList
    }
}
