package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

/**
 * Maps the "instance_id" and "timestamp" keys. Any other key is ignored.
 */
public final class SaveGameDeviceInfo$$JsonObjectMapper extends JsonMapper<SaveGameDeviceInfo> {
  public SaveGameDeviceInfo$$JsonObjectMapper() {
  }

  @Override
  public SaveGameDeviceInfo parse(JsonParser parser) throws IOException {
    // Starts from the no-arg instance, so a key missing from the JSON keeps "" or 0.
    SaveGameDeviceInfo instance = new SaveGameDeviceInfo();
    if(((TokenAwareParser)parser).currentToken == null) {
      parser.y();
    }

    if(((TokenAwareParser)parser).currentToken != JsonToken.START_OBJECT) {
      parser.z();
      // Input that is not a JSON object yields null rather than an instance.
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
  public void parseField(SaveGameDeviceInfo instance, String fieldName, JsonParser parser) throws IOException {
    if("instance_id".equals(fieldName)) {
      instance.setInstanceId(parser.c((String)null));
    } else if("timestamp".equals(fieldName)) {
      // A JSON null timestamp becomes a null Long, not 0.
      instance.setTimestamp(((TokenAwareParser)parser).currentToken == JsonToken.VALUE_NULL?null:Long.valueOf(parser.x()));
    }

  }

  @Override
  public void serialize(SaveGameDeviceInfo object, JsonWriter2 writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.o();
    }

    // Null fields are left out of the output, so they read back as "" or 0 through the no-arg
    // defaults.
    if(object.getInstanceId() != null) {
      String instanceId = object.getInstanceId();
      writer.a("instance_id");
      writer.c(instanceId);
    }

    if(object.getTimestamp() != null) {
      long timestamp = ((Long)object.getTimestamp()).longValue();
      writer.a("timestamp");
      writer.b(timestamp);
    }

    if(writeStartAndEnd) {
      writer.d();
    }

  }
}
