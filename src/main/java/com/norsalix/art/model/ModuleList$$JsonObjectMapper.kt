/*
 * Reads and writes ModuleList as JSON, mapping only its "module_list" key to modulesList. parse
 * requires the current token to be an object start and otherwise skips the value and returns null.
 * It then loops over the keys, calls parseField on each value and skips any unread remainder. Each
 * array element is parsed and serialized by the Module mapper cached in the companion object, so
 * the element format is set there. serialize emits the list as an array under "module_list", and
 * writeStartAndEnd controls the surrounding braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ModuleList$$JsonObjectMapper` : JsonMapper<ModuleList>() {
    @Throws(IOException::class)
    override fun parse(p: JsonParser): ModuleList? {
        val instance = ModuleList()
        if (p.currentToken == null) {
            p.nextToken()
        }
        if (p.currentToken !== JsonToken.START_OBJECT) {
            p.skipChildren()
            return null
        }
        while (p.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = p.currentName
            // Moves from the key to its value, which is the position parseField expects.
            p.nextToken()
            parseField(instance, fieldName, p)
            p.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ModuleList, fieldName: String, p: JsonParser) {
        if ("module_list" == fieldName) {
            if (p.currentToken == JsonToken.START_ARRAY) {
                val collection1 = ArrayList<Module>()
                // Each element begins on its own START_OBJECT, so the Module mapper's parse starts
                // without advancing first.
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_PIXEL_ART_MODEL_MODULE__JSONOBJECTMAPPER.parse(p))
                }
                instance.modulesList = collection1
            } else {
                instance.modulesList = emptyList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ModuleList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lganSquare_modulesList = `object`.modulesList
        if (lganSquare_modulesList != null) {
            jsonGenerator.writeFieldName("module_list")
            jsonGenerator.writeStartArray()
            for (lganSquare_modulesListElement in lganSquare_modulesList) {
                if (lganSquare_modulesListElement != null) {
                    COM_PIXEL_ART_MODEL_MODULE__JSONOBJECTMAPPER.serialize(lganSquare_modulesListElement, jsonGenerator, true)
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
        val COM_PIXEL_ART_MODEL_MODULE__JSONOBJECTMAPPER: JsonMapper<Module> = LoganSquare.mapperFor(Module::class.java)
    }
}
