package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

class `EventReportResult$$JsonObjectMapper` : JsonMapper<EventReportResult>() {
    /**
     * Returns null unless the current token is START_OBJECT; keys other than errorCode and
     * errorMsg are ignored.
     */
    override fun parse(jp: p10): EventReportResult? {
        val instance = EventReportResult()
        if ((jp as y10).b == null) {
            jp.y()
        }
        if ((jp as y10).b !== s10.START_OBJECT) {
            jp.z()
            return null
        }
        while (jp.y() !== s10.END_OBJECT) {
            val fieldName = jp.d()
            jp.y()
            parseField(instance, fieldName, jp)
            jp.z()
        }
        return instance
    }

    override fun parseField(instance: EventReportResult, fieldName: String?, jp: p10) {
        when (fieldName) {
            "errorCode" -> instance.errorCode = jp.w()
            "errorMsg" -> instance.errorMsg = jp.c(null)
        }
    }

    /**
     * errorCode is always written, even when it is 0. errorMsg is written only when it is
     * non-null.
     */
    override fun serialize(
        instance: EventReportResult,
        jsonGenerator: m10,
        withStartEnd: Boolean
    ) {
        if (withStartEnd) {
            jsonGenerator.o()
        }
        val `object` = instance.errorCode
        jsonGenerator.a("errorCode")
        jsonGenerator.a(`object`)
        if (instance.errorMsg != null) {
            val `object` = instance.errorMsg
            jsonGenerator.a("errorMsg")
            jsonGenerator.c(`object`)
        }
        if (withStartEnd) {
            jsonGenerator.d()
        }
    }
}
