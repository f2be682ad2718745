package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.JsonParser
import com.umeng.pro.JsonToken
import com.umeng.pro.JsonWriter2
import com.umeng.pro.TokenAwareParser
import java.io.IOException

class `ColorPrice$$JsonObjectMapper`: JsonMapper<ColorPrice>() {
	@Throws(IOException::class)
	override fun parse(jp: JsonParser): ColorPrice? {
		// Fields missing from the JSON keep their defaults, "" and 0.
		var instance = ColorPrice()
		if ((jp as TokenAwareParser).currentToken == null) {
			jp.nextToken()
		}
		if ((jp as TokenAwareParser).currentToken != JsonToken.START_OBJECT) {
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
		// Only "id" and "unit_price" are read; parse skips the values of other keys after this
		// returns.
		when (fieldName) {
			"id" -> instance.id = jp.valueAsString(null)  
			"unit_price" -> instance.unitPrice = jp.valueAsInt()  
		}
	}


	@Throws(IOException::class)
	override fun serialize(`object`: ColorPrice, jgen: JsonWriter2, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jgen.writeStartObject()
		}
		`object`.id?.apply { 
			jgen.writeFieldName("id") 
			jgen.filterString(this) 
		}
		// The raw unitPrice is written, not diamondPrice, so AppBuildConfig.iabDiamond never
		// changes the output. Zero is written too.
		`object`.unitPrice.apply { 
			jgen.writeFieldName("unit_price") 
			jgen.filterNumber(this) 
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject()
		}
	}
}
