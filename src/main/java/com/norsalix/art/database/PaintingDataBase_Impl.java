/*
 * Builds the SQLite layer behind the Room database PaintingDataBase and hands out its data access
 * objects. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and checks
 * nine tables at schema version 28, plus Room's own room_master_table, and then has the configured
 * factory build the helper. createInvalidationTracker watches the same nine tables, and
 * clearAllTables empties them in one transaction and then compacts the file. Each DAO getter
 * builds its implementation lazily under this object's lock and caches it in a volatile field, so
 * every later call returns the same instance. The tables named in createAllTables, dropAllTables,
 * onValidateSchema, the tracker and clearAllTables must stay in step.
 */
package com.norsalix.art.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.umeng.pro.AchievementDao;
import com.umeng.pro.AchievementDaoImpl;
import com.umeng.pro.BaseDao;
import com.umeng.pro.ExecuteStateDaoImpl;
import com.umeng.pro.GiftDao;
import com.umeng.pro.GiftDaoImpl;
import com.umeng.pro.IabInfoDaoImpl;
import com.umeng.pro.ModuleEventDao;
import com.umeng.pro.ModuleEventInfoDaoImpl;
import com.umeng.pro.PictureDao;
import com.umeng.pro.PictureDaoImpl;
import com.umeng.pro.ResourceStateDao;
import com.umeng.pro.ResourceStateDaoImpl;
import com.umeng.pro.RoomDao;
import com.umeng.pro.TaskInfoDao;
import com.umeng.pro.TaskInfoDaoImpl;
import com.umeng.pro.UnlockTaskDao;
import com.umeng.pro.UnlockTaskInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's base class drives this class: it calls createOpenHelper and createInvalidationTracker
 * while the database object is being set up, and the DAO getters only after that.
 */
public final class PaintingDataBase_Impl extends PaintingDataBase {
  /**
   * Volatile is needed because the getter reads this field without the lock. A thread taking the
   * fast path then sees either null or an instance whose construction has finished. The same holds
   * for every cached DAO field below.
   */
  public volatile PictureDao _pictureDao;

  public volatile ResourceStateDao _resourceStateDao;

  public volatile TaskInfoDao _taskInfoDao;

  /**
   * The field is named for module themes, but its getter getModuleThemeDao stores a GiftDaoImpl
   * here.
   */
  public volatile GiftDao _moduleThemeDao;

  public volatile UnlockTaskDao _unlockTaskDao;

  public volatile ModuleEventDao _moduleEventDao;

  public volatile AchievementDao _achievementDao;

  /**
   * getRoomDao fills this field with an ExecuteStateDaoImpl.
   */
  public volatile RoomDao _roomDao;

  /**
   * Typed as BaseDao, and getIabInfoDao fills it with an IabInfoDaoImpl.
   */
  public volatile BaseDao _iabInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 28 is the schema version. When the file's stored version differs, Room runs the registered
    // migrations and then onValidateSchema. Depending on configuration, it may instead call
    // dropAllTables and recreate the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column declared NOT NULL here must appear with notNull true in onValidateSchema,
        // and every nullable one with false. Otherwise a freshly created file would fail its own
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_info` (`id` INTEGER NOT NULL, `achieve_achieve_data_set` TEXT NOT NULL, `collect_level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `execute_state` (`id` TEXT NOT NULL, `executed_regions` TEXT NOT NULL, `status` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `section_count` INTEGER NOT NULL, `seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gift_info` (`id` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Nine of the eighteen columns have no NOT NULL, for example previewClean, is_collect and
        // music. Their Column entries in onValidateSchema carry false, so the entity must allow
        // null for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_status` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `preview` TEXT NOT NULL, `previewClean` TEXT, `previewFinish` TEXT, `finish` TEXT, `url` TEXT, `status` TEXT, `parent_theme_id` TEXT, `is_collect` INTEGER, `collect_time` INTEGER, `sub_script` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `preview_animation` TEXT, `show_gray` INTEGER NOT NULL, `unit_price` INTEGER NOT NULL, `music` TEXT, `remove_watermark` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_info` (`id` TEXT NOT NULL, `task_list_key` TEXT, `daily_tag` INTEGER NOT NULL, `is_module` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `module_theme_info` (`id` TEXT NOT NULL, `task_id_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_task_info` (`id` TEXT NOT NULL, `unlock_by` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `module_event_info` (`id` TEXT NOT NULL, `task_id_list` TEXT NOT NULL, `claimed_reward_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iab_info` (`sku_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `auto_renewing` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))");
        // Room's bookkeeping table holds a single row, keyed by the fixed id 42 in the next
        // statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites row 42 instead of adding a second row. The hash stored here
        // must equal the first hash passed to RoomOpenHelper below, because Room compares the two
        // each time the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a2e94067442a383f32721dcce7d7eaf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the nine entity tables are dropped. room_master_table stays and gets its row
        // replaced when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `achievement_info`");
        _db.execSQL("DROP TABLE IF EXISTS `execute_state`");
        _db.execSQL("DROP TABLE IF EXISTS `gift_info`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_status`");
        _db.execSQL("DROP TABLE IF EXISTS `task_info`");
        _db.execSQL("DROP TABLE IF EXISTS `module_theme_info`");
        _db.execSQL("DROP TABLE IF EXISTS `unlock_task_info`");
        _db.execSQL("DROP TABLE IF EXISTS `module_event_info`");
        _db.execSQL("DROP TABLE IF EXISTS `iab_info`");
        // mCallbacks is null when no callbacks were registered, so the guard skips notification.
        // The callbacks run only after all drops have finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored on the base class before anything else, because the
        // tracker setup on the next line and later base-class calls work through it.
        mDatabase = _db;
        // Tracking is set up on this connection before user onOpen callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration runs. None of the nine
        // tables here is declared as an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAchievementInfo = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type affinity, notNull, primary-key position, default value and
        // origin. Position 1 marks the first and only key column, and 0 means the column is not
        // part of the key. For example, if a migration left achievement_info.id as TEXT, the
        // affinity would differ and this table would fail.
        _columnsAchievementInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementInfo.put("achieve_achieve_data_set", new TableInfo.Column("achieve_achieve_data_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementInfo.put("collect_level", new TableInfo.Column("collect_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets state that no table here expects any foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementInfo = new TableInfo("achievement_info", _columnsAchievementInfo, _foreignKeysAchievementInfo, _indicesAchievementInfo);
        final TableInfo _existingAchievementInfo = TableInfo.read(_db, "achievement_info");
        if (! _infoAchievementInfo.equals(_existingAchievementInfo)) {
          // The text names the table and its entity class and prints both schemas. It is the only
          // clue a maintainer gets when a migration went wrong.
          return new RoomOpenHelper.ValidationResult(false, "achievement_info(com.norsalix.art.database.entity.AchievementInfo).\n"
                  + " Expected:\n" + _infoAchievementInfo + "\n"
                  + " Found:\n" + _existingAchievementInfo);
        }
        // The capacity hints (6 here, 3 above) only size the maps. Column order does not matter
        // because the comparison works on these maps by name.
        final HashMap<String, TableInfo.Column> _columnsExecuteState = new HashMap<String, TableInfo.Column>(6);
        _columnsExecuteState.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteState.put("executed_regions", new TableInfo.Column("executed_regions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteState.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteState.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteState.put("section_count", new TableInfo.Column("section_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteState.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExecuteState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExecuteState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExecuteState = new TableInfo("execute_state", _columnsExecuteState, _foreignKeysExecuteState, _indicesExecuteState);
        final TableInfo _existingExecuteState = TableInfo.read(_db, "execute_state");
        if (! _infoExecuteState.equals(_existingExecuteState)) {
          return new RoomOpenHelper.ValidationResult(false, "execute_state(com.norsalix.art.database.entity.ExecuteState).\n"
                  + " Expected:\n" + _infoExecuteState + "\n"
                  + " Found:\n" + _existingExecuteState);
        }
        final HashMap<String, TableInfo.Column> _columnsGiftInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsGiftInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftInfo = new TableInfo("gift_info", _columnsGiftInfo, _foreignKeysGiftInfo, _indicesGiftInfo);
        final TableInfo _existingGiftInfo = TableInfo.read(_db, "gift_info");
        if (! _infoGiftInfo.equals(_existingGiftInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "gift_info(com.norsalix.art.database.entity.Gift).\n"
                  + " Expected:\n" + _infoGiftInfo + "\n"
                  + " Found:\n" + _existingGiftInfo);
        }
        // resource_status is the widest table, with 18 columns. A migration that added, for
        // example, remove_watermark without NOT NULL would fail here, because this entry expects
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsResourceStatus = new HashMap<String, TableInfo.Column>(18);
        _columnsResourceStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("previewClean", new TableInfo.Column("previewClean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("previewFinish", new TableInfo.Column("previewFinish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("finish", new TableInfo.Column("finish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("parent_theme_id", new TableInfo.Column("parent_theme_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("sub_script", new TableInfo.Column("sub_script", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("task_type", new TableInfo.Column("task_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("preview_animation", new TableInfo.Column("preview_animation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("show_gray", new TableInfo.Column("show_gray", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("unit_price", new TableInfo.Column("unit_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceStatus.put("remove_watermark", new TableInfo.Column("remove_watermark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceStatus = new TableInfo("resource_status", _columnsResourceStatus, _foreignKeysResourceStatus, _indicesResourceStatus);
        final TableInfo _existingResourceStatus = TableInfo.read(_db, "resource_status");
        if (! _infoResourceStatus.equals(_existingResourceStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_status(com.norsalix.art.database.entity.ResourceState).\n"
                  + " Expected:\n" + _infoResourceStatus + "\n"
                  + " Found:\n" + _existingResourceStatus);
        }
        // task_list_key is the only nullable column in task_info, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTaskInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsTaskInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInfo.put("task_list_key", new TableInfo.Column("task_list_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInfo.put("daily_tag", new TableInfo.Column("daily_tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInfo.put("is_module", new TableInfo.Column("is_module", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInfo = new TableInfo("task_info", _columnsTaskInfo, _foreignKeysTaskInfo, _indicesTaskInfo);
        final TableInfo _existingTaskInfo = TableInfo.read(_db, "task_info");
        if (! _infoTaskInfo.equals(_existingTaskInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "task_info(com.norsalix.art.database.entity.TaskInfo).\n"
                  + " Expected:\n" + _infoTaskInfo + "\n"
                  + " Found:\n" + _existingTaskInfo);
        }
        // The expected name is module_theme_info, although the DAO getter of the same name returns
        // a GiftDaoImpl.
        final HashMap<String, TableInfo.Column> _columnsModuleThemeInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsModuleThemeInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleThemeInfo.put("task_id_list", new TableInfo.Column("task_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleThemeInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleThemeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleThemeInfo = new TableInfo("module_theme_info", _columnsModuleThemeInfo, _foreignKeysModuleThemeInfo, _indicesModuleThemeInfo);
        final TableInfo _existingModuleThemeInfo = TableInfo.read(_db, "module_theme_info");
        if (! _infoModuleThemeInfo.equals(_existingModuleThemeInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "module_theme_info(com.norsalix.art.database.entity.ModuleThemeInfo).\n"
                  + " Expected:\n" + _infoModuleThemeInfo + "\n"
                  + " Found:\n" + _existingModuleThemeInfo);
        }
        // unlock_by may be null, so an unlock record can exist with no source set.
        final HashMap<String, TableInfo.Column> _columnsUnlockTaskInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsUnlockTaskInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockTaskInfo.put("unlock_by", new TableInfo.Column("unlock_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockTaskInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockTaskInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockTaskInfo = new TableInfo("unlock_task_info", _columnsUnlockTaskInfo, _foreignKeysUnlockTaskInfo, _indicesUnlockTaskInfo);
        final TableInfo _existingUnlockTaskInfo = TableInfo.read(_db, "unlock_task_info");
        if (! _infoUnlockTaskInfo.equals(_existingUnlockTaskInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "unlock_task_info(com.norsalix.art.database.entity.UnlockTaskInfo).\n"
                  + " Expected:\n" + _infoUnlockTaskInfo + "\n"
                  + " Found:\n" + _existingUnlockTaskInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsModuleEventInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsModuleEventInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleEventInfo.put("task_id_list", new TableInfo.Column("task_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleEventInfo.put("claimed_reward_list", new TableInfo.Column("claimed_reward_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleEventInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleEventInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleEventInfo = new TableInfo("module_event_info", _columnsModuleEventInfo, _foreignKeysModuleEventInfo, _indicesModuleEventInfo);
        final TableInfo _existingModuleEventInfo = TableInfo.read(_db, "module_event_info");
        if (! _infoModuleEventInfo.equals(_existingModuleEventInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "module_event_info(com.norsalix.art.database.entity.ModuleEventInfo).\n"
                  + " Expected:\n" + _infoModuleEventInfo + "\n"
                  + " Found:\n" + _existingModuleEventInfo);
        }
        // iab_info is the one table keyed by sku_id rather than id, so its primary-key position 1
        // sits on sku_id.
        final HashMap<String, TableInfo.Column> _columnsIabInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsIabInfo.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIabInfo.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIabInfo.put("auto_renewing", new TableInfo.Column("auto_renewing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIabInfo.put("purchase_state", new TableInfo.Column("purchase_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIabInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIabInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIabInfo = new TableInfo("iab_info", _columnsIabInfo, _foreignKeysIabInfo, _indicesIabInfo);
        final TableInfo _existingIabInfo = TableInfo.read(_db, "iab_info");
        if (! _infoIabInfo.equals(_existingIabInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "iab_info(com.norsalix.art.database.entity.IabInfo).\n"
                  + " Expected:\n" + _infoIabInfo + "\n"
                  + " Found:\n" + _existingIabInfo);
        }
        // Reached only when all nine tables matched, so the open goes on and onOpen runs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a2e94067442a383f32721dcce7d7eaf", "133298bbb1935ecc5988cf3527945118");
    // The file name comes from the Room configuration. With SupportSQLiteOpenHelper, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_info","execute_state","gift_info","resource_status","task_info","module_theme_info","unlock_task_info","module_event_info","iab_info");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base-class transaction methods are used rather than the raw database, so Room's own
      // transaction handling, including the tracker, applies.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `achievement_info`");
      _db.execSQL("DELETE FROM `execute_state`");
      _db.execSQL("DELETE FROM `gift_info`");
      _db.execSQL("DELETE FROM `resource_status`");
      _db.execSQL("DELETE FROM `task_info`");
      _db.execSQL("DELETE FROM `module_theme_info`");
      _db.execSQL("DELETE FROM `unlock_task_info`");
      _db.execSQL("DELETE FROM `module_event_info`");
      _db.execSQL("DELETE FROM `iab_info`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back every delete, so
      // the tables are never left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even after a failed delete, so the checkpoint and the VACUUM
      // attempt happen in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, the database is still in a transaction after endTransaction, so compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * This uses double-checked locking. The first check skips the lock once the DAO exists. The
   * second check, under the lock, keeps two racing threads from each building a PictureDaoImpl. At most one
   * instance is ever created per database object.
   */
  @Override
  public PictureDao getPictureDao() {
    // Once the field is set, callers return here without taking the lock.
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      synchronized(this) {
        if(_pictureDao == null) {
          // Runs at most once per database object. Later calls find the field set, either on the
          // fast path or inside the lock.
          _pictureDao = new PictureDaoImpl(this);
        }
        return _pictureDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one ResourceStateDaoImpl.
   */
  @Override
  public ResourceStateDao getResourceStateDao() {
    if (_resourceStateDao != null) {
      return _resourceStateDao;
    } else {
      synchronized(this) {
        if(_resourceStateDao == null) {
          _resourceStateDao = new ResourceStateDaoImpl(this);
        }
        return _resourceStateDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one TaskInfoDaoImpl.
   */
  @Override
  public TaskInfoDao getTaskInfoDao() {
    if (_taskInfoDao != null) {
      return _taskInfoDao;
    } else {
      synchronized(this) {
        if(_taskInfoDao == null) {
          _taskInfoDao = new TaskInfoDaoImpl(this);
        }
        return _taskInfoDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one GiftDaoImpl.
   */
  @Override
  public GiftDao getModuleThemeDao() {
    if (_moduleThemeDao != null) {
      return _moduleThemeDao;
    } else {
      synchronized(this) {
        if(_moduleThemeDao == null) {
          // Callers of getModuleThemeDao get this GiftDaoImpl, and it is the same instance on
          // every call.
          _moduleThemeDao = new GiftDaoImpl(this);
        }
        return _moduleThemeDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one UnlockTaskInfoDaoImpl.
   */
  @Override
  public UnlockTaskDao getUnlockTaskDao() {
    if (_unlockTaskDao != null) {
      return _unlockTaskDao;
    } else {
      synchronized(this) {
        if(_unlockTaskDao == null) {
          // The class created is UnlockTaskInfoDaoImpl, while the field and getter use the shorter
          // UnlockTask name.
          _unlockTaskDao = new UnlockTaskInfoDaoImpl(this);
        }
        return _unlockTaskDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one ModuleEventInfoDaoImpl.
   */
  @Override
  public ModuleEventDao getModuleEventDao() {
    if (_moduleEventDao != null) {
      return _moduleEventDao;
    } else {
      synchronized(this) {
        if(_moduleEventDao == null) {
          _moduleEventDao = new ModuleEventInfoDaoImpl(this);
        }
        return _moduleEventDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one AchievementDaoImpl.
   */
  @Override
  public AchievementDao getAchievementDao() {
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          // The lock is this database object, the same one every getter here uses. Creating
          // different DAOs therefore runs one at a time.
          _achievementDao = new AchievementDaoImpl(this);
        }
        return _achievementDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one ExecuteStateDaoImpl.
   */
  @Override
  public RoomDao getRoomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          // getRoomDao returns the ExecuteStateDaoImpl built here, typed as RoomDao.
          _roomDao = new ExecuteStateDaoImpl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * This is the same lazy, locked creation as getPictureDao. It creates one IabInfoDaoImpl.
   */
  @Override
  public BaseDao getIabInfoDao() {
    if (_iabInfoDao != null) {
      return _iabInfoDao;
    } else {
      synchronized(this) {
        if(_iabInfoDao == null) {
          // The cached instance is stored in a field typed BaseDao, and that is the type returned
          // to every caller.
          _iabInfoDao = new IabInfoDaoImpl(this);
        }
        return _iabInfoDao;
      }
    }
  }
}
