/*
 * Runs the banner table's SQL through a SQL driver. setConfig inserts one row, reset deletes every
 * row, and getConfigFlow builds a query that selects every row and maps each to a banner record.
 * Both write methods then call notifyQueries with a thunk that returns the query list held by the
 * database's bannerQueries, so queries listed there are told to re-run. The copy-on-write list
 * lets notification iterate a snapshot while queries are added or removed.
 */
package com.umeng.pro;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;

public final class BannerQueries  extends TransacterImpl implements ConfigHolder {
   public final DatabaseImpl database;

   public final SqlDriver driver2;

   public final List<Query<?>> queries;

   public BannerQueries(DatabaseImpl database, SqlDriver driver) {
      super(driver);
      Intrinsics.checkParameterIsNotNull(database, "database");
      Intrinsics.checkParameterIsNotNull(driver, "driver");
      this.database = database;
      this.driver2 = driver;
      this.queries = new CopyOnWriteArrayList<>();
   }



   @Override
   public void setConfig(Banner initConfig) {
      Intrinsics.checkParameterIsNotNull(initConfig, "BannerDb");
      final class BannerInsertThunk extends Lambda implements Function0 {
         BannerInsertThunk() {
            super(0);
         }
         @Override
         public Object invoke() {
            return BannerQueries.this.database.bannerQueries.queries;
         }
      }
      // The same integer identifier is passed here and to notifyQueries below. The binder fills
      // the seven placeholders from the given banner.
      this.driver2.execute(-1933936741, "INSERT INTO BannerDb (id, title, type, banner_img, reference_key, url, priority)\nVALUES (?, ?, ?, ?, ?, ?, ?)", 7, new BannerInsertBinder(initConfig));
      // Notification comes after the insert has executed, so re-run queries see the new row. The
      // thunk reads the list through database.bannerQueries at the moment it is invoked.
      this.notifyQueries(-1933936741, new BannerInsertThunk());
   }

   @Override
   public Query<Banner> getConfigFlow() {
      BannerRowMapper m1 = BannerRowMapper.INSTANCE;
      Intrinsics.checkParameterIsNotNull(m1, "mapper");
      List<Query<?>> l = this.queries;
      SqlDriver d = this.driver2;
      String s1 = "Banner.sq";
      String s2 = "getAllBanners";
      String s3 = "SELECT * FROM BannerDb";
      BannerCursorMapper lh = new BannerCursorMapper(m1);
      Intrinsics.checkParameterIsNotNull(l, "queries");
      Intrinsics.checkParameterIsNotNull(d, "driver");
      Intrinsics.checkParameterIsNotNull(s1, "fileName");
      Intrinsics.checkParameterIsNotNull(s2, "label");
      Intrinsics.checkParameterIsNotNull(s3, "query");
      Intrinsics.checkParameterIsNotNull(lh, "mapper");
      // Builds a query labelled getAllBanners from Banner.sq and passes this object's queries list
      // for change notification. Its mapper is BannerRowMapper wrapped in a BannerCursorMapper.
      return QueryKt.Query(1782343750, l, d, s1, s2, s3, lh);
   }

   @Override
   public void reset() {
      final class BannerDeleteThunk extends Lambda implements Function0 {
         BannerDeleteThunk() {
            super(0);
         }
         @Override
         public Object invoke() {
            return BannerQueries.this.database.bannerQueries.queries;
         }
      }
      // The DELETE has no placeholders, so the parameter count is 0 and no binder is passed.
      this.driver2.execute(484238598, "DELETE FROM BannerDb", 0, null);
      this.notifyQueries(484238598, new BannerDeleteThunk());
   }
}
