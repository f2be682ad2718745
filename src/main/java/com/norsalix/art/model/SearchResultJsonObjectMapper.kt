/*
 * Converts SearchResult to and from a JSON object with the keys keywords, color_list and rec_list.
 * The two list keys map to searchList and recList, and one shared PaintingTaskBrief mapper parses
 * and writes every list element, so this class walks only the outer object and array tokens.
 * Unlike the SearchQuery mapper, a bad keywords value here falls back to an empty string rather
 * than to the current value.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `SearchResult$$JsonObjectMapper` : JsonMapper<SearchResult>() {
    /**
     * Returns null unless the value is an object, and any key missing from the JSON keeps its
     * empty default from the constructor.
     */
    override fun parse(parser: JsonParser): SearchResult? {
        val instance = SearchResult()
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
            // After each key's value, skipChildren jumps over any object or array that parseField
            // did not consume, such as the value of an unknown key.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: SearchResult?, fieldName: String, parser: JsonParser) {
        // A null keywords value, or one that is not a scalar, becomes "". Both list keys follow
        // the same rule: an array is parsed element by element, and anything else, JSON null
        // included, installs a fresh empty ArrayList.
        when {
            "keywords" == fieldName -> instance!!.keywords = parser.getValueAsString("")
            "rec_list" == fieldName -> if (parser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    // The brief mapper leaves the parser on each element's closing brace, so the
                    // loop's nextToken advances to the next element.
                    collection.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(parser))
                }
                instance!!.recList = collection
            } else {
                instance!!.recList = ArrayList()
            }
            "color_list" == fieldName -> if (parser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(parser))
                }
                instance!!.searchList = collection
            } else {
                instance!!.searchList = ArrayList()
            }
        }
    }

    /**
     * Writes keywords, then rec_list before color_list, and skips null list entries; each list is
     * written only when it is not null.
     */
    override fun serialize(`object`: SearchResult?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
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
        val list_recList = `object`!!.recList
        if (list_recList != null) {
            val lslist_recList = list_recList
            generator.writeFieldName("rec_list")
            generator.writeStartArray()
            for (lslist_recListItem in lslist_recList) {
                if (lslist_recListItem != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(lslist_recListItem, generator, true)
                }
            }
            generator.writeEndArray()
        }
        val list_searchList = `object`!!.searchList
        if (list_searchList != null) {
            val lslist_searchList = list_searchList
            generator.writeFieldName("color_list")
            generator.writeStartArray()
            for (lslist_searchListItem in lslist_searchList) {
                if (lslist_searchListItem != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(lslist_searchListItem, generator, true)
                }
            }
            generator.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

    companion object {
        /**
         * Created once with the companion and shared by both lists in parse and serialize.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor<PaintingTaskBrief>(PaintingTaskBrief::class.java)
    }
}
