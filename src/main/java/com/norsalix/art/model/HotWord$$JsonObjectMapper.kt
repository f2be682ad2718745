/*
 * Reads and writes HotWord objects as JSON objects keyed "tagName" and "tagAlias" through a
 * Jackson streaming parser and generator. parse checks that the parser is on an object start, then
 * walks each key/value pair and hands it to parseField, which sets the matching property.
 * serialize writes each non-null property back under the same key.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2

class `HotWord$$JsonObjectMapper` : JsonMapper<HotWord>() {
    public override fun parse(jsonParser: JsonParser): HotWord? {
        val jsonObject = HotWord()
        // A parser that has not been advanced yet sits on no token, so it is moved to the first
        // one; a parser already placed on an element is used as it is.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Input that is not an object yields null instead of throwing, and skipChildren steps over
        // an array so the caller stays in sync.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(jsonObject, fieldName, jsonParser)
            // After parseField, this skips the rest of any unread nested object or array, so the
            // next nextToken lands on the following key.
            jsonParser.skipChildren()
        }
        return jsonObject
    }

    public override fun parseField(hotWord: HotWord, type: String, jsonParser: JsonParser) {
        if ("tagAlias".equals(type)) {
            // The current alias is passed as the fallback, so a JSON null, object or array leaves
            // alias unchanged, while {"tagAlias": 5} stores "5".
            hotWord.alias = jsonParser.getValueAsString(hotWord.alias)
        } else if ("tagName".equals(type)) {
            hotWord.name = jsonParser.getValueAsString(hotWord.name)
        }
    }

    /**
     * Passing false writes only the fields, for a caller that has already opened the enclosing
     * object.
     */
    public override fun serialize(hotWord: HotWord, jsonGenerator: JsonWriter2, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (hotWord.alias != null) {
            val str = hotWord.alias
            jsonGenerator.writeFieldName("tagAlias")
            jsonGenerator.writeString(str)
        }
        if (hotWord.name != null) {
            val str2 = hotWord.name
            jsonGenerator.writeFieldName("tagName")
            jsonGenerator.writeString(str2)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
