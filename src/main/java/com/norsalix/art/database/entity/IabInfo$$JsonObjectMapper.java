package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.Intrinsics;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;

public final class IabInfo$$JsonObjectMapper extends JsonMapper<IabInfo> {
   public IabInfo parse(JsonParser jp) throws IOException {
      IabInfo iabinfo = new IabInfo();
      if(((TokenAwareParser)jp).b == null) {
         jp.y();
      }

      // A current token other than START_OBJECT gives null.
      if(((TokenAwareParser)jp).b != JsonToken.START_OBJECT) {
         jp.z();
         return null;
      } else {
         // Missing keys keep the no-arg defaults, with both ints at 0.
         for(; jp.y() != JsonToken.END_OBJECT; jp.z()) {
            String s = jp.d();
            jp.y();
            this.parseField(iabinfo, s, jp);
         }

         return iabinfo;
      }
   }

   /**
    * Keys match exactly and case-sensitively, and anything else is ignored. A later duplicate key
    * overwrites the earlier one.
    */
   public void parseField(IabInfo instance, String fieldName, JsonParser jp) throws IOException {
      if("auto_renewing".equals(fieldName)) {
         instance.autoRenewing = jp.w();
      } else if("sku_id".equals(fieldName)) {
         String s = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s, "<set-?>");
            instance.skuId = s;
         }
      } else if("purchase_state".equals(fieldName)) {
         instance.purchaseState = jp.w();
      } else if("purchase_token".equals(fieldName)) {
         String s1 = jp.c((String)null);
         if(instance == null) {
            throw null;
         } else {
            Intrinsics.d(s1, "<set-?>");
            instance.purchaseToken = s1;
         }
      }

   }

   /**
    * The write order is auto_renewing, sku_id, purchase_state, purchase_token, not the declaration
    * order. Only the two strings can be omitted, and only when null.
    */
   public void serialize(IabInfo object, JsonWriter2 generator, boolean writeStartAndEnd) throws IOException {
      // o() and d() run only when writeStartAndEnd is true.
      if(writeStartAndEnd) {
         generator.o();
      }

      int i = object.autoRenewing;
      generator.a("auto_renewing");
      generator.a(i);
      String s = object.skuId;
      if(s != null) {
         generator.a("sku_id");
         generator.c(s);
      }

      int j = object.purchaseState;
      generator.a("purchase_state");
      generator.a(j);
      String s1 = object.purchaseToken;
      if(s1 != null) {
         generator.a("purchase_token");
         generator.c(s1);
      }

      if(writeStartAndEnd) {
         generator.d();
      }

   }
}
