/*
 * Converts the unlock task save between JSON and SaveGameUnlockTaskData for LoganSquare, with each
 * unlock_task_list entry handled by the UnlockTaskInfo mapper. parse feeds each field to
 * parseField, which sets the list through the setter; serialize writes the list back when it is
 * not null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameUnlockTaskData$$JsonObjectMapper extends JsonMapper<SaveGameUnlockTaskData> {
  /**
   * The element mapper is resolved once at class load and reused for every list entry in both
   * directions.
   */
  public static final JsonMapper<UnlockTaskInfo> COM_PIXEL_ART_DATABASE_ENTITY_UNLOCKTASKINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UnlockTaskInfo.class);

  @Override
  public SaveGameUnlockTaskData parse(JsonParser jsonParser) throws IOException {
    SaveGameUnlockTaskData instance = new SaveGameUnlockTaskData();
    // A fresh parser is advanced to its first token; any value other than an object is skipped and
    // gives null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of unknown fields; after a parsed list the parser already sits on
      // the array's end and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameUnlockTaskData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("unlock_task_list".equals(fieldName)) {
      // Any value other than an array, including null, sets the list to null; an empty array gives
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UnlockTaskInfo> collection1 = new ArrayList<UnlockTaskInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UnlockTaskInfo item1 = COM_PIXEL_ART_DATABASE_ENTITY_UNLOCKTASKINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setUnlockList(collection1);
      } else {
        instance.setUnlockList((ArrayList<UnlockTaskInfo>) null);
      }
    }
  }

  @Override
  public void serialize(SaveGameUnlockTaskData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits unlock_task_list entirely and null entries are not written, so the list
    // read back can be shorter than the one saved.
    List<UnlockTaskInfo> list1 = object.getUnlockList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("unlock_task_list");
      jsonGenerator.writeStartArray();
      for (UnlockTaskInfo element1 : list1) {
        if (element1 != null) {
          COM_PIXEL_ART_DATABASE_ENTITY_UNLOCKTASKINFO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
