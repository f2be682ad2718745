/*
 * Maps Gift to and from JSON through LoganSquare using a Jackson parser and generator. parse
 * creates a default Gift, walks one object and passes each key to parseField, which sets the id
 * and the time and ignores other keys. serialize writes both back.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class Gift$$JsonObjectMapper extends JsonMapper<Gift> {
   public Gift parse(JsonParser jp) throws IOException {
      Gift gift = new Gift();
      // When nothing has been read yet, this advances to the first token.
      if(jp.getCurrentToken() == null) {
         jp.nextToken();
      }

      // A value that is not an object is skipped and null is returned.
      if(jp.getCurrentToken() != JsonToken.START_OBJECT) {
         jp.skipChildren();
         return null;
      } else {
         // The parser moves from the key to its value for parseField, and skipChildren then clears
         // any nested value that was not consumed.
         for(; jp.nextToken() != JsonToken.END_OBJECT; jp.skipChildren()) {
            String s = jp.getCurrentName();
            jp.nextToken();
            this.parseField(gift, s, jp);
         }

         return gift;
      }
   }

   public void parseField(Gift instance, String fieldName, JsonParser jp) throws IOException {
      if("id".equals(fieldName)) {
         // A null or non-scalar "id" gives null, which the not-null check turns into a parse
         // failure.
         String s = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            instance.giftId = s;
         }
      } else if("updated_time".equals(fieldName)) {
         // A value that cannot be read as a number becomes 0, which is the same as the default.
         instance.updatedTime = jp.getValueAsLong();
      }

   }

   public void serialize(Gift object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         generator.writeStartObject();
      }

      String s = object.giftId;
      // A null id is left out of the output.
      if(s != null) {
         generator.writeFieldName("id");
         generator.writeString(s);
      }

      // The time is always written, so the default 0 appears in the output.
      long l = object.updatedTime;
      generator.writeFieldName("updated_time");
      generator.writeNumber(l);
      if(writeStartAndEnd) {
         generator.writeEndObject();
      }

   }
}
