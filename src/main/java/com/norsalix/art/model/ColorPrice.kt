/*
 * Price record that both LoganSquare and Gson read under the keys "id" and "unit_price".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.umeng.pro.AppBuildConfig
import com.google.gson.annotations.SerializedName as JsonKey

@JsonObject
data class ColorPrice(
    @JsonKey("id")
    @JsonField(name = ["id"])
    var id: String = "",
    @JsonKey("unit_price")
    @JsonField(name = ["unit_price"])
    var unitPrice: Int = 0,
) {

    /**
     * Has no backing field: it returns unitPrice only while AppBuildConfig.iabDiamond is true and
     * 0 otherwise, so unitPrice 30 reads as 0 with the flag off; the setter always writes
     * unitPrice.
     */
    var diamondPrice: Int
        get() {
            return if (AppBuildConfig.iabDiamond) unitPrice else 0
        }
        set(value) {
            unitPrice = value
        }

}
