/*
 * Room data access for the achievement_info table: an insertion adapter writes AchievementInfo
 * rows with INSERT OR REPLACE, and getAll reads every row back into AchievementInfo objects. The
 * adapter binds fields by position to the id, data set and collect level columns, while getAll
 * looks the same columns up by name.
 */
package com.umeng.pro;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.AchievementInfo;

import java.util.ArrayList;
import java.util.List;

public final class AchievementDaoImpl implements AchievementDao {
  public final RoomDatabase database;

  /**
   * INSERT OR REPLACE means a row that conflicts on a unique constraint replaces the old one
   * instead of raising an error.
   */
  public final EntityInsertionAdapter<AchievementInfo> insertionAdapter;

  public AchievementDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AchievementInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `achievement_info` (`id`,`achieve_achieve_data_set`,`collect_level`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AchievementInfo value) {
        statement.bindLong(1, value.achievementId);
        // The data set column is nullable; a null string binds SQL NULL, which getAll reads back
        // as null through getString.
        if (value.achieveAchieveDataSet == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.achieveAchieveDataSet);
        }
        statement.bindLong(3, value.collectLevel);
      }
    };
	new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM achievement_info";
      }
    };
  }

  @Override
  public List<AchievementInfo> getAll() {
    final String sql = "\n"
            + "        SELECT *\n"
            + "        FROM achievement_info\n"
            + "        ";
    // No bind arguments because the query has no placeholders; the acquired statement goes back to
    // Room's pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // Room rejects this blocking call inside a suspending transaction; the read itself runs in its
    // own transaction so all rows are read within it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Indexes are resolved once by name, and throw if a column is missing, instead of
        // depending on the column order of SELECT *.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAchieveAchieveDataSet = CursorUtil.getColumnIndexOrThrow(_cursor, "achieve_achieve_data_set");
        final int _cursorIndexOfCollectLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_level");
        // Presized to the cursor's row count; an empty table yields an empty list, not null.
        final List<AchievementInfo> _result = new ArrayList<AchievementInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AchievementInfo _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpAchieveAchieveDataSet;
          _tmpAchieveAchieveDataSet = _cursor.getString(_cursorIndexOfAchieveAchieveDataSet);
          final int _tmpCollectLevel;
          _tmpCollectLevel = _cursor.getInt(_cursorIndexOfCollectLevel);
          _item = new AchievementInfo(_tmpId,_tmpAchieveAchieveDataSet,_tmpCollectLevel);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; if mapping throws, the cursor and
        // statement are still released and endTransaction runs without success.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }
}
