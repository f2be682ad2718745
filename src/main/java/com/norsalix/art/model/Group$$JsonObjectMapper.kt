/*
 * Maps Group to and from JSON with the keys brief, color_list, name and open_time, where
 * color_list is an array of PaintingTaskBrief objects. parse checks for an opening object and
 * feeds each field's value to parseField, which fills in one new Group. serialize writes the same
 * keys back out. Array elements go through the PaintingTaskBrief mapper kept in the companion
 * object, in both directions.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Group$$JsonObjectMapper` : JsonMapper<Group>() {
    override fun parse(jp: JsonParser): Group? {
        val reportUser = Group()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass starts at a field name, and nextToken moves to its value. skipChildren
        // afterwards steps over any nested value that parseField did not read, such as an object
        // under an unknown key.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(reportUser, fieldName, jp)
            jp.skipChildren()
        }
        return reportUser
    }

    override fun parseField(instance: Group, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "brief" -> instance.brief = jp.getValueAsString(instance.brief)
            "color_list" -> {
                // A value that is not an array, including JSON null, sets coloringList to null
                // rather than to an empty list, so taskCount reports 0.
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list: ArrayList<PaintingTaskBrief> = ArrayList()
                    // Each nextToken lands on an element's START_OBJECT, which the nested mapper
                    // reads through to its END_OBJECT; for example, [{...},{...}] gives a two-item
                    // list.
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        list.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jp))
                    }
                    instance.coloringList = list
                } else {
                    instance.coloringList = null
                }
            }
            "name" -> instance.name = jp.getValueAsString(instance.name)
            "open_time" -> instance.openTime = jp.valueAsLong
        }
    }

    override fun serialize(
        instance: Group,
        jsonGenerator: JsonGenerator,
        withStartEnd: Boolean
    ) {
        if (withStartEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.brief != null) {
            val `object` = instance.brief
            jsonGenerator.writeFieldName("brief")
            jsonGenerator.writeString(`object`)
        }
        // The list is read once into a local, so the null check and the loop see the same list;
        // null elements are left out of the written array.
        val coloringList = instance.coloringList
        if (coloringList != null) {
            jsonGenerator.writeFieldName("color_list")
            jsonGenerator.writeStartArray()
            for (element in coloringList) {
                if (element != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(
                        element,
                        jsonGenerator,
                        true
                    )
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (instance.name != null) {
            val `object` = instance.name
            jsonGenerator.writeFieldName("name")
            jsonGenerator.writeString(`object`)
        }
        val `object` = instance.openTime
        jsonGenerator.writeFieldName("open_time")
        jsonGenerator.writeNumber(`object`)
        if (withStartEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
