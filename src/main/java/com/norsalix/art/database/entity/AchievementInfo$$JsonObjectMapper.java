/*
 * Converts AchievementInfo to and from JSON with a Jackson streaming parser and generator, as a
 * LoganSquare mapper. parse starts from a default AchievementInfo and hands each key's value to
 * parseField, which copies the three known keys into the public fields and ignores any other key.
 * serialize writes the same keys back, in a fixed order.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class AchievementInfo$$JsonObjectMapper extends JsonMapper<AchievementInfo> {
   public AchievementInfo parse(JsonParser jp) throws IOException {
      AchievementInfo achievementinfo = new AchievementInfo();
      // A parser that has not yet been advanced has no current token, so one step moves it onto
      // the first token.
      if(jp.getCurrentToken() == null) {
         jp.nextToken();
      }

      // Any input that is not an object, such as an array or a bare number, is skipped whole and
      // yields null rather than an empty object.
      if(jp.getCurrentToken() != JsonToken.START_OBJECT) {
         jp.skipChildren();
         return null;
      } else {
         // Each pass reads the key, steps onto its value, and lets parseField consume it.
         // skipChildren then jumps past an unread nested array or object, for example
         // "tags":[1,2], and does nothing after a scalar.
         for(; jp.nextToken() != JsonToken.END_OBJECT; jp.skipChildren()) {
            String s = jp.getCurrentName();
            jp.nextToken();
            this.parseField(achievementinfo, s, jp);
         }

         return achievementinfo;
      }
   }

   public void parseField(AchievementInfo instance, String fieldName, JsonParser jp) throws IOException {
      if("achieve_achieve_data_set".equals(fieldName)) {
         // A JSON null, array or object yields null here, which the not-null check rejects, so
         // parsing fails instead of storing null.
         String s = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            instance.achieveAchieveDataSet = s;
         }
      } else if("collect_level".equals(fieldName)) {
         // getValueAsInt gives 0 when the value cannot be read as a number, while a numeric string
         // such as "7" still gives 7.
         instance.collectLevel = jp.getValueAsInt();
      } else if("id".equals(fieldName)) {
         instance.achievementId = jp.getValueAsInt();
      }

   }

   public void serialize(AchievementInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      // Passing false writes only the fields, so a caller can add them to an object it has already
      // opened.
      if(writeStartAndEnd) {
         generator.writeStartObject();
      }

      String s = object.achieveAchieveDataSet;
      // A null string is left out, but both ints are always written, even when they are 0.
      if(s != null) {
         generator.writeFieldName("achieve_achieve_data_set");
         generator.writeString(s);
      }

      int i = object.collectLevel;
      generator.writeFieldName("collect_level");
      generator.writeNumber(i);
      int j = object.achievementId;
      generator.writeFieldName("id");
      generator.writeNumber(j);
      if(writeStartAndEnd) {
         generator.writeEndObject();
      }

   }
}
