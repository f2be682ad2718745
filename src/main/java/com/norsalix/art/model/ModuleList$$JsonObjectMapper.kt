package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10
import java.io.IOException

class `ModuleList$$JsonObjectMapper` : JsonMapper<ModuleList>() {
    @Throws(IOException::class)
    override fun parse(p: p10): ModuleList? {
        // Fields absent from the JSON keep their constructor defaults, so modulesList starts as
        // emptyList.
        val instance = ModuleList()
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
    override fun parseField(instance: ModuleList, fieldName: String, p: p10) {
        if ("module_list" == fieldName) {
            // A value that is not an array, such as JSON null, resets modulesList to empty instead
            // of keeping a previous list.
            if ((p as y10).b == s10.START_ARRAY) {
                val collection1 = ArrayList<Module>()
                while (p.y() != s10.END_ARRAY) {
                    collection1.add(COM_PIXEL_ART_MODEL_MODULE__JSONOBJECTMAPPER.parse(p))
                }
                instance.modulesList = collection1
            } else {
                instance.modulesList = emptyList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ModuleList, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        // Passing false lets a caller embed these fields in an object it opens itself.
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        val lganSquare_modulesList = `object`.modulesList
        if (lganSquare_modulesList != null) {
            jsonGenerator.a("module_list")
            jsonGenerator.n()
            for (lganSquare_modulesListElement in lganSquare_modulesList) {
                // Null elements are dropped, so the written array can be shorter than the list.
                if (lganSquare_modulesListElement != null) {
                    COM_PIXEL_ART_MODEL_MODULE__JSONOBJECTMAPPER.serialize(lganSquare_modulesListElement, jsonGenerator, true)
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
         * The Module mapper is looked up once and shared by every call.
         */
        @JvmField
        val COM_PIXEL_ART_MODEL_MODULE__JSONOBJECTMAPPER: JsonMapper<Module> = LoganSquare.mapperFor(Module::class.java)
    }
}
