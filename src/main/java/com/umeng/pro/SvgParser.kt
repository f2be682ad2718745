package com.umeng.pro

import android.graphics.Color
import android.graphics.Paint
import java.io.File

/**
 * Reads the outlines of a picture from its contour SVG (the content's `contourv`): each `<path>`
 * element becomes one SvgPathValue, its `d` data (M, L, H, V, C, Q, Z, absolute or relative) in
 * design units, filled when `fill` is a colour and stroked when `stroke` is. With
 * scaleStrokeWithPath, the stroke width is kept as the base width so that setScale scales it with
 * the path (the zoomable contour of the painting screen); otherwise it is set once on the paints.
 */
object SvgParser {

    @JvmField
    val instance: SvgParser = this

    private val pathElement = Regex("<path\\b([^>]*)/?>", RegexOption.IGNORE_CASE)
    private val attribute = Regex("([a-zA-Z-]+)\\s*=\\s*\"([^\"]*)\"")
    private val token = Regex("[MmLlHhVvCcQqZz]|-?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?")

    /** False when the file can't be read or a path's data is broken; the list keeps what was read. */
    fun parse(values: MutableList<SvgPathValue>, file: File, scaleStrokeWithPath: Boolean): Boolean {
        val text = try {
            file.readText()
        } catch (e: Exception) {
            return false
        }
        for (element in pathElement.findAll(text)) {
            val attrs = attribute.findAll(element.groupValues[1]).associate { it.groupValues[1] to it.groupValues[2] }
            val value = SvgPathValue()
            if (!readPathData(value, attrs["d"] ?: return false)) {
                return false
            }
            val fill = attrs["fill"]
            if (fill == null || fill != "none") {
                value.paintFill.style = Paint.Style.FILL
                value.paintFill.color = parseColor(fill, Color.BLACK)
            } else {
                value.paintFill.style = Paint.Style.STROKE
                value.paintFill.color = Color.TRANSPARENT
            }
            val stroke = attrs["stroke"]
            val strokeWidth = attrs["stroke-width"]?.toFloatOrNull() ?: 1f
            if (stroke != null && stroke != "none") {
                value.paintStroke.style = Paint.Style.STROKE
                value.paintStroke.color = parseColor(stroke, Color.BLACK)
                value.paintStroke.strokeJoin = Paint.Join.ROUND
                value.paintStroke.strokeCap = Paint.Cap.ROUND
                value.paintStroke.strokeWidth = strokeWidth
                if (scaleStrokeWithPath) {
                    value.strokeWidth = strokeWidth
                }
            } else {
                value.paintStroke.style = Paint.Style.FILL
            }
            values.add(value)
        }
        return true
    }

    private fun parseColor(color: String?, default: Int): Int = try {
        if (color == null) default else Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        default
    }

    private fun readPathData(value: SvgPathValue, data: String): Boolean {
        val path = value.path
        val tokens = token.findAll(data).map { it.value }.toList()
        var i = 0
        var command = 'M'
        var x = 0f
        var y = 0f
        var startX = 0f
        var startY = 0f
        fun number(): Float = tokens[i++].toFloat()
        try {
            while (i < tokens.size) {
                if (tokens[i][0].isLetter()) {
                    command = tokens[i++][0]
                }
                val relative = command.isLowerCase()
                val baseX = if (relative) x else 0f
                val baseY = if (relative) y else 0f
                when (command.uppercaseChar()) {
                    'M' -> {
                        x = baseX + number(); y = baseY + number()
                        path.moveTo(x, y)
                        startX = x; startY = y
                        // further pairs after a move are lines
                        command = if (relative) 'l' else 'L'
                    }
                    'L' -> { x = baseX + number(); y = baseY + number(); path.lineTo(x, y) }
                    'H' -> { x = baseX + number(); path.lineTo(x, y) }
                    'V' -> { y = baseY + number(); path.lineTo(x, y) }
                    'C' -> {
                        val x1 = baseX + number(); val y1 = baseY + number()
                        val x2 = baseX + number(); val y2 = baseY + number()
                        x = baseX + number(); y = baseY + number()
                        path.cubicTo(x1, y1, x2, y2, x, y)
                    }
                    'Q' -> {
                        val x1 = baseX + number(); val y1 = baseY + number()
                        x = baseX + number(); y = baseY + number()
                        path.quadTo(x1, y1, x, y)
                    }
                    'Z' -> { path.close(); x = startX; y = startY; command = '?' }
                    else -> return false
                }
            }
        } catch (e: RuntimeException) {
            return false
        }
        return true
    }
}
