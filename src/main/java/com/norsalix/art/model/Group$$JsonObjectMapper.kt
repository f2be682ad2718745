package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

class `Group$$JsonObjectMapper` : JsonMapper<Group>() {
    /**
     * Returns null unless the current token is START_OBJECT.
     */
    override fun parse(jp: p10): Group? {
        val reportUser = Group()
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
            parseField(reportUser, fieldName, jp)
            jp.z()
        }
        return reportUser
    }

    override fun parseField(instance: Group, fieldName: String?, jp: p10) {
        when (fieldName) {
            "brief" -> instance.brief = jp.c(null)
            "color_list" -> {
                if ((jp as y10).b == s10.START_ARRAY) {
                    val list: ArrayList<PaintingTaskBrief> = ArrayList()
                    // Elements are appended in input order, and getNextTaskId depends on that
                    // order.
                    while (jp.y() != s10.END_ARRAY) {
                        list.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jp))
                    }
                    instance.coloringList = list
                } else {
                    instance.coloringList = null
                }
            }
            "name" -> instance.name = jp.c(null)
            "open_time" -> instance.openTime = jp.x()
        }
    }

    /**
     * color_list is left out when coloringList is null, so on a round trip null stays distinct
     * from an empty array. open_time is always written, as 0 when unset.
     */
    override fun serialize(
        instance: Group,
        jsonGenerator: m10,
        withStartEnd: Boolean
    ) {
        if (withStartEnd) {
            jsonGenerator.o()
        }
        if (instance.brief != null) {
            val `object` = instance.brief
            jsonGenerator.a("brief")
            jsonGenerator.c(`object`)
        }
        val coloringList = instance.coloringList
        if (coloringList != null) {
            jsonGenerator.a("color_list")
            jsonGenerator.n()
            for (element in coloringList) {
                if (element != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(
                        element,
                        jsonGenerator,
                        true
                    )
                }
            }
            jsonGenerator.b()
        }
        if (instance.name != null) {
            val `object` = instance.name
            jsonGenerator.a("name")
            jsonGenerator.c(`object`)
        }
        val `object` = instance.openTime
        jsonGenerator.a("open_time")
        jsonGenerator.b(`object`)
        if (withStartEnd) {
            jsonGenerator.d()
        }
    }

    /**
     * The PaintingTaskBrief mapper is looked up once here and reused for every element of
     * color_list.
     */
    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
