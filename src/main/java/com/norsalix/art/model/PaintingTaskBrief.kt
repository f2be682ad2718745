/*
 * Describes one painting task as a mutable data class filled from JSON, with every key bound both
 * for LoganSquare and for Gson, plus client-side state kept outside the constructor. Derived
 * getters choose which preview to show, whether a GIF preview exists, what diamond price applies
 * under the build flag, and whether the task's date has arrived. The date check relies on
 * dateYear, dateMonth and dateDay, which split date on dashes. Change detection goes through
 * isSame, which compares a chosen mix of JSON fields and client state rather than using the data
 * class equals.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.umeng.pro.AppBuildConfig as BuildConfig
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Locale

/**
 * Keys are bound twice, once for LoganSquare and once through SerializedName; a renamed field needs both
 * annotations updated to the same key.
 */
@JsonObject
data class PaintingTaskBrief(
    @JsonField(name = ["id"])
    @SerializedName("id")
    var id: String = "",

    @JsonField(name = ["title"])
    @SerializedName("title")
    var title: String = "",

    @JsonField(name = ["brief"])
    @SerializedName("brief")
    var brief: String? = null,

    @JsonField(name = ["description"])
    @SerializedName("description")
    var description: String? = null,

    @JsonField(name = ["preview"])
    @SerializedName("preview")
    var preview: String = "",

    @JsonField(name = ["preview_clean"])
    @SerializedName("preview_clean")
    var previewClean: String? = null,

    @JsonField(name = ["preview_finish"])
    @SerializedName("preview_finish")
    var previewFinish: String? = null,

    @JsonField(name = ["finish"])
    @SerializedName("finish")
    var finish: String? = null,

    @JsonField(name = ["url"])
    @SerializedName("url")
    var url: String? = null,

    @Subscript
    @JsonField(name = ["category_sub"])
    @SerializedName("category_sub")
    var sub_script: Int = SUBSCRIPT_NONE,

    @JsonField(name = ["date"])
    @SerializedName("date")
    var date: String = "",

    @JsonField(name = ["video_sub"])
    @SerializedName("video_sub")
    var videoAd: Int = SHOW_VIDEO_AD_OFF,

    @JsonField(name = ["resource_total"])
    @SerializedName("resource_total")
    var resourceTotal: Int = 0,

    @JsonField(name = ["ori_layout"])
    @SerializedName("ori_layout")
    var taskType: Int = TASK_TYPE_NORMAL,

    @JsonField(name = ["preview_gif"])
    @SerializedName("preview_gif")
    var previewAnimation: String? = null,

    @JsonField(name = ["show_gray"])
    @SerializedName("show_gray")
    var showGray: Int = COLOR_DEFAULT,

    @JsonField(name = ["banner_img2"])
    @SerializedName("banner_img2")
    var bannerImg: String? = null,

    @JsonField(name = ["swap_url"])
    @SerializedName("swap_url")
    var gpUrl: String? = null,

    @JsonField(name = ["download_num"])
    @SerializedName("download_num")
    var downloadNum: Int = PaintingTaskBrief.DOWNLOAD_NUMBER,

    @JsonField(name = ["unit_price"])
    @SerializedName("unit_price")
    var unitPrice: Int = 0,

    @JsonField(name = ["color_price_list"])
    @SerializedName("color_price_list")
    var colorPriceList: List<ColorPrice>? = null,

    @JsonField(name = ["social_url"])
    @SerializedName("social_url")
    var socialUrl: String? = null,

    @JsonField(name = ["designer"])
    @SerializedName("designer")
    var designer: Designer? = null,

    @JsonField(name = ["last_update_time"])
    @SerializedName("last_update_time")
    var moduleEventLastUpdateTime: Long? = null,

    @JsonField(name = ["music"])
    @SerializedName("music")
    var music: String? = null,
) {

    // Source-only retention means this marker leaves no trace at runtime; it only tags sub_script
    // as holding one of the SUBSCRIPT_ constants below.
    @Retention(AnnotationRetention.SOURCE)
    annotation class Subscript

    // These properties sit outside the primary constructor, so the generated equals, hashCode,
    // copy and toString ignore them and the JSON mapper neither reads nor writes them; a copy()
    // starts them back at these defaults.
    var executeStatus: ExecuteStatus = ExecuteStatus.None

    var percentage = 0

    var completeCount: Int = 0

    var isCollect = 0

    var collectTime: Long = 0

    var lastUpdateTime: Long = 0

    var dailyTag: Int = 0

    var jigsawPiecesResId: Int = 0

    var jigsawIsRotate: Boolean = false

    // This is fixed to false, so isUsingFinishFromUrl is false and getGifPreview always goes on to
    // the previewAnimation check.
    val isJigsaw: Boolean
        get() = false

    val isUsingFinishFromUrl: Boolean
        get() = isJigsaw && finish?.isNotBlank() == true

    // getMp4Preview returns null, so this is true exactly when getGifPreview finds a GIF.
    fun hasVideoPreview(): Boolean {
        return getGifPreview() != null || getMp4Preview() != null
    }

    // Diamond pricing only applies when the build enables it; the setter writes the raw unit price.
    var diamondPrice: Int
        get() {
            return if (!BuildConfig.iabDiamond) {
                0
            } else unitPrice
        }
        set(value) {
            unitPrice = value
        }

    // With clean set, a null previewClean falls back to preview; for example, previewClean null
    // and preview "a.png" give "a.png" either way.
    fun getPreview(clean: Boolean): String {
        return if (clean) previewClean ?: preview else preview
    }

    // The extension test ignores case, so "x.GIF" passes, while "x.mp4" or a null previewAnimation
    // yields null; Locale.US keeps the lowercasing independent of the device locale.
    fun getGifPreview(): String? {
        return if (isJigsaw) {
            null
        } else previewAnimation?.takeIf { it.lowercase(Locale.US).endsWith(".gif") }
    }

    fun getMp4Preview(): String? {
        return null
    }

    // diamondPrice is compared through its getter, so when the build flag is off, two briefs with
    // unit prices 5 and 9 still match because both read as 0. Fields such as brief, description,
    // date, percentage and the jigsaw values are not compared.
    fun isSame(any: Any?): Boolean {
        return if (any is PaintingTaskBrief) {
            (any.id == id
                    && any.title == title
                    && any.preview == preview
                    && any.url == url
                    && any.sub_script == sub_script
                    && any.lastUpdateTime == lastUpdateTime
                    && any.isCollect == isCollect
                    && any.collectTime == collectTime
                    && any.executeStatus == executeStatus
                    && any.dailyTag == dailyTag
                    && any.taskType == taskType
                    && any.completeCount == completeCount
                    && any.previewAnimation == previewAnimation
                    && any.showGray == showGray
                    && any.diamondPrice == diamondPrice
                    && any.colorPriceList == colorPriceList
                    && any.socialUrl == socialUrl
                    && any.designer == designer
                    && any.moduleEventLastUpdateTime == moduleEventLastUpdateTime
                    && any.music == music)
        } else {
            false
        }
    }

    // Returns false when any date part is missing or not a number. The calendar is set to that
    // day's midnight in the default time zone, with month reduced by one because Calendar months
    // start at zero. Both sides are cut to whole seconds before comparing, so a date equal to
    // today counts as true from midnight on.
    fun beforeOrToday(): Boolean {
        val year = dateYear?.toIntOrNull() ?: return false
        val month = dateMonth?.toIntOrNull() ?: return false
        val day = dateDay?.toIntOrNull() ?: return false
        val nowCalendar = Calendar.getInstance()
        nowCalendar[year, month - 1, day, 0, 0] = 0
        return nowCalendar.timeInMillis / 1000 <= System.currentTimeMillis() / 1000
    }

    // Each of the three getters reads split[2], so date must split on "-" into at least three
    // parts. A value such as "abc", or one with a single dash, throws inside the try and gives
    // null, and parts beyond the third are ignored.
    val dateYear: String? get() {
        try {
            val split: List<String> = date.split("-")
            val year = split[0]
            val month = split[1]
            val day = split[2]
            return year
        } catch (e: Exception) {
        }
        return null
    }

    val dateMonth: String? get() {
        try {
            val split: List<String> = date.split("-")
            val year = split[0]
            val month = split[1]
            val day = split[2]
            return month
        } catch (e: Exception) {
        }
        return null
    }

    val dateDay: String? get() {
        try {
            val split: List<String> = date.split("-")
            val year = split[0]
            val month = split[1]
            return split[2]
        } catch (e: Exception) {
        }
        return null
    }

    companion object {
        /**
         * This is the default for downloadNum when a brief is built without it; the mapper stores
         * 0 instead when the key is present but null.
         */
        const val DOWNLOAD_NUMBER = 100

        const val SUBSCRIPT_NONE = 0
        const val SUBSCRIPT_NEW = 1
        const val SUBSCRIPT_HOT = 2
        const val SUBSCRIPT_SPECIAL = 3
        const val SUBSCRIPT_WALLPAPER = 4
        const val SUBSCRIPT_FEATURED = 5
        const val SUBSCRIPT_VIP = 6
        const val SUBSCRIPT_GIFT = 7
        const val SUBSCRIPT_MUSIC = 8

        const val SHOW_VIDEO_AD_OFF = 0
        const val SHOW_VIDEO_AD_ON = 1

        const val COLOR_DEFAULT = 0
        const val COLOR_GRAYSCALE = 1

        const val TASK_TYPE_NORMAL = 0
        const val TASK_TYPE_WALLPAPER = 1
    }
}
