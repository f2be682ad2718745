/*
 * Reads and writes UserNum as JSON through LoganSquare's streaming parser and generator. parse
 * walks each field of one object and passes it to parseField, then skips any nested value so that
 * unknown fields such as arrays are consumed. serialize writes the num field and wraps it in
 * braces only when writeStartAndEnd is true.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `UserNum$$JsonObjectMapper` : JsonMapper<UserNum>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): UserNum? {
        val instance = UserNum()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Input that is not an object, such as a bare number or an array, yields null after being
        // skipped.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val str = parser.currentName
            parser.nextToken()
            parseField(instance, str, parser)
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: UserNum, fieldName: String?, parser: JsonParser) {
        if ("num" == fieldName) {
            instance.num = parser.valueAsInt
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        userNum: UserNum,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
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
