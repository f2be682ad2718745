/*
 * Converts PaintingTaskBrief to and from JSON with Jackson's streaming parser and generator under
 * LoganSquare. parse starts from a default-constructed brief, reads each key in turn, hands it to
 * parseField and then skips whatever value that call left unread. As a result, unknown keys are
 * ignored and absent keys keep their constructor defaults. serialize writes nullable properties
 * only when set and numeric ones always, handing nested ColorPrice and Designer values to their
 * own mappers. The client-only state declared in the class body is neither read nor written.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.base.ParserMinimalBase
import java.io.IOException

class `PaintingTaskBrief$$JsonObjectMapper` : JsonMapper<PaintingTaskBrief>() {
  /**
   * The nested mappers are looked up once when the class loads and are reused by both parse and
   * serialize.
   */
  companion object {
    @JvmField
    val COM_PIXEL_ART_MODEL_COLORPRICE__JSONOBJECTMAPPER: JsonMapper<ColorPrice> =
        LoganSquare.mapperFor(ColorPrice::class.java)

    @JvmField
    val COM_PIXEL_ART_MODEL_DESIGNER__JSONOBJECTMAPPER: JsonMapper<Designer> =
        LoganSquare.mapperFor(Designer::class.java)
  }

  @Throws(IOException::class)
  override fun parse(jsonParser: JsonParser): PaintingTaskBrief? {
    val instance = PaintingTaskBrief()
    // A fresh parser has no current token yet, so it is advanced onto the first one before the
    // object check.
    if ((jsonParser as ParserMinimalBase).currentToken == null) {
      jsonParser.nextToken()
    }
    // Anything other than an object, such as a JSON null or an array, yields null; skipChildren
    // moves past an array's contents so the caller's stream stays aligned.
    if (jsonParser.currentToken != JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    // Each pass sits on a field name, steps onto its value and lets parseField read it.
    while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
      val fieldName = jsonParser.currentName
      jsonParser.nextToken()
      parseField(instance, fieldName, jsonParser)
      // This does nothing after a scalar, or after a nested value already consumed up to its
      // closing token. For an unknown key holding an object or array, it jumps to the matching end
      // so the next nextToken lands on the following field name.
      jsonParser.skipChildren()
    }
    return instance
  }

  @Throws(IOException::class)
  override fun parseField(
      `object`: PaintingTaskBrief,
      fieldName: String,
      parser: JsonParser) {
    if (("banner_img2" == fieldName)) {
      `object`.bannerImg = parser.getValueAsString(null)
    } else if (("brief" == fieldName)) {
      `object`.brief = parser.getValueAsString(null)
    } else if (("color_price_list" == fieldName)) {
      // Only an array is read, with each nextToken moving onto an element's first token for the
      // ColorPrice mapper; any other value, JSON null included, clears the list.
      if ((parser as ParserMinimalBase).currentToken ===
          JsonToken.START_ARRAY) {
        var listHolder = arrayListOf<ColorPrice>()
        while (parser.nextToken() !== JsonToken.END_ARRAY) {
          listHolder.add(COM_PIXEL_ART_MODEL_COLORPRICE__JSONOBJECTMAPPER.parse(parser))
        }
        `object`.colorPriceList = listHolder
      } else {
        `object`.colorPriceList = null
      }
    } else if (("date" == fieldName)) {
      // date, id, preview and title are non-null Strings, so a JSON null keeps their current
      // value, which is the empty string from the constructor.
      `object`.date = parser.getValueAsString(null) ?: `object`.date
    } else if (("description" == fieldName)) {
      `object`.description = parser.getValueAsString(null)
    } else if (("designer" == fieldName)) {
      `object`.designer = COM_PIXEL_ART_MODEL_DESIGNER__JSONOBJECTMAPPER.parse(parser)
    } else if (("download_num" == fieldName)) {
      // valueAsInt returns 0 for a JSON null or a non-numeric string and parses numeric text. So
      // "download_num": null stores 0 rather than DOWNLOAD_NUMBER, and the same holds for the
      // other Int fields.
      `object`.downloadNum = parser.valueAsInt
    } else if (("finish" == fieldName)) {
      `object`.finish = parser.getValueAsString(null)
    } else if (("swap_url" == fieldName)) {
      `object`.gpUrl = parser.getValueAsString(null)
    } else if (("id" == fieldName)) {
      `object`.id = parser.getValueAsString(null) ?: `object`.id
    } else if (("last_update_time" == fieldName)) {
      // The value is checked against VALUE_NULL because valueAsLong would turn a null into 0,
      // while this branch keeps the property null.
      `object`.moduleEventLastUpdateTime = if ((parser as ParserMinimalBase).currentToken !==
          JsonToken.VALUE_NULL) {
        parser.valueAsLong
      } else {
        null
      }
    } else if (("music" == fieldName)) {
      `object`.music = parser.getValueAsString(null)
    } else if (("preview" == fieldName)) {
      `object`.preview = parser.getValueAsString(null) ?: `object`.preview
    } else if (("preview_gif" == fieldName)) {
      `object`.previewAnimation = parser.getValueAsString(null)
    } else if (("preview_clean" == fieldName)) {
      `object`.previewClean = parser.getValueAsString(null)
    } else if (("preview_finish" == fieldName)) {
      `object`.previewFinish = parser.getValueAsString(null)
    } else if (("resource_total" == fieldName)) {
      `object`.resourceTotal = parser.valueAsInt
    } else if (("show_gray" == fieldName)) {
      `object`.showGray = parser.valueAsInt
    } else if (("social_url" == fieldName)) {
      `object`.socialUrl = parser.getValueAsString(null)
    } else if (("category_sub" == fieldName)) {
      `object`.sub_script = parser.valueAsInt
    } else if (("ori_layout" == fieldName)) {
      `object`.taskType = parser.valueAsInt
    } else if (("title" == fieldName)) {
      `object`.title = parser.getValueAsString(null) ?: `object`.title
    } else if (("unit_price" == fieldName)) {
      `object`.unitPrice = parser.valueAsInt
    } else if (("url" == fieldName)) {
      `object`.url = parser.getValueAsString(null)
    } else if (("video_sub" == fieldName)) {
      `object`.videoAd = parser.valueAsInt
    }
  }

  @Throws(IOException::class)
  override fun serialize(
      `object`: PaintingTaskBrief,
      jsonGenerator: JsonGenerator,
      writeStartAndEnd: Boolean) {
    // With writeStartAndEnd false only the fields are written, so a caller can add them to an
    // object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    // Properties are written in order of their Kotlin names, not their JSON keys. Nullable ones
    // are left out when null, and parse turns that absence back into null through the constructor
    // defaults.
    if (`object`.bannerImg != null) {
      val bannerImg = `object`.bannerImg
      jsonGenerator.writeFieldName("banner_img2")
      jsonGenerator.writeString(bannerImg)
    }
    if (`object`.brief != null) {
      val brief = `object`.brief
      jsonGenerator.writeFieldName("brief")
      jsonGenerator.writeString(brief)
    }
    val list = `object`.colorPriceList
    if (list != null) {
      jsonGenerator.writeFieldName("color_price_list")
      jsonGenerator.writeStartArray()
      // Null elements are skipped, so the written array can be shorter than the list.
      for (colorPrice: ColorPrice? in list) {
        if (colorPrice != null) {
          COM_PIXEL_ART_MODEL_COLORPRICE__JSONOBJECTMAPPER.serialize(colorPrice, jsonGenerator, true)
        }
      }
      jsonGenerator.writeEndArray()
    }
    // date is a non-null String, so this check and those for id, preview and title always pass;
    // those keys are always written, empty or not.
    if (`object`.date != null) {
      val date = `object`.date
      jsonGenerator.writeFieldName("date")
      jsonGenerator.writeString(date)
    }
    if (`object`.description != null) {
      val description = `object`.description
      jsonGenerator.writeFieldName("description")
      jsonGenerator.writeString(description)
    }
    if (`object`.designer != null) {
      jsonGenerator.writeFieldName("designer")
      // Passing true makes the Designer mapper wrap its fields in their own braces as the value of
      // this key.
      COM_PIXEL_ART_MODEL_DESIGNER__JSONOBJECTMAPPER.serialize(`object`.designer, jsonGenerator, true)
    }
    // Int properties are written unconditionally, zero included, so parse reads the same values
    // back.
    val downloadNum = `object`.downloadNum
    jsonGenerator.writeFieldName("download_num")
    jsonGenerator.writeNumber(downloadNum)
    if (`object`.finish != null) {
      val finish = `object`.finish
      jsonGenerator.writeFieldName("finish")
      jsonGenerator.writeString(finish)
    }
    if (`object`.gpUrl != null) {
      val gpUrl = `object`.gpUrl
      jsonGenerator.writeFieldName("swap_url")
      jsonGenerator.writeString(gpUrl)
    }
    if (`object`.id != null) {
      val id = `object`.id
      jsonGenerator.writeFieldName("id")
      jsonGenerator.writeString(id)
    }
    // The value is copied to a local so the nullable Long can be smart-cast for writeNumber, which
    // the mutable property itself does not allow.
    val moduleEventLastUpdateTime = `object`.moduleEventLastUpdateTime
    if (moduleEventLastUpdateTime != null) {
      jsonGenerator.writeFieldName("last_update_time")
      jsonGenerator.writeNumber(moduleEventLastUpdateTime)
    }
    if (`object`.music != null) {
      val music = `object`.music
      jsonGenerator.writeFieldName("music")
      jsonGenerator.writeString(music)
    }
    if (`object`.preview != null) {
      val preview = `object`.preview
      jsonGenerator.writeFieldName("preview")
      jsonGenerator.writeString(preview)
    }
    if (`object`.previewAnimation != null) {
      val previewAnimation = `object`.previewAnimation
      jsonGenerator.writeFieldName("preview_gif")
      jsonGenerator.writeString(previewAnimation)
    }
    if (`object`.previewClean != null) {
      val previewClean = `object`.previewClean
      jsonGenerator.writeFieldName("preview_clean")
      jsonGenerator.writeString(previewClean)
    }
    if (`object`.previewFinish != null) {
      val previewFinish = `object`.previewFinish
      jsonGenerator.writeFieldName("preview_finish")
      jsonGenerator.writeString(previewFinish)
    }
    val resourceTotal = `object`.resourceTotal
    jsonGenerator.writeFieldName("resource_total")
    jsonGenerator.writeNumber(resourceTotal)
    val showGray = `object`.showGray
    jsonGenerator.writeFieldName("show_gray")
    jsonGenerator.writeNumber(showGray)
    if (`object`.socialUrl != null) {
      val socialUrl = `object`.socialUrl
      jsonGenerator.writeFieldName("social_url")
      jsonGenerator.writeString(socialUrl)
    }
    val subScript = `object`.sub_script
    jsonGenerator.writeFieldName("category_sub")
    jsonGenerator.writeNumber(subScript)
    val taskType = `object`.taskType
    jsonGenerator.writeFieldName("ori_layout")
    jsonGenerator.writeNumber(taskType)
    if (`object`.title != null) {
      val title = `object`.title
      jsonGenerator.writeFieldName("title")
      jsonGenerator.writeString(title)
    }
    // The raw unitPrice is written regardless of the build flag that diamondPrice applies.
    val unitPrice = `object`.unitPrice
    jsonGenerator.writeFieldName("unit_price")
    jsonGenerator.writeNumber(unitPrice)
    if (`object`.url != null) {
      val url = `object`.url
      jsonGenerator.writeFieldName("url")
      jsonGenerator.writeString(url)
    }
    val videoAd = `object`.videoAd
    jsonGenerator.writeFieldName("video_sub")
    jsonGenerator.writeNumber(videoAd)
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
