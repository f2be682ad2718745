/*
 * Reads and writes ExecuteState as JSON for LoganSquare with Jackson's streaming API. parse walks
 * one object and dispatches each key to parseField, which fills six public fields from their keys
 * and ignores any other key. serialize emits them again and leaves out null strings. parse depends
 * on the no-argument constructor's defaults for absent keys, including seconds = -1.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class ExecuteState$$JsonObjectMapper extends JsonMapper<ExecuteState> {
   public ExecuteState parse(JsonParser jp) throws IOException {
      ExecuteState executestate = new ExecuteState();
      // A fresh parser has no current token yet, so it is advanced once.
      if(jp.getCurrentToken() == null) {
         jp.nextToken();
      }

      // A non-object value is skipped and the method returns null.
      if(jp.getCurrentToken() != JsonToken.START_OBJECT) {
         jp.skipChildren();
         return null;
      } else {
         // For each key, the parser steps onto the value before parseField reads it. skipChildren
         // then passes over any nested structure left unread, such as the value of an unknown key.
         for(; jp.nextToken() != JsonToken.END_OBJECT; jp.skipChildren()) {
            String s = jp.getCurrentName();
            jp.nextToken();
            this.parseField(executestate, s, jp);
         }

         return executestate;
      }
   }

   public void parseField(ExecuteState instance, String fieldName, JsonParser jp) throws IOException {
      if("executed_regions".equals(fieldName)) {
         // All three string keys behave alike: a JSON null or a structured value becomes null and
         // fails the not-null check, which aborts the parse.
         String s = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            instance.executedRegions = s;
         }
      } else if("id".equals(fieldName)) {
         String s1 = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s1, "<set-?>");
            instance.stateId = s1;
         }
      } else if("seconds".equals(fieldName)) {
         // An unreadable value becomes 0, so a present but bad "seconds" ends up as 0 while an
         // absent one keeps the default -1.
         instance.seconds = jp.getValueAsInt();
      } else if("section_count".equals(fieldName)) {
         instance.sectionCount = jp.getValueAsInt();
      } else if("status".equals(fieldName)) {
         String s2 = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s2, "<set-?>");
            instance.status = s2;
         }
      } else if("updated_time".equals(fieldName)) {
         // Read as a long, so a value such as 5000000000, which is beyond the int range, is kept
         // intact.
         instance.updatedTime = jp.getValueAsLong();
      }

   }

   public void serialize(ExecuteState object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         generator.writeStartObject();
      }

      String s = object.executedRegions;
      // Null strings are omitted, while the three numeric fields are always written.
      if(s != null) {
         generator.writeFieldName("executed_regions");
         generator.writeString(s);
      }

      String s1 = object.stateId;
      if(s1 != null) {
         generator.writeFieldName("id");
         generator.writeString(s1);
      }

      int i = object.seconds;
      generator.writeFieldName("seconds");
      generator.writeNumber(i);
      int j = object.sectionCount;
      generator.writeFieldName("section_count");
      generator.writeNumber(j);
      String s2 = object.status;
      if(s2 != null) {
         generator.writeFieldName("status");
         generator.writeString(s2);
      }

      long l = object.updatedTime;
      generator.writeFieldName("updated_time");
      generator.writeNumber(l);
      // Closes the object only when this call opened it.
      if(writeStartAndEnd) {
         generator.writeEndObject();
      }

   }
}
