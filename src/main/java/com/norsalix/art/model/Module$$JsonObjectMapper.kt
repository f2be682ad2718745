/*
 * Maps Module to and from a JSON object with the keys id, title, moduleType, banner_img and items.
 * parse walks the object's pairs and passes each one to parseField, which matches the key and
 * fills one property. Unknown keys are ignored and their values skipped. Each element of items
 * goes through the PaintingTaskBrief mapper held in the companion object. serialize writes the
 * same keys, leaving out null strings and a null list, but it always writes moduleType.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2

class `Module$$JsonObjectMapper` : JsonMapper<Module>() {
    public override fun parse(jsonParser: JsonParser): Module? {
        val jsonObject = Module()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Keys missing from the JSON keep the Module constructor defaults: empty id and title,
        // MODULE_TYPE_INVALID, a null image and an empty list.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(jsonObject, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return jsonObject
    }

    public override fun parseField(module: Module, type: String, jsonParser: JsonParser) {
        if ("id".equals(type)) {
            module.id = jsonParser.getValueAsString(module.id)
        } else if ("items".equals(type)) {
            // A non-array items value, including JSON null, replaces the list with an empty one.
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val newArrayList = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    newArrayList.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser))
                }
                module.items = newArrayList
                return
            }
            module.items = emptyList()
        } else if ("banner_img".equals(type)) {
            // Unlike id and title, the fallback here is null, so "banner_img": null or an object
            // clears moduleImage, while a number is stored as its text.
            module.moduleImage = jsonParser.getValueAsString(null)
        } else if ("moduleType".equals(type)) {
            // Jackson's getValueAsInt returns 0 for values it cannot convert, so "moduleType":
            // "abc" or null gives 0, which is MODULE_TYPE_MEMBER and not INVALID. "3" gives 3, and
            // 3.7 is truncated to 3.
            module.moduleType = jsonParser.valueAsInt
        } else if ("title".equals(type)) {
            module.title = jsonParser.getValueAsString(module.title)
        }
    }

    public override fun serialize(module: Module, jsonGenerator: JsonWriter2, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (module.id != null) {
            val str = module.id
            jsonGenerator.writeFieldName("id")
            jsonGenerator.writeString(str)
        }
        val arrayList = module.items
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
        if (module.moduleImage != null) {
            val str2 = module.moduleImage
            jsonGenerator.writeFieldName("banner_img")
            jsonGenerator.writeString(str2)
        }
        // moduleType is a primitive Int, so it is always written; an unset module goes out as -1.
        val i = module.moduleType
        jsonGenerator.writeFieldName("moduleType")
        jsonGenerator.writeNumber(i)
        if (module.title != null) {
            val str3 = module.title
            jsonGenerator.writeFieldName("title")
            jsonGenerator.writeString(str3)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Shared PaintingTaskBrief mapper, looked up once when the companion loads.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
