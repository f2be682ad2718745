package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10
import java.io.IOException

class `UserNum$$JsonObjectMapper` : JsonMapper<UserNum>() {
    @Throws(IOException::class)
    override fun parse(parser: p10): UserNum? {
        val instance = UserNum()
        // b holds the parser's current token
        if ((parser as y10).b == null) {
            parser.y()
        }
        if ((parser as y10).b != s10.START_OBJECT) {
            parser.z()
            return null
        }
        // Reads one field per pass until END_OBJECT.
        while (parser.y() != s10.END_OBJECT) {
            val str = parser.d()
            parser.y()
            parseField(instance, str, parser)
            parser.z()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: UserNum, fieldName: String?, parser: p10) {
        if ("num" == fieldName) {
            instance.num = parser.w()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        userNum: UserNum,
        generator: m10,
        writeStartAndEnd: Boolean
    ) {
        // When writeStartAndEnd is false, only the "num" name and value are written.
        if (writeStartAndEnd) {
            generator.o()
        }
        val i = userNum.num
        generator.a("num")
        generator.a(i)
        if (writeStartAndEnd) {
            generator.d()
        }
    }
}
