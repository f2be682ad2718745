package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

/**
 * Maps the "diamond_count" key. Any other key is ignored.
 */
public final class SaveGameDiamondData$$JsonObjectMapper extends JsonMapper<SaveGameDiamondData> {
  public SaveGameDiamondData$$JsonObjectMapper() {
  }

  @Override
  public SaveGameDiamondData parse(JsonParser parser) throws IOException {
    // If the "diamond_count" key is missing, the count stays at the no-arg default of 10.
    SaveGameDiamondData instance = new SaveGameDiamondData();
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
  public void parseField(SaveGameDiamondData instance, String fieldName, JsonParser parser) throws IOException {
    if("diamond_count".equals(fieldName)) {
      instance.setDiamondCount(parser.w());
    }

  }

  @Override
  public void serialize(SaveGameDiamondData object, JsonWriter2 writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.o();
    }

    // The count is always written, since an int field cannot be null.
    int diamondCount = object.getDiamondCount();
    writer.a("diamond_count");
    writer.a(diamondCount);
    if(writeStartAndEnd) {
      writer.d();
    }

  }
}
