package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name.
class `EventItemList$$JsonObjectMapper` : JsonMapper<EventItemList>() {
    override fun parse(jsonParser: p10): EventItemList? {
        val instance = EventItemList()
        if ((jsonParser as y10).b == null) {
            jsonParser.y()
        }
        if ((jsonParser as y10).b != s10.START_OBJECT) {
            jsonParser.z()
            return null
        }
        while (jsonParser.y() !== s10.END_OBJECT) {
            val fieldName = jsonParser.d()
            jsonParser.y()
            parseField(instance, fieldName, jsonParser)
            jsonParser.z()
        }
        return instance
    }

    /**
     * Only "fb_event_list" is read, and every other key is ignored.
     */
    override fun parseField(instance: EventItemList, fieldName: String, jsonParser: p10) {
        if ("fb_event_list" == fieldName) {
            // If b holds anything other than s10.START_ARRAY, the list is set to empty.
            if ((jsonParser as y10).b == s10.START_ARRAY) {
                val arrayList = ArrayList<EventItem>()
                // Each element goes to the shared EventItem mapper until y() returns
                // s10.END_ARRAY.
                while (jsonParser.y() !== s10.END_ARRAY) {
                    arrayList.add(COM_PIXEL_ART_MODEL_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser))
                }
                instance.eventItemList = arrayList
            } else {
                instance.eventItemList = emptyList()
            }
        }
    }

    override fun serialize(eventItemList: EventItemList, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        // Null entries are skipped, so the written array can hold fewer items than the list.
        val list: List<EventItem?>? = eventItemList.eventItemList
        if (list != null) {
            jsonGenerator.a("fb_event_list")
            jsonGenerator.n()
            for (eventItem in list) {
                if (eventItem != null) {
                    // Passing true makes each element carry its own o() and d() calls.
                    COM_PIXEL_ART_MODEL_EVENTITEM__JSONOBJECTMAPPER.serialize(eventItem, jsonGenerator, true)
                }
            }
            jsonGenerator.b()
        }
        if (writeStartAndEnd) {
            jsonGenerator.d()
        }
    }

    /**
     * The mapper is looked up once when this class loads and is reused for every element.
     */
    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_EVENTITEM__JSONOBJECTMAPPER: JsonMapper<EventItem> =
            LoganSquare.mapperFor(EventItem::class.java)
    }
}
