/*
 * Converts HotWords to and from a JSON object whose "hotTags" key holds an array of tag objects.
 * parse uses the same object walk as the HotWord mapper, and parseField builds the list by passing
 * each array element to the HotWord mapper kept in the companion object. serialize does the
 * reverse and writes every element as a complete object inside a "hotTags" array.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2

class `HotWords$$JsonObjectMapper` : JsonMapper<HotWords>() {
    public override fun parse(jsonParser: JsonParser): HotWords? {
        val jsonObject = HotWords()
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
            jsonParser.skipChildren()
        }
        return jsonObject
    }

    public override fun parseField(hotWords: HotWords, type: String, jsonParser: JsonParser) {
        if ("hotTags".equals(type)) {
            // The parser is already on each element's first token when parse is called, so the
            // element parse skips its null-token step and reads from there until END_ARRAY.
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val newArrayList = ArrayList<HotWord>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    newArrayList.add(COM_PIXEL_ART_MODEL_HOTWORD__JSONOBJECTMAPPER.parse(jsonParser))
                }
                hotWords.hotTags = newArrayList
                return
            }
            // Any value that is not an array, including JSON null or a string, resets hotTags to
            // an empty list instead of keeping the old one.
            hotWords.hotTags = emptyList()
        }
    }

    public override fun serialize(hotWords: HotWords, jsonGenerator: JsonWriter2, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val arrayList = hotWords.hotTags
        if (arrayList != null) {
            jsonGenerator.writeFieldName("hotTags")
            jsonGenerator.writeStartArray()
            for (next in arrayList) {
                if (next != null) {
                    // true makes each element write its own braces, because each one is a separate
                    // object in the array.
                    COM_PIXEL_ART_MODEL_HOTWORD__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true)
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
         * The HotWord mapper is looked up once through LoganSquare.mapperFor when the companion
         * loads, and it is reused for every element.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_HOTWORD__JSONOBJECTMAPPER: JsonMapper<HotWord> = LoganSquare.mapperFor(HotWord::class.java)
    }
}
