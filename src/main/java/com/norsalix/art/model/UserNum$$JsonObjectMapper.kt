package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator as m10
import com.fasterxml.jackson.core.JsonParser as p10
import com.fasterxml.jackson.core.JsonToken as s10
import java.io.IOException

class `UserNum$$JsonObjectMapper` : JsonMapper<UserNum>() {
    @Throws(IOException::class)
    override fun parse(parser: p10): UserNum? {
        val instance = UserNum()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != s10.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Reads one field per pass until END_OBJECT.
        while (parser.nextToken() != s10.END_OBJECT) {
            val str = parser.currentName
            parser.nextToken()
            parseField(instance, str, parser)
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: UserNum, fieldName: String?, parser: p10) {
        if ("num" == fieldName) {
            instance.num = parser.valueAsInt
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
            generator.writeStartObject()
        }
        val i = userNum.num
        generator.writeFieldName("num")
        generator.writeNumber(i)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
