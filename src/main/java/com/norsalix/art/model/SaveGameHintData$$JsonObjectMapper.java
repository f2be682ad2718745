package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

/**
 * Maps "hint_count", "last_reward_timestamp" and "periodical_fill_timestamp". Any other key is
 * ignored.
 */
public final class SaveGameHintData$$JsonObjectMapper extends JsonMapper<SaveGameHintData> {
  public SaveGameHintData$$JsonObjectMapper() {
  }

  @Override
  public SaveGameHintData parse(JsonParser parser) throws IOException {
    // Keys missing from the JSON keep the no-arg defaults: the default hint count and zero
    // timestamps.
    SaveGameHintData instance = new SaveGameHintData();
    if(((TokenAwareParser)parser).currentToken == null) {
      parser.y();
    }

    if(((TokenAwareParser)parser).currentToken != JsonToken.START_OBJECT) {
      parser.z();
      // Input that is not a JSON object yields null.
      return null;
    } else {
      while(parser.y() != JsonToken.END_OBJECT) {
        String fieldName = parser.d();
        parser.y();
        this.parseField(instance, fieldName, parser);
        parser.z();
      }

      return instance;
    }
  }

  @Override
  public void parseField(SaveGameHintData instance, String fieldName, JsonParser parser) throws IOException {
    if("hint_count".equals(fieldName)) {
      instance.setHintCount(parser.w());
    } else if("last_reward_timestamp".equals(fieldName)) {
      instance.setLastRewardTimestamp(parser.x());
    } else if("periodical_fill_timestamp".equals(fieldName)) {
      instance.setPeriodicalFillTimeStamp(parser.x());
    }

  }

  @Override
  public void serialize(SaveGameHintData object, JsonWriter2 writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.o();
    }

    // All three keys are always written, since the fields are primitives and cannot be null.
    int hintCount = object.getHintCount();
    writer.a("hint_count");
    writer.a(hintCount);
    long lastRewardTimestamp = object.getLastRewardTimestamp();
    writer.a("last_reward_timestamp");
    writer.b(lastRewardTimestamp);
    long periodicalFillTimeStamp = object.getPeriodicalFillTimeStamp();
    writer.a("periodical_fill_timestamp");
    writer.b(periodicalFillTimeStamp);
    if(writeStartAndEnd) {
      writer.d();
    }

  }
}
