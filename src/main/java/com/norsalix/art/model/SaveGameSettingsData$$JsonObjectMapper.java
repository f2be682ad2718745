/*
 * Converts the settings save between JSON and SaveGameSettingsData for LoganSquare. parse steps
 * through the object's fields and passes each value to parseField, which sets the matching
 * property through its setter; serialize writes all five settings from the getters.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

import java.io.IOException;

public final class SaveGameSettingsData$$JsonObjectMapper extends JsonMapper<SaveGameSettingsData> {
  @Override
  public SaveGameSettingsData parse(JsonParser jsonParser) throws IOException {
    SaveGameSettingsData instance = new SaveGameSettingsData();
    // A fresh parser is advanced onto its first token; a value that is not an object is skipped
    // and gives null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Fields missing from the JSON keep the no-argument constructor's defaults; for example,
    // highlight_area stays 3 when absent.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the contents of any object or array value, such as one under an unknown name, so the
      // loop lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameSettingsData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and unknown ones ignored; a value of the wrong type, such as a
    // string for fill_animation, makes getBooleanValue throw and ends the whole parse.
    if ("fill_animation".equals(fieldName)) {
      instance.setFillAnimation(jsonParser.getBooleanValue());
    } else if ("finish_vibration".equals(fieldName)) {
      instance.setFinishVibration(jsonParser.getBooleanValue());
    } else if ("highlight_area".equals(fieldName)) {
      instance.setHighlightArea(jsonParser.getIntValue());
    } else if ("show_complete_in_library".equals(fieldName)) {
      instance.setShowCompleteInLibrary(jsonParser.getBooleanValue());
    } else if ("show_double_hints_gift".equals(fieldName)) {
      instance.setShowDoubleHintsGift(jsonParser.getBooleanValue());
    }
  }

  @Override
  public void serialize(SaveGameSettingsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every field is a primitive, so no null check applies and each of the five names is always
    // written, defaults included.
    boolean value1 = object.getFillAnimation();
    jsonGenerator.writeFieldName("fill_animation");
    jsonGenerator.writeBoolean(value1);
    boolean value2 = object.getFinishVibration();
    jsonGenerator.writeFieldName("finish_vibration");
    jsonGenerator.writeBoolean(value2);
    int value3 = object.getHighlightArea();
    jsonGenerator.writeFieldName("highlight_area");
    jsonGenerator.writeNumber(value3);
    boolean value4 = object.getShowCompleteInLibrary();
    jsonGenerator.writeFieldName("show_complete_in_library");
    jsonGenerator.writeBoolean(value4);
    boolean value5 = object.getShowDoubleHintsGift();
    jsonGenerator.writeFieldName("show_double_hints_gift");
    jsonGenerator.writeBoolean(value5);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
