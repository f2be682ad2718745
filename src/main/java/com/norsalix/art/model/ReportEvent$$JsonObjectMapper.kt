package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10
import java.io.IOException

class `ReportEvent$$JsonObjectMapper` : JsonMapper<ReportEvent>() {
    @Throws(IOException::class)
    override fun parse(p: p10): ReportEvent? {
        val instance = ReportEvent()
        // y10.b holds the parser's current token
        if ((p as y10).b == null) {
            p.y()
        }
        // Any input that is not an object yields null rather than a partly filled instance.
        if ((p as y10).b !== s10.START_OBJECT) {
            p.z()
            return null
        }
        // Each pass reads one field name and hands the value to parseField. Keys other than n and
        // d are ignored.
        while (p.y() !== s10.END_OBJECT) {
            val fieldName = p.d()
            p.y()
            parseField(instance, fieldName, p)
            p.z()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ReportEvent, fieldName: String, p: p10) {
        if ("d" == fieldName) {
            instance.data = p.c(null)
        } else if ("n" == fieldName) {
            instance.name = p.c(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ReportEvent, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        // The d field is written before n.
        val category_data = `object`.data
        if (category_data != null) {
            jsonGenerator.a("d")
            jsonGenerator.c(category_data)
        }
        val category_name = `object`.name
        if (category_name != null) {
            jsonGenerator.a("n")
            jsonGenerator.c(category_name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.d()
        }
    }
}
