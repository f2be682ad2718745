/*
 * Binds one banner's seven fields to a prepared SQL statement, in the positional order the banner
 * insert statement expects.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class BannerInsertBinder extends Lambda implements Function1 {
      public final Banner banner;

      @Override
      public Object invoke(Object statement) {
         SqlPreparedStatement m = (SqlPreparedStatement)statement;
         Intrinsics.checkParameterIsNotNull(m, "$receiver");
         // Indexes are 1-based and must match the INSERT column list: id, title, type, image,
         // reference key, url, priority. Type and priority are bound as longs and the rest as
         // strings.
         m.bindString(1, this.banner.getId());
         m.bindString(2, this.banner.getTitle());
         m.bindLong(3, this.banner.getType());
         m.bindString(4, this.banner.getBannerImage());
         m.bindString(5, this.banner.getReferenceKey());
         m.bindString(6, this.banner.getUrl());
         m.bindLong(7, this.banner.getPriority());
         // Nothing reads the return value; Unit.INSTANCE stands for a void result.
         return Unit.INSTANCE;
      }

      public BannerInsertBinder(Banner banner) {
         super(1);
         this.banner = banner;
      }
   }
