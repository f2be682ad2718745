package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.Intrinsics;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

public final class ExecuteState$$JsonObjectMapper extends JsonMapper<ExecuteState> {
   public ExecuteState parse(JsonParser jp) throws IOException {
      ExecuteState executestate = new ExecuteState();
      if(((TokenAwareParser)jp).b == null) {
         jp.y();
      }

      // A current token other than START_OBJECT gives null.
      if(((TokenAwareParser)jp).b != JsonToken.START_OBJECT) {
         jp.z();
         return null;
      } else {
         // Fields absent from the input keep the constructor defaults, and seconds stays at -1.
         for(; jp.y() != JsonToken.END_OBJECT; jp.z()) {
            String s = jp.d();
            jp.y();
            this.parseField(executestate, s, jp);
         }

         return executestate;
      }
   }

   /**
    * Keys must match exactly, and unmatched names change nothing. A repeated key overwrites the
    * earlier value.
    */
   public void parseField(ExecuteState instance, String fieldName, JsonParser jp) throws IOException {
      if("executed_regions".equals(fieldName)) {
         String s = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s, "<set-?>");
            instance.executedRegions = s;
         }
      } else if("id".equals(fieldName)) {
         String s1 = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s1, "<set-?>");
            instance.stateId = s1;
         }
      } else if("seconds".equals(fieldName)) {
         instance.seconds = jp.w();
      } else if("section_count".equals(fieldName)) {
         instance.sectionCount = jp.w();
      } else if("status".equals(fieldName)) {
         String s2 = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s2, "<set-?>");
            instance.status = s2;
         }
      } else if("updated_time".equals(fieldName)) {
         // updated_time is read with x(), unlike the int fields, which are read with w().
         instance.updatedTime = jp.x();
      }

   }

   /**
    * Fields go out in this order regardless of declaration order. Null strings are skipped, and
    * the numeric fields are always written.
    */
   public void serialize(ExecuteState object, JsonWriter2 generator, boolean writeStartAndEnd) throws IOException {
      // o() and d() bracket the fields only when writeStartAndEnd is true.
      if(writeStartAndEnd) {
         generator.o();
      }

      String s = object.executedRegions;
      if(s != null) {
         generator.a("executed_regions");
         generator.c(s);
      }

      String s1 = object.stateId;
      if(s1 != null) {
         generator.a("id");
         generator.c(s1);
      }

      int i = object.seconds;
      generator.a("seconds");
      generator.a(i);
      int j = object.sectionCount;
      generator.a("section_count");
      generator.a(j);
      String s2 = object.status;
      if(s2 != null) {
         generator.a("status");
         generator.c(s2);
      }

      long l = object.updatedTime;
      generator.a("updated_time");
      generator.b(l);
      if(writeStartAndEnd) {
         generator.d();
      }

   }
}
