/*
 * Converts ModuleEvent to and from JSON with a streaming Jackson parser and generator, handling
 * only the "group_list" key. parse walks the object's keys one at a time, hands each value to
 * parseField, and then skips whatever that value left unread. Each array element is delegated to
 * the Group mapper cached in the companion object. serialize writes the list back as an array of
 * full Group objects, and adds the enclosing braces only when writeStartAndEnd is true.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ModuleEvent$$JsonObjectMapper` : JsonMapper<ModuleEvent>() {
    @Throws(IOException::class)
    override fun parse(p: JsonParser): ModuleEvent? {
        val instance = ModuleEvent()
        // A fresh parser has no current token yet, so it is advanced once; a parser that a parent
        // mapper has already positioned on an object start is left where it is.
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
            // Consumes any nested object or array that parseField did not read, so the next
            // nextToken lands on the following key; unknown keys are dropped this way.
            p.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ModuleEvent, fieldName: String, p: JsonParser) {
        if ("group_list" == fieldName) {
            if (p.currentToken == JsonToken.START_ARRAY) {
                val collection1 = ArrayList<Group>()
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_PIXEL_ART_MODEL_GROUP__JSONOBJECTMAPPER.parse(p))
                }
                instance.groupList = collection1
            } else {
                // A JSON null or any scalar in place of the array yields an empty list.
                instance.groupList = emptyList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ModuleEvent, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lganSquare_groupList = `object`.groupList
        if (lganSquare_groupList != null) {
            jsonGenerator.writeFieldName("group_list")
            jsonGenerator.writeStartArray()
            for (lganSquare_groupListElement in lganSquare_groupList) {
                if (lganSquare_groupListElement != null) {
                    COM_PIXEL_ART_MODEL_GROUP__JSONOBJECTMAPPER.serialize(lganSquare_groupListElement, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_GROUP__JSONOBJECTMAPPER: JsonMapper<Group> = LoganSquare.mapperFor(Group::class.java)
    }
}
