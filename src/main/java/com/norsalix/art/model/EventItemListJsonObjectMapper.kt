/*
 * Maps EventItemList to and from JSON for LoganSquare, handing each list element to the EventItem
 * mapper kept in the companion object. parse checks for an object and walks its keys. parseField
 * acts only on fb_event_list and builds a new list from the elements of its array. serialize
 * writes that list back as an array inside the object.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name.
class `EventItemList$$JsonObjectMapper` : JsonMapper<EventItemList>() {
    override fun parse(jsonParser: JsonParser): EventItemList? {
        val instance = EventItemList()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // For fb_event_list the parser already sits on the array's end, so this does nothing;
            // for other keys it skips any nested object or array.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: EventItemList, fieldName: String, jsonParser: JsonParser) {
        if ("fb_event_list" == fieldName) {
            // If b holds anything other than JsonToken.START_ARRAY, the list is set to empty.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val arrayList = ArrayList<EventItem>()
                // Each element goes to the shared EventItem mapper until y() returns
                // JsonToken.END_ARRAY.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // Each nextToken call puts the parser on an element's opening token, and parse
                    // consumes it up to its END_OBJECT, so the next call reaches the following
                    // element or the array's end.
                    arrayList.add(COM_PIXEL_ART_MODEL_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser))
                }
                // The new list replaces the one already held, so if fb_event_list appears twice
                // only the last array is kept.
                instance.eventItemList = arrayList
            } else {
                instance.eventItemList = emptyList()
            }
        }
    }

    override fun serialize(eventItemList: EventItemList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val list: List<EventItem?>? = eventItemList.eventItemList
        if (list != null) {
            jsonGenerator.writeFieldName("fb_event_list")
            jsonGenerator.writeStartArray()
            for (eventItem in list) {
                // Null entries are left out of the written array, so a list of an item and a null
                // writes one object.
                if (eventItem != null) {
                    COM_PIXEL_ART_MODEL_EVENTITEM__JSONOBJECTMAPPER.serialize(eventItem, jsonGenerator, true)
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
         * Looked up once when the companion is initialised and reused for every list that is
         * parsed or written.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_EVENTITEM__JSONOBJECTMAPPER: JsonMapper<EventItem> =
            LoganSquare.mapperFor(EventItem::class.java)
    }
}
