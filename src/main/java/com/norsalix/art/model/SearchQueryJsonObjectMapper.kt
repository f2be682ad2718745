/*
 * Converts SearchQuery to and from a JSON object with the keys keywords and myWork. parse advances
 * to the opening brace and feeds each key to parseField, and serialize writes keywords first, then
 * myWork as a string array.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `SearchQuery$$JsonObjectMapper` : JsonMapper<SearchQuery>() {
    /**
     * Returns null for a value that is not an object, and any key that is absent keeps its empty
     * default.
     */
    override fun parse(parser: JsonParser): SearchQuery? {
        val instance = SearchQuery()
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
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: SearchQuery?, fieldName: String, parser: JsonParser) {
        // For keywords, a JSON null or a value that is not a scalar falls back to the current
        // value, so an explicit null keeps ""; numbers and booleans come through as their text.
        when {
            "keywords" == fieldName -> instance!!.keywords = parser.getValueAsString(instance!!.keywords)
            "myWork" == fieldName -> if (parser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<String>()
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(parser.getValueAsString(null))
                }
                instance!!.myWork = collection
            } else {
                // Any value that is not an array, including null, resets myWork to an empty list.
                instance!!.myWork = emptyList()
            }
        }
    }

    override fun serialize(`object`: SearchQuery?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        run {
            val value = `object`!!.keywords
            if (value != null) {
                generator.writeFieldName("keywords")
                generator.writeString(value)
            }
        }
        val list_myWork = `object`!!.myWork
        if (list_myWork != null) {
            val lslist_myWork = list_myWork
            generator.writeFieldName("myWork")
            generator.writeStartArray()
            for (lslist_myWorkItem in lslist_myWork) {
                // Null entries are skipped rather than written as JSON null.
                if (lslist_myWorkItem != null) {
                    generator.writeString(lslist_myWorkItem)
                }
            }
            generator.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
