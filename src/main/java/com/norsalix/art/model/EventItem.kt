/*
 * Holds one event's title, texts, image, link and button label as strings, all blank until
 * LoganSquare fills them.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventItem(
    @JsonField(name = ["id"])
    var key: String = "",
    @JsonField(name = ["title"])
    var title: String = "",
    @JsonField(name = ["brief"])
    var brief: String = "",
    @JsonField(name = ["description"])
    var description: String = "",
    @JsonField(name = ["img"])
    var img: String = "",
    @JsonField(name = ["link"])
    var link: String = "",
    @JsonField(name = ["button_text"])
    var button_text: String = "")
