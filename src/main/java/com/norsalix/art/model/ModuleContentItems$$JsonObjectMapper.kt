/*
 * Converts ModuleContentItems to and from a JSON object whose only handled key, "items", holds an
 * array of painting task briefs. parse checks for an object start and then passes each key/value
 * pair to parseField, and skipChildren steps over the values of any other keys. Array elements are
 * read and written one at a time through the PaintingTaskBrief mapper kept in the companion.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2

class `ModuleContentItems$$JsonObjectMapper` : JsonMapper<ModuleContentItems>() {
    public override fun parse(jsonParser: JsonParser): ModuleContentItems? {
        val jsonObject = ModuleContentItems()
        // A fresh parser has no current token yet, so it is moved to the first one before the
        // object check.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(jsonObject, fieldName, jsonParser)
            // With {"meta": {"a": 1}, "items": []}, "meta" is not matched, so skipChildren jumps
            // from its START_OBJECT to the matching END_OBJECT and the next token read is "items".
            jsonParser.skipChildren()
        }
        return jsonObject
    }

    public override fun parseField(moduleContentItems: ModuleContentItems, type: String, jsonParser: JsonParser) {
        if ("items".equals(type)) {
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val newArrayList = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    newArrayList.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser))
                }
                moduleContentItems.items = newArrayList
                return
            }
            // A non-array value, such as a JSON null, leaves items empty instead of keeping the
            // previous list.
            moduleContentItems.items = emptyList()
        }
    }

    public override fun serialize(moduleContentItems: ModuleContentItems, jsonGenerator: JsonWriter2, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val arrayList = moduleContentItems.items
        // An empty list is still written, as "items": [], because only null is left out.
        if (arrayList != null) {
            jsonGenerator.writeFieldName("items")
            jsonGenerator.writeStartArray()
            for (next in arrayList) {
                if (next != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * The PaintingTaskBrief mapper is looked up once and shared by parse and serialize.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
