/*
 * Converts SaveGameAchievementData to and from a JSON object whose only key is achievements, an
 * array of AchievementInfo objects. Each element is parsed and written by a shared AchievementInfo
 * mapper that is looked up once, so this class handles only the surrounding object and array
 * tokens.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.norsalix.art.database.entity.AchievementInfo
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `SaveGameAchievementData$$JsonObjectMapper` : JsonMapper<SaveGameAchievementData>() {
    /**
     * Returns null for a value that is not an object; keys other than achievements are passed
     * over, and their nested values are skipped after parseField.
     */
    override fun parse(parser: JsonParser): SaveGameAchievementData? {
        val instance = SaveGameAchievementData()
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

    override fun parseField(instance: SaveGameAchievementData?, fieldName: String, parser: JsonParser) {
        if ("achievements" == fieldName) {
            if (parser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<AchievementInfo>()
                // For an object element, the element mapper starts on its opening brace and
                // returns on its closing brace, so this nextToken moves to the next element or to
                // the array end.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(COM_PIXEL_ART_DATABASE_ENTITY_ACHIEVEMENTINFO__JSONOBJECTMAPPER.parse(parser))
                }
                instance!!.achievements = collection
            } else {
                // Any value that is not an array, including JSON null, sets the list to null.
                instance!!.achievements = null
            }
        }
    }

    override fun serialize(`object`: SaveGameAchievementData?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        val list_achievements = `object`!!.achievements
        // A null list leaves the key out entirely.
        if (list_achievements != null) {
            val lslist_achievements = list_achievements
            generator.writeFieldName("achievements")
            generator.writeStartArray()
            for (lslist_achievementsItem in lslist_achievements) {
                // Null elements are skipped instead of being written.
                if (lslist_achievementsItem != null) {
                    COM_PIXEL_ART_DATABASE_ENTITY_ACHIEVEMENTINFO__JSONOBJECTMAPPER.serialize(lslist_achievementsItem, generator, true)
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
         * Looked up once when the companion initializes and reused for every element.
         */
        @JvmField
        val COM_PIXEL_ART_DATABASE_ENTITY_ACHIEVEMENTINFO__JSONOBJECTMAPPER: JsonMapper<AchievementInfo> =
            LoganSquare.mapperFor<AchievementInfo>(AchievementInfo::class.java)
    }
}
