/*
 * Converts BlockedRes to and from JSON for LoganSquare, using a streaming Jackson parser and
 * generator. parse walks one object field by field and hands each value to parseField, which acts
 * only on "color_list". serialize writes that list back under the same key.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2
import java.io.IOException

class `BlockedRes$$JsonObjectMapper`: JsonMapper<BlockedRes>() {
	@Throws(IOException::class)
	override fun parse(jp: JsonParser): BlockedRes? {
		var instance = BlockedRes()
		if (jp.currentToken == null) {
			jp.nextToken()
		}
		if (jp.currentToken != JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		// Each pass reads a field name, moves onto its value and dispatches it. skipChildren then
		// jumps past any object or array value that parseField left unread, such as an unknown
		// "x":{"y":1}, so the next pass starts at a field name.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			jp.nextToken()
			parseField(instance as BlockedRes, fieldName, jp)
			jp.skipChildren()
		}
		return instance
	}

	@Throws(IOException::class)
	override fun parseField(instance: BlockedRes, fieldName: String?, jp: JsonParser) {
		when (fieldName) {
			"color_list" -> if (jp.currentToken == JsonToken.START_ARRAY) { var list = ArrayList<String>(); while (jp.nextToken() != JsonToken.END_ARRAY) {
					list.add(jp.getValueAsString(null))
				}
				instance.blockedList = list 
			} else {
				// A non-array value, such as null, resets the list to empty.
				instance.blockedList = emptyList()
			} 
		}
	}


	@Throws(IOException::class)
	override fun serialize(`object`: BlockedRes, jgen: JsonWriter2, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jgen.writeStartObject()
		}
		`object`.blockedList.apply { 
			jgen.writeFieldName("color_list") 
			jgen.writeStartArray() 
			for (value in this as List<String>) {
				if (value == null) {
					continue
				}
				jgen.writeString(value) 
			} 
			jgen.writeEndArray() 
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject()
		}
	}
}
