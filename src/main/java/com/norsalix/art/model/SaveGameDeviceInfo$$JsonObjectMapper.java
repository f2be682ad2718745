/*
 * Reads and writes SaveGameDeviceInfo as a JSON object with optional instance_id and timestamp
 * keys, using Jackson's streaming parser and generator. parse walks the object's fields and hands
 * each value to parseField, which fills the matching setter. serialize leaves out any field whose
 * value is null, so a null field comes back from a round trip as an absent key.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class SaveGameDeviceInfo$$JsonObjectMapper extends JsonMapper<SaveGameDeviceInfo> {
  public SaveGameDeviceInfo$$JsonObjectMapper() {
  }

  @Override
  public SaveGameDeviceInfo parse(JsonParser parser) throws IOException {
    SaveGameDeviceInfo instance = new SaveGameDeviceInfo();
    // A fresh parser has no current token yet, so one is read; a parser already sitting on the
    // object start is used as it is.
    if(parser.getCurrentToken() == null) {
      parser.nextToken();
    }

    // A value that is not an object, such as an array, scalar or JSON null, yields null instead of
    // an instance.
    if(parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    } else {
      while(parser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = parser.getCurrentName();
        // Steps from the field name onto its value, so parseField sees the value token.
        parser.nextToken();
        this.parseField(instance, fieldName, parser);
        // When parseField leaves a nested object or array unread, for example under an unknown
        // key, this skips it so the loop resumes at the next field name.
        parser.skipChildren();
      }

      return instance;
    }
  }

  @Override
  public void parseField(SaveGameDeviceInfo instance, String fieldName, JsonParser parser) throws IOException {
    // Names that match neither branch are ignored.
    if("instance_id".equals(fieldName)) {
      instance.setInstanceId(parser.getValueAsString((String)null));
    } else if("timestamp".equals(fieldName)) {
      // JSON null keeps the timestamp null. Otherwise Jackson coerces the value: the string "123"
      // gives 123, and a non-numeric value gives 0.
      instance.setTimestamp(parser.getCurrentToken() == JsonToken.VALUE_NULL?null:Long.valueOf(parser.getValueAsLong()));
    }

  }

  @Override
  public void serialize(SaveGameDeviceInfo object, JsonGenerator writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.writeStartObject();
    }

    if(object.getInstanceId() != null) {
      String instanceId = object.getInstanceId();
      writer.writeFieldName("instance_id");
      writer.writeString(instanceId);
    }

    if(object.getTimestamp() != null) {
      long timestamp = ((Long)object.getTimestamp()).longValue();
      writer.writeFieldName("timestamp");
      writer.writeNumber(timestamp);
    }

    if(writeStartAndEnd) {
      writer.writeEndObject();
    }

  }
}
