/*
 * Reads and writes ReportEventItem as a flat JSON object, mapping the keys c, f, sh, s and v onto
 * its counters. parse walks the object token by token and hands each value to parseField, while
 * serialize emits all five keys as numbers, optionally wrapped in braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ReportEventItem$$JsonObjectMapper` : JsonMapper<ReportEventItem>() {
    /**
     * Returns null without reading any fields when the value is not an object, and a key missing
     * from the JSON leaves its counter at 0.
     */
    override fun parse(parser: JsonParser): ReportEventItem? {
        val instance = ReportEventItem()
        // A fresh parser has no current token yet, so it is advanced once before checking for the
        // opening brace.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            this.parseField(instance, fieldName, parser)
            // Skips a nested object or array value so that the next nextToken lands on the
            // following key; scalar values need no skipping.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ReportEventItem?, fieldName: String, parser: JsonParser) {
        // Unknown keys match no branch and are ignored.
        when {
            "c" == fieldName -> instance!!.click = parser.valueAsInt
            "f" == fieldName -> instance!!.finish = parser.valueAsInt
            "sh" == fieldName -> instance!!.share = parser.valueAsInt
            "s" == fieldName -> instance!!.show = parser.valueAsInt
            "v" == fieldName -> instance!!.view = parser.valueAsInt
        }
    }

    override fun serialize(`object`: ReportEventItem?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Passing false writes only the fields, for a caller that has already opened the enclosing
        // object.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        run {
            val value = `object`!!.click
            generator.writeFieldName("c")
            generator.writeNumber(value)
        }
        run {
            val value = `object`!!.finish
            generator.writeFieldName("f")
            generator.writeNumber(value)
        }
        run {
            val value = `object`!!.share
            generator.writeFieldName("sh")
            generator.writeNumber(value)
        }
        run {
            val value = `object`!!.show
            generator.writeFieldName("s")
            generator.writeNumber(value)
        }
        run {
            val value = `object`!!.view
            generator.writeFieldName("v")
            generator.writeNumber(value)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
