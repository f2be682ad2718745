/*
 * Holds a designer's name, avatar and info as strings, mapped to the same JSON keys for both Gson
 * and LoganSquare.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so the no-argument constructor the mapper calls
 * yields a blank record.
 */
@JsonObject
data class Designer(
        @SerializedName("name")
        @JsonField(name = ["name"])
        var name: String = "",
        @SerializedName("avatar")
        @JsonField(name = ["avatar"])
        var avatar: String = "",
        @SerializedName("info")
        @JsonField(name = ["info"])
        var info: String = "")
