package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10
import java.io.IOException

class `ModuleEvent$$JsonObjectMapper` : JsonMapper<ModuleEvent>() {
    @Throws(IOException::class)
    override fun parse(p: p10): ModuleEvent? {
        // Fields absent from the JSON keep their constructor defaults, so groupList starts as
        // emptyList.
        val instance = ModuleEvent()
        // y10.b holds the parser's current token
        if ((p as y10).b == null) {
            p.y()
        }
        // Any input that is not an object yields null rather than a partly filled instance.
        if ((p as y10).b !== s10.START_OBJECT) {
            p.z()
            return null
        }
        // Each pass reads one field name and hands the value to parseField. Keys it does not know
        // are ignored.
        while (p.y() !== s10.END_OBJECT) {
            val fieldName = p.d()
            p.y()
            parseField(instance, fieldName, p)
            p.z()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ModuleEvent, fieldName: String, p: p10) {
        if ("group_list" == fieldName) {
            // A value that is not an array, such as JSON null, resets groupList to empty instead
            // of keeping a previous list.
            if ((p as y10).b == s10.START_ARRAY) {
                val collection1 = ArrayList<Group>()
                while (p.y() != s10.END_ARRAY) {
                    collection1.add(COM_PIXEL_ART_MODEL_GROUP__JSONOBJECTMAPPER.parse(p))
                }
                instance.groupList = collection1
            } else {
                instance.groupList = emptyList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ModuleEvent, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        // Passing false lets a caller embed these fields in an object it opens itself. Nested
        // groups are always written as complete objects.
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        val lganSquare_groupList = `object`.groupList
        if (lganSquare_groupList != null) {
            jsonGenerator.a("group_list")
            jsonGenerator.n()
            for (lganSquare_groupListElement in lganSquare_groupList) {
                // Null elements are dropped, so the written array can be shorter than the list.
                if (lganSquare_groupListElement != null) {
                    COM_PIXEL_ART_MODEL_GROUP__JSONOBJECTMAPPER.serialize(lganSquare_groupListElement, jsonGenerator, true)
                }
            }
            jsonGenerator.b()
        }
        if (writeStartAndEnd) {
            jsonGenerator.d()
        }
    }

    companion object {
        /**
         * The Group mapper is looked up once and shared by every parse and serialize call.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_GROUP__JSONOBJECTMAPPER: JsonMapper<Group> = LoganSquare.mapperFor(Group::class.java)
    }
}
