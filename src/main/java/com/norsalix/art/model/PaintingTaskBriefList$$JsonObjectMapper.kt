package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10
import java.io.IOException

class `PaintingTaskBriefList$$JsonObjectMapper` : JsonMapper<PaintingTaskBriefList>() {
    @Throws(IOException::class)
    override fun parse(p: p10): PaintingTaskBriefList? {
        // Created with defaults, so displayList stays emptyList even after color_list fills
        // fullList.
        val instance = PaintingTaskBriefList()
        // y10.b holds the parser's current token
        if ((p as y10).b == null) {
            p.y()
        }
        // Any input that is not an object yields null rather than a partly filled instance.
        if ((p as y10).b !== s10.START_OBJECT) {
            p.z()
            return null
        }
        // Each pass reads one field name and hands the value to parseField. Keys other than
        // color_list and ori_layout are ignored.
        while (p.y() !== s10.END_OBJECT) {
            val fieldName = p.d()
            p.y()
            parseField(instance, fieldName, p)
            p.z()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: PaintingTaskBriefList, fieldName: String, p: p10) {
        if ("color_list" == fieldName) {
            // A value that is not an array resets fullList to empty.
            if ((p as y10).b == s10.START_ARRAY) {
                val collection1 = ArrayList<PaintingTaskBrief>()
                while (p.y() != s10.END_ARRAY) {
                    collection1.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(p))
                }
                instance.fullList = collection1
            } else {
                instance.fullList = emptyList()
            }
        }
        else if ("ori_layout" == fieldName) {
            instance.taskType = p.w()
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: PaintingTaskBriefList, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        // Passing false lets a caller embed these fields in an object it opens itself.
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        val lganSquare_fullList = `object`.fullList
        if (lganSquare_fullList != null) {
            jsonGenerator.a("color_list")
            jsonGenerator.n()
            for (lganSquare_fullListElement in lganSquare_fullList) {
                // Null elements are dropped, so the written array can be shorter than the list.
                if (lganSquare_fullListElement != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(lganSquare_fullListElement, jsonGenerator, true)
                }
            }
            jsonGenerator.b()
        }
        val category_taskType = `object`.taskType
        // ori_layout is always written, even when taskType is the default 0.
        jsonGenerator.a("ori_layout")
        jsonGenerator.a(category_taskType)
        if (writeStartAndEnd) {
            jsonGenerator.d()
        }
    }

    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
