package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name.
class `Designer$$JsonObjectMapper` : JsonMapper<Designer>() {
    /**
     * Returns null unless b equals s10.START_OBJECT. Keys that are never read keep the constructor
     * defaults.
     */
    override fun parse(jsonParser: p10): Designer? {
        val instance = Designer()
        if ((jsonParser as y10).b == null) {
            jsonParser.y()
        }
        // Input that is not an object yields null instead of a partly filled Designer.
        if (jsonParser.b != s10.START_OBJECT) {
            jsonParser.z()
            return null
        }
        // Reads one key per pass and stops when y() returns s10.END_OBJECT.
        while (jsonParser.y() !== s10.END_OBJECT) {
            val fieldName = jsonParser.d()
            jsonParser.y()
            parseField(instance, fieldName, jsonParser)
            jsonParser.z()
        }
        return instance
    }

    /**
     * Key names not matched below are ignored without error.
     */
    override fun parseField(instance: Designer, fieldName: String, jsonParser: p10) {
        if ("avatar" == fieldName) {
            instance.avatar = jsonParser.c(null)
        } else if ("info" == fieldName) {
            instance.info = jsonParser.c(null)
        } else if ("name" == fieldName) {
            instance.name = jsonParser.c(null)
        }
    }

    /**
     * Fields are written in the order avatar, info, name. With writeStartAndEnd false, o() and d()
     * are skipped and the caller frames the object.
     */
    override fun serialize(designer: Designer, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        val avatar: String? = designer.avatar
        if (avatar != null) {
            jsonGenerator.a("avatar")
            jsonGenerator.c(avatar)
        }
        val info: String? = designer.info
        if (info != null) {
            jsonGenerator.a("info")
            jsonGenerator.c(info)
        }
        val name: String? = designer.name
        if (name != null) {
            jsonGenerator.a("name")
            jsonGenerator.c(name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.d()
        }
    }
}
