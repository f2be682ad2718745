package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

/**
 * Keys match ReportEventItem: c, f, s, sh and v, each holding an Int.
 */
class `ReportEventItem$$JsonObjectMapper` : JsonMapper<ReportEventItem>() {
    override fun parse(parser: p10): ReportEventItem? {
        val instance = ReportEventItem()
        if ((parser as y10).b == null) {
            parser.y()
        }
        // Input that does not start at START_OBJECT yields null instead of a partly filled item.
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

    override fun parseField(instance: ReportEventItem?, fieldName: String, parser: p10) {
        // Unknown keys match no branch, so their fields keep the constructor defaults.
        when {
            "c" == fieldName -> instance!!.click = parser.w()
            "f" == fieldName -> instance!!.finish = parser.w()
            "sh" == fieldName -> instance!!.share = parser.w()
            "s" == fieldName -> instance!!.show = parser.w()
            "v" == fieldName -> instance!!.view = parser.w()
        }
    }

    /**
     * All five counters are always written, zeros included, in the order c, f, sh, s, v. A null
     * object throws at the first !!.
     */
    override fun serialize(`object`: ReportEventItem?, generator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.o()
        }
        run {
            val value = `object`!!.click
            generator.a("c")
            generator.a(value)
        }
        run {
            val value = `object`!!.finish
            generator.a("f")
            generator.a(value)
        }
        run {
            val value = `object`!!.share
            generator.a("sh")
            generator.a(value)
        }
        run {
            val value = `object`!!.show
            generator.a("s")
            generator.a(value)
        }
        run {
            val value = `object`!!.view
            generator.a("v")
            generator.a(value)
        }
        if (writeStartAndEnd) {
            generator.d()
        }
    }
}
