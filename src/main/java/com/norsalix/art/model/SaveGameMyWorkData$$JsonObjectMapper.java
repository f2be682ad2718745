/*
 * Converts the work save between JSON and SaveGameMyWorkData for LoganSquare. Each entry of the
 * two arrays is handed to the ExecuteState or ResourceState mapper. parse walks the object's
 * fields and passes each value to parseField, which builds the lists through the object's setters.
 * serialize reads the lists back through the getters and writes only those that are not null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameMyWorkData$$JsonObjectMapper extends JsonMapper<SaveGameMyWorkData> {
  /**
   * Element mappers are fetched once when the class loads and shared by parse and serialize for
   * every entry of execute_list and resource_list.
   */
  public static final JsonMapper<ExecuteState> COM_PIXEL_ART_DATABASE_ENTITY_EXECUTESTATE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExecuteState.class);

  public static final JsonMapper<ResourceState> COM_PIXEL_ART_DATABASE_ENTITY_RESOURCESTATE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResourceState.class);

  @Override
  public SaveGameMyWorkData parse(JsonParser jsonParser) throws IOException {
    SaveGameMyWorkData instance = new SaveGameMyWorkData();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // object's start, as when nested, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or an array, is skipped whole and yields null instead
    // of an empty object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the value's last token; for an unknown field holding
      // an object or array this skips its contents, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameMyWorkData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("execute_list".equals(fieldName)) {
      // Only an array fills the list; any other value, such as null, sets it to null, and
      // resource_list below follows the same rule. Each loop step moves onto the next element's
      // first token before the element mapper reads it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExecuteState> collection1 = new ArrayList<ExecuteState>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ExecuteState item1 = COM_PIXEL_ART_DATABASE_ENTITY_EXECUTESTATE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setExecuteList(collection1);
      } else {
        instance.setExecuteList((ArrayList<ExecuteState>) null);
      }
    } else if ("resource_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ResourceState> collection1 = new ArrayList<ResourceState>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ResourceState item1 = COM_PIXEL_ART_DATABASE_ENTITY_RESOURCESTATE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setResourceList(collection1);
      } else {
        instance.setResourceList((ArrayList<ResourceState>) null);
      }
    }
  }

  @Override
  public void serialize(SaveGameMyWorkData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the fields are written into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ExecuteState> list1 = object.getExecuteList();
    // A null list leaves the field out of the output, which parse later reads back as null; null
    // elements are dropped, so [a, null, b] is written as two objects.
    if (list1 != null) {
      jsonGenerator.writeFieldName("execute_list");
      jsonGenerator.writeStartArray();
      for (ExecuteState element1 : list1) {
        if (element1 != null) {
          COM_PIXEL_ART_DATABASE_ENTITY_EXECUTESTATE__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ResourceState> list2 = object.getResourceList();
    if (list2 != null) {
      jsonGenerator.writeFieldName("resource_list");
      jsonGenerator.writeStartArray();
      for (ResourceState element2 : list2) {
        if (element2 != null) {
          COM_PIXEL_ART_DATABASE_ENTITY_RESOURCESTATE__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
