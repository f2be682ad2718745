/*
 * Converts PaintingTaskBriefList to and from JSON, mapping "color_list" to fullList and
 * "ori_layout" to taskType. parse runs the key-by-key loop, and parseField fills one property for
 * each recognised key and ignores the rest. List elements go through the PaintingTaskBrief mapper
 * held in the companion object. serialize writes the list first and the layout number after it,
 * and adds the enclosing braces only when writeStartAndEnd is true. displayList is neither read
 * nor written here.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `PaintingTaskBriefList$$JsonObjectMapper` : JsonMapper<PaintingTaskBriefList>() {
    @Throws(IOException::class)
    override fun parse(p: JsonParser): PaintingTaskBriefList? {
        val instance = PaintingTaskBriefList()
        if (p.currentToken == null) {
            p.nextToken()
        }
        if (p.currentToken !== JsonToken.START_OBJECT) {
            p.skipChildren()
            return null
        }
        while (p.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = p.currentName
            p.nextToken()
            parseField(instance, fieldName, p)
            p.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: PaintingTaskBriefList, fieldName: String, p: JsonParser) {
        if ("color_list" == fieldName) {
            if (p.currentToken == JsonToken.START_ARRAY) {
                val collection1 = ArrayList<PaintingTaskBrief>()
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(p))
                }
                // The list is assigned after the instance was built with defaults, so displayList
                // on the parsed object still holds the constructor's empty list.
                instance.fullList = collection1
            } else {
                instance.fullList = emptyList()
            }
        }
        else if ("ori_layout" == fieldName) {
            // Jackson converts numeric text such as "3" to 3 and returns 0 for values it cannot
            // convert, such as JSON null.
            instance.taskType = p.valueAsInt
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: PaintingTaskBriefList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lganSquare_fullList = `object`.fullList
        if (lganSquare_fullList != null) {
            jsonGenerator.writeFieldName("color_list")
            jsonGenerator.writeStartArray()
            for (lganSquare_fullListElement in lganSquare_fullList) {
                if (lganSquare_fullListElement != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(lganSquare_fullListElement, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val category_taskType = `object`.taskType
        // Written unconditionally, so a default of 0 still appears as "ori_layout": 0.
        jsonGenerator.writeFieldName("ori_layout")
        jsonGenerator.writeNumber(category_taskType)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
