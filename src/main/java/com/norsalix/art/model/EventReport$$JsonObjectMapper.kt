package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

class `EventReport$$JsonObjectMapper` : JsonMapper<EventReport>() {
    /**
     * Returns null, not an empty report, when the current token is not START_OBJECT; each key in
     * the object is passed to parseField.
     */
    override fun parse(jp: p10): EventReport? {
        val instance = EventReport()
        if ((jp as y10).b == null) {
            jp.y()
        }
        if ((jp as y10).b != s10.START_OBJECT) {
            jp.z()
            return null
        }
        while (jp.y() != s10.END_OBJECT) {
            val fieldName = jp.d()
            jp.y()
            parseField(instance, fieldName, jp)
            jp.z()
        }
        return instance
    }

    /**
     * Unknown keys are ignored, so the parsed report keeps its defaults for them.
     */
    override fun parseField(instance: EventReport, fieldName: String?, jp: p10) {
        when (fieldName) {
            "c" -> instance.country = jp.c(null)
            "l" -> {
                if ((jp as y10).b == s10.START_OBJECT) {
                    // A new map replaces events rather than merging into the entries already on
                    // the instance.
                    val events: MutableMap<String, ReportEventItem?> = HashMap()
                    while (jp.y() != s10.END_OBJECT) {
                        val key = jp.s()
                        jp.y()
                        // A null value stays in the map as a null entry under its key instead of
                        // being left out.
                        if ((jp as y10).b == s10.VALUE_NULL) {
                            events[key] = null
                            continue
                        }
                        events[key] = COM_PIXEL_ART_MODEL_REPORTEVENTITEM__JSONOBJECTMAPPER.parse(jp)
                    }
                    instance.events = events
                } else {
                    instance.events = mutableMapOf()
                }
            }
            "n" -> instance.packageName = jp.c(null)
            "p" -> instance.platform = jp.c(null)
            "u" -> instance.uid = jp.c(null)
            "v" -> instance.version = jp.w()
        }
    }

    /**
     * Keys are written in alphabetical order: c, l, n, p, u, v. version is always written, as 0
     * when unset.
     */
    override fun serialize(
        instance: EventReport,
        jsonGenerator: m10,
        withStartEnd: Boolean
    ) {
        // When false, only the fields are written, so a caller can place them inside an object it
        // has already opened.
        if (withStartEnd) {
            jsonGenerator.o()
        }
        if (instance.country != null) {
            val `object` = instance.country
            jsonGenerator.a("c")
            jsonGenerator.c(`object`)
        }
        if (instance.events != null) {
            val `object` = instance.events
            jsonGenerator.a("l")
            jsonGenerator.o()
            for (entry in `object`.entries) {
                jsonGenerator.a(entry.key.toString())
                val objectEntry = entry.value
                if (objectEntry != null) {
                    COM_PIXEL_ART_MODEL_REPORTEVENTITEM__JSONOBJECTMAPPER.serialize(
                        objectEntry,
                        jsonGenerator,
                        true
                    )
                }
            }
            jsonGenerator.d()
        }
        if (instance.packageName != null) {
            val `object` = instance.packageName
            jsonGenerator.a("n")
            jsonGenerator.c(`object`)
        }
        if (instance.platform != null) {
            val `object` = instance.platform
            jsonGenerator.a("p")
            jsonGenerator.c(`object`)
        }
        if (instance.uid != null) {
            val `object` = instance.uid
            jsonGenerator.a("u")
            jsonGenerator.c(`object`)
        }
        val `object` = instance.version
        jsonGenerator.a("v")
        jsonGenerator.a(`object`)
        if (withStartEnd) {
            jsonGenerator.d()
        }
    }

    /**
     * The ReportEventItem mapper is looked up once here and shared by every call for the nested
     * event entries.
     */
    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_REPORTEVENTITEM__JSONOBJECTMAPPER: JsonMapper<ReportEventItem> =
            LoganSquare.mapperFor(
                ReportEventItem::class.java)
    }
}
