/*
 * Maps SaveGameHintData to a JSON object with the keys hint_count, last_reward_timestamp and
 * periodical_fill_timestamp, using Jackson streaming calls. parse creates a default instance and
 * lets parseField overwrite whichever of the three keys are present. serialize writes all three
 * every time, because they are primitives and have no null state.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class SaveGameHintData$$JsonObjectMapper extends JsonMapper<SaveGameHintData> {
  public SaveGameHintData$$JsonObjectMapper() {
  }

  @Override
  public SaveGameHintData parse(JsonParser parser) throws IOException {
    SaveGameHintData instance = new SaveGameHintData();
    if(parser.getCurrentToken() == null) {
      parser.nextToken();
    }

    // Input that is not an object yields null.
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
  public void parseField(SaveGameHintData instance, String fieldName, JsonParser parser) throws IOException {
    if("hint_count".equals(fieldName)) {
      // getValueAsInt and getValueAsLong return 0 for null or non-numeric values. A missing key
      // keeps the constructor default: the HintRewardManager count or a 0 timestamp.
      instance.setHintCount(parser.getValueAsInt());
    } else if("last_reward_timestamp".equals(fieldName)) {
      instance.setLastRewardTimestamp(parser.getValueAsLong());
    } else if("periodical_fill_timestamp".equals(fieldName)) {
      // The JSON key spells "timestamp" and the setter spells "TimeStamp", but both refer to the
      // same field.
      instance.setPeriodicalFillTimeStamp(parser.getValueAsLong());
    }

  }

  @Override
  public void serialize(SaveGameHintData object, JsonGenerator writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.writeStartObject();
    }

    int hintCount = object.getHintCount();
    writer.writeFieldName("hint_count");
    writer.writeNumber(hintCount);
    long lastRewardTimestamp = object.getLastRewardTimestamp();
    writer.writeFieldName("last_reward_timestamp");
    writer.writeNumber(lastRewardTimestamp);
    long periodicalFillTimeStamp = object.getPeriodicalFillTimeStamp();
    writer.writeFieldName("periodical_fill_timestamp");
    writer.writeNumber(periodicalFillTimeStamp);
    if(writeStartAndEnd) {
      writer.writeEndObject();
    }

  }
}
