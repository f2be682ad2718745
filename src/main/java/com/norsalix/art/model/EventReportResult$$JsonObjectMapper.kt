package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator as m10
import com.fasterxml.jackson.core.JsonParser as p10
import com.fasterxml.jackson.core.JsonToken as s10

class `EventReportResult$$JsonObjectMapper` : JsonMapper<EventReportResult>() {
    /**
     * Returns null unless the current token is START_OBJECT; keys other than errorCode and
     * errorMsg are ignored.
     */
    override fun parse(jp: p10): EventReportResult? {
        val instance = EventReportResult()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken !== s10.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== s10.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: EventReportResult, fieldName: String?, jp: p10) {
        when (fieldName) {
            "errorCode" -> instance.errorCode = jp.valueAsInt
            "errorMsg" -> jp.getValueAsString(null)?.let { instance.errorMsg = it }
        }
    }

    /**
     * errorCode is always written, even when it is 0. errorMsg is written only when it is
     * non-null.
     */
    override fun serialize(
        instance: EventReportResult,
        jsonGenerator: m10,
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
