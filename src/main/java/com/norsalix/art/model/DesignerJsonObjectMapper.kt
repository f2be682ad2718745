/*
 * Converts Designer to and from JSON through Jackson's streaming parser and generator, for
 * LoganSquare. parse makes a default Designer and checks that the stream sits on an object. It
 * then walks the object key by key, handing each value to parseField, which sets the matching
 * property. serialize writes the three properties back out, with or without the surrounding
 * braces, and parse finishes with the parser on the object's closing brace.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name.
class `Designer$$JsonObjectMapper` : JsonMapper<Designer>() {
    /**
     * Returns null unless b equals JsonToken.START_OBJECT. Keys that are never read keep the constructor
     * defaults.
     */
    override fun parse(jsonParser: JsonParser): Designer? {
        val instance = Designer()
        // A parser that has not been advanced yet has no current token, so one step moves it onto
        // the first token.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            // Skipping the whole non-object value, such as an array, leaves the caller's parser
            // positioned past it.
            jsonParser.skipChildren()
            return null
        }
        // Reads one key per pass and stops when y() returns JsonToken.END_OBJECT.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Steps from the key onto its value, so parseField reads the value token.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If the value was an object or array, this jumps to its closing token so the next
            // loop step lands on a key; for a scalar it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Designer, fieldName: String, jsonParser: JsonParser) {
        if ("avatar" == fieldName) {
            // The current value is the fallback, so a null, object or array value leaves the
            // property unchanged.
            instance.avatar = jsonParser.getValueAsString(instance.avatar)
        } else if ("info" == fieldName) {
            instance.info = jsonParser.getValueAsString(instance.info)
        } else if ("name" == fieldName) {
            instance.name = jsonParser.getValueAsString(instance.name)
        }
    }

    /**
     * With writeStartAndEnd false, only the key-value pairs are written, for a caller that has
     * opened the object itself.
     */
    override fun serialize(designer: Designer, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val avatar: String? = designer.avatar
        if (avatar != null) {
            jsonGenerator.writeFieldName("avatar")
            jsonGenerator.writeString(avatar)
        }
        val info: String? = designer.info
        if (info != null) {
            jsonGenerator.writeFieldName("info")
            jsonGenerator.writeString(info)
        }
        val name: String? = designer.name
        if (name != null) {
            jsonGenerator.writeFieldName("name")
            jsonGenerator.writeString(name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
