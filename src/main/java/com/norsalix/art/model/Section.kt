/*
 * Holds one closed outline, built either from a JSON path string by parseSection or from points by
 * addPoints, and answers hit tests against it. Hit tests turn the outline into a Region clipped to
 * the cached bounding box from regionRect, and readers receive copies through path and regionRect
 * rather than the outline itself.
 */
package com.norsalix.art.model

import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.text.TextUtils
import org.json.JSONObject

class Section(val id: Int) {
    private val sectionPath: Path = Path()
    var groupId: String = ""
    var labelPos: LabelPos = LabelPos()
        private set
    /**
     * Cached bounds of sectionPath; null means not yet computed, and addPoints clears it when it
     * rebuilds the outline.
     */
    private var regionRectF: RectF? = null

    val path: Path
        get() = Path(sectionPath)

    /**
     * Rebuilt on every hit test. The clip comes from float bounds truncated by toInt, so bounds of
     * 10.7..20.9 clip to 10..20.
     */
    private fun getSectionRegion(): Region {
        val sectionRegion = Region()
        val regionRect = regionRect
        sectionRegion.setPath(
            sectionPath,
            Region(
                regionRect.left.toInt(),
                regionRect.top.toInt(),
                regionRect.right.toInt(),
                regionRect.bottom.toInt()
            )
        )
        return sectionRegion
    }

    val regionRect: RectF
        get() {
            // Bounds are computed on first access after the outline is set. A copy is returned so callers cannot alter
            // the cached rectangle.
            if (regionRectF == null) {
                val rectF = RectF()
                regionRectF = rectF
                sectionPath.computeBounds(rectF, true)
            }
            return RectF(regionRectF)
        }

    /**
     * EVEN_ODD fill treats an area inside an even number of subpaths as outside, so a subpath
     * nested inside another becomes a hole.
     */
    private fun setPath(newPath: Path) {
        sectionPath.reset()
        sectionPath.addPath(newPath)
        sectionPath.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * An empty list returns early and keeps the previous outline. Points (0,0), (10,0), (10,10)
     * give moveTo(0,0), two lineTo calls, then close back to (0,0).
     */
    fun addPoints(points: List<Point>) {
        if (points.isEmpty()) {
            return
        }
        sectionPath.reset()
        regionRectF = null
        for (point in points) {
            if (sectionPath.isEmpty) {
                sectionPath.moveTo(point.x.toFloat(), point.y.toFloat())
            } else {
                sectionPath.lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }
        sectionPath.close()
    }

    fun getIntersection(targetRegion: Region): Region {
        val region = Region()
        region.op(getSectionRegion(), targetRegion, Region.Op.INTERSECT)
        return region
    }

    fun isInRegion(point: Point): Boolean {
        return isInRegion(point.x, point.y)
    }

    /**
     * Works on a copy because Path.op writes its result into the receiver, which leaves
     * sectionPath unchanged.
     */
    fun isIntersect(targetPath: Path): Boolean {
        return Path(sectionPath).op(targetPath, Path.Op.INTERSECT)
    }

    fun isInRegion(x: Int, y: Int): Boolean {
        return getSectionRegion().contains(x, y)
    }

    companion object {
        const val KEY_ID: String = "id"
        const val KEY_PATH: String = "path"
        const val KEY_LABEL_POS: String = "label_pos"
        /**
         * Bad numbers in the path or label position become 0, while a missing id or path throws
         * JSONException.
         */
        fun parseSection(sectionObj: JSONObject, groupId: Int): Section {
            var f: Float
            var f2: Float
            val section = Section(sectionObj.getInt(KEY_ID))
            section.groupId = groupId.toString()

            // Path is a space separated list of token pairs: "<command><x> <y>", command being M or L
            val paras = sectionObj.getString(KEY_PATH).split(" ".toRegex()).toTypedArray()
            val path = Path()
            var i = 0
            // Tokens go strictly in pairs and a trailing odd token is ignored: "M10 20 L30 20 L30
            // 40" yields moveTo(10,20), lineTo(30,20), lineTo(30,40), then close.
            while (i < paras.size && i + 1 < paras.size) {
                val paraTag: String = paras[i]
                val originParaValue: String = paras[i + 1]
                // A pair is skipped when the tag has no number after its letter or the value is
                // empty; letters other than M and L are ignored.
                if ((paraTag.length > 1) && !TextUtils.isEmpty(originParaValue)) {
                    val tag: Char = paras[i][0]
                    f = try {
                        paras[i].substring(1).toFloat()
                    } catch (e: NumberFormatException) {
                        0f
                    }
                    f2 = try {
                        paras[i + 1].toFloat()
                    } catch (e2: NumberFormatException) {
                        0f
                    }
                    if (tag != 'L') {
                        if (tag == 'M') {
                            path.moveTo(f, f2)
                        }
                    } else {
                        path.lineTo(f, f2)
                    }
                }
                i += 2
            }
            path.close()
            section.setPath(path)

            // "120 80 15" becomes LabelPos(120, 80, 15); an empty string or fewer than three
            // tokens gives a default LabelPos, and a missing key keeps the initial one.
            if (sectionObj.has(KEY_LABEL_POS)) {
                val labelPosInfo = sectionObj.getString(KEY_LABEL_POS)
                var mx = 0
                if (TextUtils.isEmpty(labelPosInfo)) {
                    section.labelPos = LabelPos()
                } else {
                    val points = labelPosInfo.split(" ".toRegex()).toTypedArray()
                    if (points.size < 3) {
                        section.labelPos = LabelPos()
                    } else {
                        val labelX = try {
                            points[0].toInt()
                        } catch (e3: NumberFormatException) {
                            0
                        }
                        val my = try {
                            points[1].toInt()
                        } catch (e4: NumberFormatException) {
                            0
                        }
                        try {
                            mx = points[2].toInt()
                        } catch (e5: NumberFormatException) {
                        }
                        section.labelPos = LabelPos(labelX, my, mx)
                    }
                }
            }
            return section
        }
    }
}
