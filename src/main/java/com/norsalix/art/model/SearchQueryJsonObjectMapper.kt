package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

class `SearchQuery$$JsonObjectMapper` : JsonMapper<SearchQuery>() {
    override fun parse(parser: p10): SearchQuery? {
        val instance = SearchQuery()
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

    override fun parseField(instance: SearchQuery?, fieldName: String, parser: p10) {
        // Unknown keys are ignored. A myWork value that is not an array becomes an empty list,
        // never null.
        when {
            "keywords" == fieldName -> instance!!.keywords = parser.c(null)
            "myWork" == fieldName -> if ((parser as y10).b == s10.START_ARRAY) {
                val collection = ArrayList<String>()
                while (parser.y() != s10.END_ARRAY) {
                    collection.add(parser.c(null))
                }
                instance!!.myWork = collection
            } else {
                instance!!.myWork = emptyList()
            }
        }
    }

    override fun serialize(`object`: SearchQuery?, generator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.o()
        }
        // keywords and myWork have non-null types, so both keys are always written. Null items in
        // myWork are skipped.
        run {
            val value = `object`!!.keywords
            if (value != null) {
                generator.a("keywords")
                generator.c(value)
            }
        }
        val list_myWork = `object`!!.myWork
        if (list_myWork != null) {
            val lslist_myWork = list_myWork
            generator.a("myWork")
            generator.n()
            for (lslist_myWorkItem in lslist_myWork) {
                if (lslist_myWorkItem != null) {
                    generator.c(lslist_myWorkItem)
                }
            }
            generator.b()
        }
        if (writeStartAndEnd) {
            generator.d()
        }
    }
}
