package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.Intrinsics;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

public final class AchievementInfo$$JsonObjectMapper extends JsonMapper<AchievementInfo> {
   public AchievementInfo parse(JsonParser jp) throws IOException {
      AchievementInfo achievementinfo = new AchievementInfo();
      if(((TokenAwareParser)jp).b == null) {
         jp.y();
      }

      // Any other current token yields null rather than a default instance.
      if(((TokenAwareParser)jp).b != JsonToken.START_OBJECT) {
         jp.z();
         return null;
      } else {
         // An empty object leaves the default instance unchanged. A key that appears twice is
         // parsed twice, so the later value wins.
         for(; jp.y() != JsonToken.END_OBJECT; jp.z()) {
            String s = jp.d();
            jp.y();
            this.parseField(achievementinfo, s, jp);
         }

         return achievementinfo;
      }
   }

   public void parseField(AchievementInfo instance, String fieldName, JsonParser jp) throws IOException {
      // Keys match case-sensitively. Names not listed here fall through and change nothing.
      if("achieve_achieve_data_set".equals(fieldName)) {
         String s = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s, "<set-?>");
            instance.achieveAchieveDataSet = s;
         }
      } else if("collect_level".equals(fieldName)) {
         instance.collectLevel = jp.w();
      } else if("id".equals(fieldName)) {
         instance.achievementId = jp.w();
      }

   }

   public void serialize(AchievementInfo object, JsonWriter2 generator, boolean writeStartAndEnd) throws IOException {
      // The o() and d() calls run only when writeStartAndEnd is true. The field writes happen
      // either way.
      if(writeStartAndEnd) {
         generator.o();
      }

      // A null string field is left out entirely, while the two int fields are always written.
      String s = object.achieveAchieveDataSet;
      if(s != null) {
         generator.a("achieve_achieve_data_set");
         generator.c(s);
      }

      int i = object.collectLevel;
      generator.a("collect_level");
      generator.a(i);
      int j = object.achievementId;
      generator.a("id");
      generator.a(j);
      if(writeStartAndEnd) {
         generator.d();
      }

   }
}
