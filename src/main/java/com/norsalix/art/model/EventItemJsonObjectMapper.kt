/*
 * Reads and writes EventItem JSON through Jackson streaming calls for LoganSquare. parse makes an
 * EventItem with blank fields, confirms that the stream is at an object, and loops over its keys.
 * Each key and its value go to parseField, which sets the matching property. Unknown keys are
 * ignored, and any nested value under them is skipped. serialize emits the seven properties in
 * order of property name, and it can leave out the surrounding braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name.
class `EventItem$$JsonObjectMapper` : JsonMapper<EventItem>() {
    /**
     * Returns null unless b equals JsonToken.START_OBJECT. Missing keys keep the empty-string defaults.
     */
    override fun parse(jsonParser: JsonParser): EventItem? {
        val instance = EventItem()
        // A parser that has not been advanced yet has no current token, so one step moves it onto
        // the first token.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            // Skipping the whole non-object value, such as an array, leaves the caller's parser
            // past it.
            jsonParser.skipChildren()
            return null
        }
        // Reads one key per pass and stops when y() returns JsonToken.END_OBJECT.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Steps from the key onto its value, so parseField reads the value token.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After an object or array value, this moves to its closing token so the next loop
            // step reads a key; scalars are left as they are.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: EventItem, fieldName: String, jsonParser: JsonParser) {
        if ("brief" == fieldName) {
            // A null, object or array value yields the fallback "", so it clears the field rather
            // than keeping an earlier value.
            instance.brief = jsonParser.getValueAsString("")
        } else if ("button_text" == fieldName) {
            instance.button_text = jsonParser.getValueAsString("")
        } else if ("description" == fieldName) {
            instance.description = jsonParser.getValueAsString("")
        } else if ("img" == fieldName) {
            instance.img = jsonParser.getValueAsString("")
        } else if ("id" == fieldName) {
            instance.key = jsonParser.getValueAsString("")
        } else if ("link" == fieldName) {
            instance.link = jsonParser.getValueAsString("")
        } else if ("title" == fieldName) {
            instance.title = jsonParser.getValueAsString("")
        }
    }

    /**
     * With writeStartAndEnd false, only the key-value pairs are written, for a caller that has
     * already opened the object.
     */
    override fun serialize(eventItem: EventItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val brief: String? = eventItem.brief
        if (brief != null) {
            jsonGenerator.writeFieldName("brief")
            jsonGenerator.writeString(brief)
        }
        val buttonText: String? = eventItem.button_text
        if (buttonText != null) {
            jsonGenerator.writeFieldName("button_text")
            jsonGenerator.writeString(buttonText)
        }
        val description: String? = eventItem.description
        if (description != null) {
            jsonGenerator.writeFieldName("description")
            jsonGenerator.writeString(description)
        }
        val img: String? = eventItem.img
        if (img != null) {
            jsonGenerator.writeFieldName("img")
            jsonGenerator.writeString(img)
        }
        // Keys follow property order, so "id" (property key) comes between "img" and "link" in the
        // output.
        val key: String? = eventItem.key
        if (key != null) {
            jsonGenerator.writeFieldName("id")
            jsonGenerator.writeString(key)
        }
        val link: String? = eventItem.link
        if (link != null) {
            jsonGenerator.writeFieldName("link")
            jsonGenerator.writeString(link)
        }
        val title: String? = eventItem.title
        if (title != null) {
            jsonGenerator.writeFieldName("title")
            jsonGenerator.writeString(title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
