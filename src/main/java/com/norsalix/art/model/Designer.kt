package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName as cu0

/**
 * Every field defaults to an empty string, so a key absent from the JSON leaves "" rather than
 * null.
 */
@JsonObject
data class Designer(
        @cu0("name")
        @JsonField(name = ["name"])
        var name: String = "",
        @cu0("avatar")
        @JsonField(name = ["avatar"])
        var avatar: String = "",
        @cu0("info")
        @JsonField(name = ["info"])
        var info: String = "")
