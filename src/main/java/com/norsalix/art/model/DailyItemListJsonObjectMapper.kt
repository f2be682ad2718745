/*
 * Streams DailyItemList to and from JSON for LoganSquare. It passes every "daily_list" element to
 * the DailyItem mapper, which in turn passes tasks to the PaintingTaskBrief mapper. parse and
 * serialize mirror each other on this one key.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2
import java.io.IOException

class `DailyItemList$$JsonObjectMapper`: JsonMapper<DailyItemList>() {
	companion object {
		@JvmField
		val COM_PIXEL_ART_MODEL_DAILYITEM__JSONOBJECTMAPPER: JsonMapper<DailyItem> = LoganSquare.mapperFor(DailyItem::class.java)
	}
	@Throws(IOException::class)
	override fun parse(jp: JsonParser): DailyItemList? {
		var instance = DailyItemList()
		if (jp.currentToken == null) {
			jp.nextToken()
		}
		if (jp.currentToken != JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		// Keys other than "daily_list" are ignored, and skipChildren steps over their nested
		// content so the loop stays on field boundaries.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			jp.nextToken()
			parseField(instance as DailyItemList, fieldName, jp)
			jp.skipChildren()
		}
		return instance
	}

	@Throws(IOException::class)
	override fun parseField(instance: DailyItemList, fieldName: String?, jp: JsonParser) {
		when (fieldName) {
			"daily_list" -> if (jp.currentToken == JsonToken.START_ARRAY) { var list = ArrayList<DailyItem>(); while (jp.nextToken() != JsonToken.END_ARRAY) {
					list.add(COM_PIXEL_ART_MODEL_DAILYITEM__JSONOBJECTMAPPER.parse(jp))
				}
				instance.dailyItemList = list 
			} else {
				// A missing "daily_list" keeps the default empty list, and a value that is not an
				// array also leaves the list empty.
				instance.dailyItemList = emptyList()
			} 
		}
	}


	@Throws(IOException::class)
	override fun serialize(`object`: DailyItemList, jgen: JsonWriter2, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jgen.writeStartObject()
		}
		`object`.dailyItemList.apply { 
			jgen.writeFieldName("daily_list") 
			jgen.writeStartArray() 
			for (item in this as List<DailyItem>) {
				if (item == null) {
					continue
				}
				// Passing true makes each item write its own braces, so the array holds one object
				// per DailyItem.
				COM_PIXEL_ART_MODEL_DAILYITEM__JSONOBJECTMAPPER.serialize(item, jgen, true) 
			} 
			jgen.writeEndArray() 
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject()
		}
	}
}
