/*
 * Wraps the array of events found under the JSON key fb_event_list, which is empty when absent.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventItemList(
    @JsonField(name = ["fb_event_list"])
    var eventItemList: List<EventItem> = emptyList()) {

    fun getEventList(): List<EventItem> {
        return eventItemList
    }

}
