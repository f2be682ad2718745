/*
 * Converts SaveGameDiamondData to and from a JSON object with one integer key, diamond_count.
 * parse loops over the fields, hands each value to parseField and skips whatever that leaves
 * unread. serialize always writes the count, including zero.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class SaveGameDiamondData$$JsonObjectMapper extends JsonMapper<SaveGameDiamondData> {
  public SaveGameDiamondData$$JsonObjectMapper() {
  }

  @Override
  public SaveGameDiamondData parse(JsonParser parser) throws IOException {
    SaveGameDiamondData instance = new SaveGameDiamondData();
    if(parser.getCurrentToken() == null) {
      parser.nextToken();
    }

    // Input that is not an object gives null, not an instance.
    if(parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    } else {
      while(parser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = parser.getCurrentName();
        parser.nextToken();
        this.parseField(instance, fieldName, parser);
        parser.skipChildren();
      }

      return instance;
    }
  }

  @Override
  public void parseField(SaveGameDiamondData instance, String fieldName, JsonParser parser) throws IOException {
    if("diamond_count".equals(fieldName)) {
      // getValueAsInt coerces the value: the string "5" gives 5, and null or non-numeric input
      // gives 0. A missing key keeps the constructor default of 10.
      instance.setDiamondCount(parser.getValueAsInt());
    }

  }

  @Override
  public void serialize(SaveGameDiamondData object, JsonGenerator writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.writeStartObject();
    }

    int diamondCount = object.getDiamondCount();
    writer.writeFieldName("diamond_count");
    writer.writeNumber(diamondCount);
    if(writeStartAndEnd) {
      writer.writeEndObject();
    }

  }
}
