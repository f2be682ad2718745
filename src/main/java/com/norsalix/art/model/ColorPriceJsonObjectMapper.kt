/*
 * Streams ColorPrice to and from JSON for LoganSquare. parse checks for an opening object and
 * passes each field to parseField until the closing brace. serialize writes "id" and then
 * "unit_price".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2
import java.io.IOException

class `ColorPrice$$JsonObjectMapper`: JsonMapper<ColorPrice>() {
	@Throws(IOException::class)
	override fun parse(jp: JsonParser): ColorPrice? {
		var instance = ColorPrice()
		if (jp.currentToken == null) {
			jp.nextToken()
		}
		// Input that is not an object, such as a bare array, is skipped whole and yields null
		// rather than a default ColorPrice.
		if (jp.currentToken != JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			jp.nextToken()
			parseField(instance as ColorPrice, fieldName, jp)
			jp.skipChildren()
		}
		return instance
	}

	@Throws(IOException::class)
	override fun parseField(instance: ColorPrice, fieldName: String?, jp: JsonParser) {
		// A null or object id keeps its existing value through the default argument, an unreadable
		// unit_price becomes 0, and other keys are ignored.
		when (fieldName) {
			"id" -> instance.id = jp.getValueAsString(instance.id)  
			"unit_price" -> instance.unitPrice = jp.valueAsInt  
		}
	}


	@Throws(IOException::class)
	override fun serialize(`object`: ColorPrice, jgen: JsonWriter2, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jgen.writeStartObject()
		}
		`object`.id?.apply { 
			jgen.writeFieldName("id") 
			jgen.writeString(this) 
		}
		`object`.unitPrice.apply { 
			jgen.writeFieldName("unit_price") 
			jgen.writeNumber(this) 
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject()
		}
	}
}
