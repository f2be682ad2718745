/*
 * Describes one content module: its id, title, type code, optional banner image and the painting
 * task briefs it holds, with helpers that classify it by moduleType.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class Module(
    @JsonField(name = ["id"]) var id: String = "",
    @JsonField(name = ["title"]) var title: String = "",
    @JsonField(name = ["moduleType"]) var moduleType: Int = MODULE_TYPE_INVALID,
    @JsonField(name = ["banner_img"]) var moduleImage: String? = null,
    @JsonField(name = ["items"]) var items: List<PaintingTaskBrief> = emptyList()
) {
    /**
     * Type codes compared with moduleType. They are not contiguous: no constant uses 7, and the
     * vertical square is 10000.
     */
    companion object {
        const val MODULE_TYPE_MEMBER = 0

        /**
         * 方形卡片类型
         */
        const val MODULE_TYPE_SQUARE = 1

        const val MODULE_TYPE_BANNER = 2

        const val MODULE_TYPE_HOT = 3

        const val MODULE_TYPE_DAILY = 4

        /**
         * 壁纸类型
         */
        const val MODULE_TYPE_WALLPAPER = 5

        const val MODULE_TYPE_SQUARE_DIAMOND = 6

        const val MODULE_TYPE_APK = 8

        /**
         * 设计师卡片
         */
        const val MODULE_TYPE_DESIGNER = 9

        /**
         * 活动
         */
        const val MODULE_TYPE_EVENT = 10

        // 竖方形卡片
        const val MODULE_TYPE_SQUARE_VERTICAL = 10000

        /**
         * Invalid module type.
         */
        const val MODULE_TYPE_INVALID = -1
    }

    /**
     * True only for member, hot, daily and wallpaper modules; every other code, including the
     * square and banner kinds and INVALID, gives false.
     */
    fun isPaintingTaskContent(): Boolean {
        return when (moduleType) {
            MODULE_TYPE_MEMBER,
            MODULE_TYPE_HOT,
            MODULE_TYPE_DAILY,
            MODULE_TYPE_WALLPAPER -> true
            else -> false
        }
    }

    fun isPaintingAPK() = moduleType == MODULE_TYPE_APK

    /**
     * EVENT is 10, so only a moduleType of exactly 10 counts as event content.
     */
    fun isEventContent() = moduleType == MODULE_TYPE_EVENT
}
