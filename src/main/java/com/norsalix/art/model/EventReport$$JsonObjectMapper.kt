/*
 * Converts EventReport objects to and from JSON with short keys: c is country, l is events, n is
 * packageName, p is platform, u is uid and v is version. parse checks for an opening object, then
 * loops over field names and hands each value to parseField, which fills in one new EventReport.
 * serialize writes the same keys back out. Each value in the events map goes through the
 * ReportEventItem mapper held in the companion object, in both directions.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `EventReport$$JsonObjectMapper` : JsonMapper<EventReport>() {
    override fun parse(jp: JsonParser): EventReport? {
        val instance = EventReport()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass starts on a field name token, and the extra nextToken moves onto its value, so
        // parseField sees the value and not the name.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // skipChildren steps past any object or array that parseField left unread, such as a
            // value under an unknown key, so the next loop step lands on the next field name or on
            // END_OBJECT.
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Unknown keys fall through and are ignored. String fields pass their current value as the
     * default, so a JSON null, an object or an array keeps the old value, while a number such as 5
     * becomes "5".
     */
    override fun parseField(instance: EventReport, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "c" -> instance.country = jp.getValueAsString(instance.country)
            "l" -> {
                // Anything other than an object under l, including JSON null, replaces events with
                // an empty map instead of keeping the old one.
                if (jp.currentToken == JsonToken.START_OBJECT) {
                    val events: MutableMap<String, ReportEventItem?> = HashMap()
                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                        val key = jp.text
                        jp.nextToken()
                        // A JSON null is stored as a null entry, so for {"a":null} the key a
                        // survives, and serialize writes it back as null.
                        if (jp.currentToken == JsonToken.VALUE_NULL) {
                            events[key] = null
                            continue
                        }
                        events[key] = COM_PIXEL_ART_MODEL_REPORTEVENTITEM__JSONOBJECTMAPPER.parse(jp)
                    }
                    instance.events = events
                } else {
                    instance.events = mutableMapOf()
                }
            }
            "n" -> instance.packageName = jp.getValueAsString(instance.packageName)
            "p" -> instance.platform = jp.getValueAsString(instance.platform)
            "u" -> instance.uid = jp.getValueAsString(instance.uid)
            "v" -> instance.version = jp.valueAsInt
        }
    }

    override fun serialize(
        instance: EventReport,
        jsonGenerator: JsonGenerator,
        withStartEnd: Boolean
    ) {
        if (withStartEnd) {
            jsonGenerator.writeStartObject()
        }
        // Strings are written only when non-null, but version is a primitive and is always
        // written, so the output always contains v.
        if (instance.country != null) {
            val `object` = instance.country
            jsonGenerator.writeFieldName("c")
            jsonGenerator.writeString(`object`)
        }
        if (instance.events != null) {
            val `object` = instance.events
            jsonGenerator.writeFieldName("l")
            jsonGenerator.writeStartObject()
            for (entry in `object`.entries) {
                jsonGenerator.writeFieldName(entry.key.toString())
                val objectEntry = entry.value
                if (objectEntry != null) {
                    COM_PIXEL_ART_MODEL_REPORTEVENTITEM__JSONOBJECTMAPPER.serialize(
                        objectEntry,
                        jsonGenerator,
                        true
                    )
                } else {
                    jsonGenerator.writeNull()
                }
            }
            jsonGenerator.writeEndObject()
        }
        if (instance.packageName != null) {
            val `object` = instance.packageName
            jsonGenerator.writeFieldName("n")
            jsonGenerator.writeString(`object`)
        }
        if (instance.platform != null) {
            val `object` = instance.platform
            jsonGenerator.writeFieldName("p")
            jsonGenerator.writeString(`object`)
        }
        if (instance.uid != null) {
            val `object` = instance.uid
            jsonGenerator.writeFieldName("u")
            jsonGenerator.writeString(`object`)
        }
        val `object` = instance.version
        jsonGenerator.writeFieldName("v")
        jsonGenerator.writeNumber(`object`)
        if (withStartEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_REPORTEVENTITEM__JSONOBJECTMAPPER: JsonMapper<ReportEventItem> =
            LoganSquare.mapperFor(
                ReportEventItem::class.java)
    }
}
