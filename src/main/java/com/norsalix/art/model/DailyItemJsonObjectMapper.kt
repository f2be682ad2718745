/*
 * Streams DailyItem to and from JSON for LoganSquare. parse checks for the opening object and
 * loops over its fields. parseField fills the matching property and passes each "items" element to
 * the shared PaintingTaskBrief mapper. serialize writes every property, nesting each task as its
 * own object. Two JSON names differ from their properties: key travels as "id" and taskList as
 * "items".
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator as JsonWriter2
import java.io.IOException

class `DailyItem$$JsonObjectMapper`: JsonMapper<DailyItem>() {
	/**
	 * Looked up once from LoganSquare and reused for every task element, in both parsing and
	 * writing.
	 */
	companion object {
		@JvmField
		val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
	}
	@Throws(IOException::class)
	override fun parse(jp: JsonParser): DailyItem? {
		var instance = DailyItem()
		if (jp.currentToken == null) {
			jp.nextToken()
		}
		if (jp.currentToken != JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		// After parseField, skipChildren consumes any unread object or array value, so unknown
		// keys with nested content do not derail the loop. A fully read "items" array leaves the
		// parser on END_ARRAY, where skipChildren does nothing.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			jp.nextToken()
			parseField(instance as DailyItem, fieldName, jp)
			jp.skipChildren()
		}
		return instance
	}

	@Throws(IOException::class)
	override fun parseField(instance: DailyItem, fieldName: String?, jp: JsonParser) {
		when (fieldName) {
			"brief" -> instance.brief = jp.getValueAsString(instance.brief)  
			"date_info" -> instance.dateInfo = jp.getValueAsString(instance.dateInfo)  
			"description" -> instance.description = jp.getValueAsString(instance.description)  
			"itemTotal" -> instance.itemTotal = jp.valueAsInt  
			"id" -> instance.key = jp.getValueAsString(instance.key)  
			"layout" -> instance.layout = jp.valueAsInt  
			"tag" -> instance.tag = jp.valueAsInt  
			"items" -> if (jp.currentToken == JsonToken.START_ARRAY) { var list = ArrayList<PaintingTaskBrief>(); while (jp.nextToken() != JsonToken.END_ARRAY) {
					// Each element starts on its START_OBJECT, so the nested parse reads the whole
					// task and stops on its END_OBJECT before the next nextToken.
					list.add(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jp))
				}
				instance.taskList = list 
			} else {
				// Any non-array "items" value, such as null, replaces the tasks with an empty
				// list.
				instance.taskList = emptyList()
			} 
			"title" -> instance.title = jp.getValueAsString(instance.title)  
		}
	}


	@Throws(IOException::class)
	override fun serialize(`object`: DailyItem, jgen: JsonWriter2, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jgen.writeStartObject()
		}
		`object`.brief?.apply { 
			jgen.writeFieldName("brief") 
			jgen.writeString(this) 
		}
		`object`.dateInfo?.apply { 
			jgen.writeFieldName("date_info") 
			jgen.writeString(this) 
		}
		`object`.description?.apply { 
			jgen.writeFieldName("description") 
			jgen.writeString(this) 
		}
		`object`.itemTotal.apply { 
			jgen.writeFieldName("itemTotal") 
			jgen.writeNumber(this) 
		}
		`object`.key?.apply { 
			jgen.writeFieldName("id") 
			jgen.writeString(this) 
		}
		`object`.layout.apply { 
			jgen.writeFieldName("layout") 
			jgen.writeNumber(this) 
		}
		`object`.tag.apply { 
			jgen.writeFieldName("tag") 
			jgen.writeNumber(this) 
		}
		`object`.taskList?.apply { 
			jgen.writeFieldName("items") 
			jgen.writeStartArray() 
			for (brief in this as List<PaintingTaskBrief>) {
				if (brief == null) {
					continue
				}
				COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(brief, jgen, true) 
			} 
			jgen.writeEndArray() 
		}
		`object`.title?.apply { 
			jgen.writeFieldName("title") 
			jgen.writeString(this) 
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject()
		}
	}
}
