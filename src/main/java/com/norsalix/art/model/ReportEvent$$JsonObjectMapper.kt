/*
 * Maps ReportEvent to and from JSON using the short keys "n" for name and "d" for data. parse
 * accepts the keys in any order, passes each value to parseField and skips any unread nested
 * content. It returns null when the input is not an object. serialize writes "d" before "n".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ReportEvent$$JsonObjectMapper` : JsonMapper<ReportEvent>() {
    @Throws(IOException::class)
    override fun parse(p: JsonParser): ReportEvent? {
        val instance = ReportEvent()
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
    override fun parseField(instance: ReportEvent, fieldName: String, p: JsonParser) {
        if ("d" == fieldName) {
            // Passing the current value as the default keeps it when the token is JSON null, an
            // object or an array, so a null "d" leaves the empty string; numbers and booleans are
            // converted to their text.
            instance.data = p.getValueAsString(instance.data)
        } else if ("n" == fieldName) {
            instance.name = p.getValueAsString(instance.name)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ReportEvent, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val category_data = `object`.data
        if (category_data != null) {
            jsonGenerator.writeFieldName("d")
            jsonGenerator.writeString(category_data)
        }
        val category_name = `object`.name
        if (category_name != null) {
            jsonGenerator.writeFieldName("n")
            jsonGenerator.writeString(category_name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
