package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

/**
 * Keys are keywords, rec_list and color_list, and color_list maps to searchList.
 */
class `SearchResult$$JsonObjectMapper` : JsonMapper<SearchResult>() {
    override fun parse(parser: p10): SearchResult? {
        val instance = SearchResult()
        if ((parser as y10).b == null) {
            parser.y()
        }
        // Input that does not start at START_OBJECT yields null.
        if ((parser as y10).b != s10.START_OBJECT) {
            parser.z()
            return null
        }
        while (parser.y() != s10.END_OBJECT) {
            val fieldName = parser.d()
            parser.y()
            this.parseField(instance, fieldName, parser)
            parser.z()
        }
        return instance
    }

    override fun parseField(instance: SearchResult?, fieldName: String, parser: p10) {
        // Unknown keys are ignored. A list value that is not an array becomes an empty list, never
        // null.
        when {
            "keywords" == fieldName -> instance!!.keywords = parser.c(null)
            "rec_list" == fieldName -> if ((parser as y10).b == s10.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                // Each element goes to the shared PaintingTaskBrief mapper until END_ARRAY.
                while (parser.y() != s10.END_ARRAY) {
                    collection.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(parser))
                }
                instance!!.recList = collection
            } else {
                instance!!.recList = ArrayList()
            }
            "color_list" == fieldName -> if ((parser as y10).b == s10.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                while (parser.y() != s10.END_ARRAY) {
                    collection.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(parser))
                }
                instance!!.searchList = collection
            } else {
                instance!!.searchList = ArrayList()
            }
        }
    }

    override fun serialize(`object`: SearchResult?, generator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.o()
        }
        // Output order is keywords, rec_list, then color_list. The non-null types mean all three
        // keys are always written.
        run {
            val value = `object`!!.keywords
            if (value != null) {
                generator.a("keywords")
                generator.c(value)
            }
        }
        val list_recList = `object`!!.recList
        if (list_recList != null) {
            val lslist_recList = list_recList
            generator.a("rec_list")
            generator.n()
            // Null items are skipped rather than written.
            for (lslist_recListItem in lslist_recList) {
                if (lslist_recListItem != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(lslist_recListItem, generator, true)
                }
            }
            generator.b()
        }
        val list_searchList = `object`!!.searchList
        if (list_searchList != null) {
            val lslist_searchList = list_searchList
            generator.a("color_list")
            generator.n()
            for (lslist_searchListItem in lslist_searchList) {
                if (lslist_searchListItem != null) {
                    COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(lslist_searchListItem, generator, true)
                }
            }
            generator.b()
        }
        if (writeStartAndEnd) {
            generator.d()
        }
    }

    /**
     * The PaintingTaskBrief mapper is looked up once through LoganSquare and shared by both lists
     * and every call.
     */
    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor<PaintingTaskBrief>(PaintingTaskBrief::class.java)
    }
}
