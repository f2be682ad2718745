/*
 * Groups the sections parsed from one JSON object and resolves touches and selections to a single
 * section. parseSectionGroup builds the group and keeps only sections whose labelPos.radius is
 * positive. handleTouch and randomlySelectSection then scan sectionList in insertion order and
 * skip excluded ids, so the first match in list order wins.
 */
package com.norsalix.art.model

import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import androidx.annotation.ColorInt
import com.umeng.pro.UiUtils
import org.json.JSONObject

class SectionGroup(val id: Int) {
    val sectionList: MutableList<Section> = mutableListOf()
    var activated: Boolean = false
    @ColorInt
    var delegateColor: Int = Color.WHITE

    /**
     * Two passes: an exact containment test over every section runs first, then a tolerance test,
     * so a section actually under the finger beats one that only overlaps the touch circle, even
     * if that one is listed earlier.
     */
    fun handleTouch(x: Int, y: Int, exclude: Collection<Int> = emptyList()): Section? {
        sectionList.forEach { section ->
            if (!exclude.contains(section.id) && section.isInRegion(x, y)) {
                return section
            }
        }
        // No direct hit: accept a section lying within a small radius around the touch point
        val radius = UiUtils.dpToPx(TOUCH_THRESHOLD_DP)
        sectionList.forEach { section ->
            if (!exclude.contains(section.id)) {
                // The touch circle becomes a Region clipped to its own bounds; with a 12 px radius
                // at (100,100) the clip is 88..112 on both axes.
                val touchIntersectSectionPath = Path().apply {
                    addCircle(x.toFloat(), y.toFloat(), radius, Path.Direction.CW)
                }
                val region = Region()
                val pathBounds = RectF()
                touchIntersectSectionPath.computeBounds(pathBounds, true)
                region.setPath(
                    touchIntersectSectionPath,
                    Region(
                        pathBounds.left.toInt(),
                        pathBounds.top.toInt(),
                        pathBounds.right.toInt(),
                        pathBounds.bottom.toInt()
                    )
                )
                val intersect = section.getIntersection(region)
                if (!intersect.isEmpty) {
                    return section
                }
            }
        }
        return null
    }

    /**
     * Returns the first section in list order whose id is not excluded, or null when every section
     * is excluded or the list is empty.
     */
    fun randomlySelectSection(exclude: Collection<Int> = emptyList()): Section? {
        sectionList.forEach { section ->
            if (exclude.contains(section.id).not()) {
                return section
            }
        }
        return null
    }

    override fun toString(): String {
        return "SectionGroup, id: $id"
    }

    companion object {
        const val TOUCH_THRESHOLD_DP = 6f

        const val KEY_ID: String = "id"
        const val KEY_DELEGATE_COLOR: String = "delegate_color"
        const val KEY_SECTION_LIST: String = "section_list"

        fun parseSectionGroup(groupObj: JSONObject): SectionGroup {
            val sectionGroupId = groupObj.getInt(KEY_ID)
            val sectionGroup = SectionGroup(sectionGroupId)
            if (groupObj.has(KEY_DELEGATE_COLOR)) {
                // Color.parseColor throws IllegalArgumentException for an unrecognized string;
                // without the key the color stays white.
                sectionGroup.delegateColor = Color.parseColor(groupObj.getString(KEY_DELEGATE_COLOR))
            }

            // getJSONArray throws JSONException when section_list is absent.
            val sectionJsonArray = groupObj.getJSONArray(KEY_SECTION_LIST)

            for (index in 0 until sectionJsonArray.length()) {
                val section = Section.parseSection(sectionJsonArray.getJSONObject(index), sectionGroupId)
                if (section.labelPos.radius > 0) {
                    sectionGroup.sectionList.add(section)
                }
            }
            return sectionGroup
        }
    }
}
