/*
 * Reads and writes EventReportResult JSON with the keys errorCode and errorMsg. parse walks the
 * top-level object and gives each value to parseField, then skips any nested value that was left
 * unread. serialize always writes errorCode and writes errorMsg only when it is non-null.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `EventReportResult$$JsonObjectMapper` : JsonMapper<EventReportResult>() {
    override fun parse(jp: JsonParser): EventReportResult? {
        val instance = EventReportResult()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken !== JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    /**
     * errorMsg is replaced only when the value converts to a string, so JSON null, an object or an
     * array leaves the default ok in place. errorCode goes through valueAsInt, which gives 0 for
     * values that do not convert.
     */
    override fun parseField(instance: EventReportResult, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "errorCode" -> instance.errorCode = jp.valueAsInt
            "errorMsg" -> jp.getValueAsString(null)?.let { instance.errorMsg = it }
        }
    }

    override fun serialize(
        instance: EventReportResult,
        jsonGenerator: JsonGenerator,
        withStartEnd: Boolean
    ) {
        if (withStartEnd) {
            jsonGenerator.writeStartObject()
        }
        val `object` = instance.errorCode
        jsonGenerator.writeFieldName("errorCode")
        jsonGenerator.writeNumber(`object`)
        if (instance.errorMsg != null) {
            val `object` = instance.errorMsg
            jsonGenerator.writeFieldName("errorMsg")
            jsonGenerator.writeString(`object`)
        }
        if (withStartEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
