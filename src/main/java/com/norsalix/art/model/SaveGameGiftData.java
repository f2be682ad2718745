/*
 * Cloud-save record holding every Gift row from the app's Room database. getLocalData and an
 * override merge copy all rows from the gift DAO into the list. applyToLocal does the reverse and
 * replaces the local gift table with the saved list inside one outer transaction. A merge without
 * override leaves the cloud list untouched, and clearLocalData deletes nothing. All database work
 * is marked for worker threads.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.norsalix.art.database.entity.Gift;
import com.umeng.pro.GiftDaoImpl;
import kotlin.jvm.internal.Intrinsics;
import com.norsalix.art.database.PaintingDataBase;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;

@JsonObject
public final class SaveGameGiftData extends SaveGameBaseData {
  @JsonField(name = "gift_list")
  public ArrayList<Gift> giftList;

  @WorkerThread
  @Override
  public void applyToLocal(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    Collection gifts = this.giftList;
    // "isEmpty() ^ true" means not empty, so a null or empty cloud list never wipes the device's
    // gifts.
    if(gifts != null && gifts.isEmpty() ^ true) {
      // replace all local gifts with the saved ones
      GiftDaoImpl giftDao = (GiftDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getModuleThemeDao();
      // Delete and insert run inside one outer transaction, so the delete is rolled back if the
      // insert throws.
      giftDao.db.assertNotSuspendingTransaction();
      // This is the outermost transaction. The delete and insert below each open a nested one, and
      // none of their work is committed until this one ends as successful.
      giftDao.db.beginTransaction();
      try {
      // The shared delete statement is returned in the finally block, so it is released even when
      // the delete throws.
      SupportSQLiteStatement statement = giftDao.deleteAllStatement.acquire();
      giftDao.db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        giftDao.db.setTransactionSuccessful();
      } finally {
        giftDao.db.endTransaction();
        giftDao.deleteAllStatement.release(statement);
      }
      GiftDaoImpl insertDao = (GiftDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getModuleThemeDao();
      insertDao.db.assertNotSuspendingTransaction();
      insertDao.db.beginTransaction();
      try {
        // The whole saved list, checked to be non-empty above, is inserted in one call.
        insertDao.giftInsertionAdapter.insert(giftList);
        insertDao.db.setTransactionSuccessful();
      } finally {
        insertDao.db.endTransaction();
      }
      // This is reached only after both inner blocks finish, so any earlier exception leaves the
      // outer transaction unmarked and endTransaction rolls it back.
      giftDao.db.setTransactionSuccessful();
      } finally {
        giftDao.db.endTransaction();
      }
    }

  }

  /**
   * Only override replaces the list; the merge flag is never read, so a merge alone keeps the
   * cloud list as it is.
   */
  @WorkerThread
  @Override
  public void mergeLocalData(Context context, boolean override, boolean merge) {
    Intrinsics.checkNotNullParameter(context, "context");
    if(override) {
      // The DAO result is copied into a new ArrayList to match the field's type.
      giftList = new ArrayList<>(((GiftDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getModuleThemeDao()).getAll());
    }

  }

  public final ArrayList<Gift> getGiftList() {
    return giftList;
  }

  public final void setGiftList(ArrayList<Gift> giftList) {
    this.giftList = giftList;
  }

  public SaveGameGiftData(ArrayList<Gift> giftList) {
    this.giftList = giftList;
  }

  // bit 0 of defaultMask selects a null gift list
  public SaveGameGiftData(ArrayList<Gift> giftList, int defaultMask, DefaultConstructorMarker placeholder2) {
    // Bit 0x1 gives a null list, which the mapper then leaves out when writing.
    this((defaultMask & 0x1) != 0 ? null : giftList);
  }

  public SaveGameGiftData() {
    this(null, 1, null);
  }

  public static final Companion Companion = new Companion(null);
  /** The local data in this form, for Kotlin callers (CloudSaveManager). */
  public static SaveGameGiftData getLocalData(Context context) {
    return Companion.getLocalData(context);
  }

  public static final class Companion {
    /**
     * Only checks its argument, so local gift rows stay in place.
     */
    @WorkerThread
    public final void clearLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Takes the same full-table snapshot as an override merge.
     */
    @WorkerThread
    public final SaveGameGiftData getLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      return new SaveGameGiftData(new ArrayList<Gift>(((GiftDaoImpl) PaintingDataBase
          .INSTANCE_PROVIDER.getDatabase().getModuleThemeDao()).getAll()));
    }

    public Companion() {}

    public Companion(DefaultConstructorMarker placeholder2) {
      this();
    }
  }
}
