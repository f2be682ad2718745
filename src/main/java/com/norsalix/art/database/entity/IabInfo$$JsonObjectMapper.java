/*
 * Serializes IabInfo to JSON and back for LoganSquare over Jackson's streaming API. parse begins
 * with a default IabInfo and feeds every key to parseField, which fills the two strings and the
 * two ints and skips unknown keys. serialize writes the four keys in a fixed order and omits null
 * strings.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class IabInfo$$JsonObjectMapper extends JsonMapper<IabInfo> {
   public IabInfo parse(JsonParser jp) throws IOException {
      IabInfo iabinfo = new IabInfo();
      // Moves an untouched parser onto its first token.
      if(jp.getCurrentToken() == null) {
         jp.nextToken();
      }

      // Non-object input is skipped and yields null.
      if(jp.getCurrentToken() != JsonToken.START_OBJECT) {
         jp.skipChildren();
         return null;
      } else {
         // Each iteration reads a key, advances to its value, and hands it to parseField.
         // skipChildren then passes over nested content left unread.
         for(; jp.nextToken() != JsonToken.END_OBJECT; jp.skipChildren()) {
            String s = jp.getCurrentName();
            jp.nextToken();
            this.parseField(iabinfo, s, jp);
         }

         return iabinfo;
      }
   }

   public void parseField(IabInfo instance, String fieldName, JsonParser jp) throws IOException {
      if("auto_renewing".equals(fieldName)) {
         // getValueAsInt gives 0 for unreadable values and turns JSON true into 1, so
         // "auto_renewing":true is stored as 1.
         instance.autoRenewing = jp.getValueAsInt();
      } else if("sku_id".equals(fieldName)) {
         // For both string keys, a null or structured value gives null, and the check then throws
         // and ends the parse.
         String s = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            instance.skuId = s;
         }
      } else if("purchase_state".equals(fieldName)) {
         instance.purchaseState = jp.getValueAsInt();
      } else if("purchase_token".equals(fieldName)) {
         String s1 = jp.getValueAsString((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.checkNotNullParameter(s1, "<set-?>");
            instance.purchaseToken = s1;
         }
      }

   }

   public void serialize(IabInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         generator.writeStartObject();
      }

      // Both ints are always written, while the strings are written only when they are not null.
      int i = object.autoRenewing;
      generator.writeFieldName("auto_renewing");
      generator.writeNumber(i);
      String s = object.skuId;
      if(s != null) {
         generator.writeFieldName("sku_id");
         generator.writeString(s);
      }

      int j = object.purchaseState;
      generator.writeFieldName("purchase_state");
      generator.writeNumber(j);
      String s1 = object.purchaseToken;
      if(s1 != null) {
         generator.writeFieldName("purchase_token");
         generator.writeString(s1);
      }

      // The closing brace is written only if this call wrote the opening one.
      if(writeStartAndEnd) {
         generator.writeEndObject();
      }

   }
}
