package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.Intrinsics;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

public final class Gift$$JsonObjectMapper extends JsonMapper<Gift> {
   public Gift parse(JsonParser jp) throws IOException {
      Gift gift = new Gift();
      if(((TokenAwareParser)jp).b == null) {
         jp.y();
      }

      // Returns null, not a default Gift, when the current token is not START_OBJECT.
      if(((TokenAwareParser)jp).b != JsonToken.START_OBJECT) {
         jp.z();
         return null;
      } else {
         // An empty object yields a Gift with the no-arg defaults.
         for(; jp.y() != JsonToken.END_OBJECT; jp.z()) {
            String s = jp.d();
            jp.y();
            this.parseField(gift, s, jp);
         }

         return gift;
      }
   }

   /**
    * Only "id" and "updated_time" are handled and other keys are ignored. A repeated key keeps the
    * last value.
    */
   public void parseField(Gift instance, String fieldName, JsonParser jp) throws IOException {
      if("id".equals(fieldName)) {
         String s = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s, "<set-?>");
            instance.giftId = s;
         }
      } else if("updated_time".equals(fieldName)) {
         instance.updatedTime = jp.x();
      }

   }

   public void serialize(Gift object, JsonWriter2 generator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         generator.o();
      }

      // id is written only when non-null, but updated_time always is.
      String s = object.giftId;
      if(s != null) {
         generator.a("id");
         generator.c(s);
      }

      long l = object.updatedTime;
      generator.a("updated_time");
      generator.b(l);
      if(writeStartAndEnd) {
         generator.d();
      }

   }
}
