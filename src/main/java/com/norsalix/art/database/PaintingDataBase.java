/*
 * Declares the app's Room database over nine entity tables, the SQL steps that upgrade an on-disk
 * file from schema version 2 to 28, and a lazily built single shared instance. Callers go through
 * INSTANCE_PROVIDER.getDatabase(), which checks the volatile instance field, locks, finds a
 * Context from up to three sources, then builds the database with every migration registered and a
 * destructive fallback. Room runs the migrations in order when the file's version is older than
 * 28, one step per version. Once the last step finishes, Room compares the resulting tables with
 * the entity classes.
 */
package com.norsalix.art.database;

import android.content.Context;
import android.database.SQLException;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.IabInfo;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.ComponentProvider;
import com.umeng.pro.ModuleEventInfo;
import com.umeng.pro.ModuleThemeInfo;
import com.umeng.pro.StringListConverter;
import com.umeng.pro.TaskInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.AppContextHolder;

import java.lang.ref.WeakReference;

/**
 * Version 28 is the schema Room expects after opening, so the last registered migration must end
 * at 28. Each listed entity becomes a table whose column types, nullability and primary key Room
 * checks after migrating. If a migration leaves a table that differs from its entity, opening
 * fails rather than silently continuing.
 */
@Database(
    entities = {
        AchievementInfo.class,
        ExecuteState.class,
        Gift.class,
        ResourceState.class,
        TaskInfo.class,
        ModuleThemeInfo.class,
        UnlockTaskInfo.class,
        ModuleEventInfo.class,
        IabInfo.class
    },
    exportSchema = false,
    version = 28
)
@TypeConverters({ StringListConverter.class })
public abstract class PaintingDataBase extends RoomDatabase implements ComponentProvider {

  // Holds the one built database and stays null until the first getDatabase call finishes building
  // it. It is volatile so a thread reading it outside the lock sees a fully published reference.
  public static volatile PaintingDataBase instance;

  // The null argument fills the constructor's marker parameter, which the constructor ignores.
  public static final InstanceProvider INSTANCE_PROVIDER = new InstanceProvider(null);

  // Adds parent_theme_id to resource_status; SQLite treats the COLUMN keyword as optional, so ADD
  // alone is accepted. The checkNotNullParameter call in each migration throws at once if Room
  // ever passed a null database.
  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     ALTER TABLE resource_status ADD parent_theme_id TEXT\n                ");
    }
  };

  // Existing execute_state rows get updated_time 0 from the default.
  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     ALTER TABLE execute_state ADD COLUMN updated_time INTEGER DEFAULT 0\n                ");
    }
  };

  // IF EXISTS makes this a no-op on a file that never had daily_task_date.
  public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     DROP TABLE IF EXISTS daily_task_date\n                ");
    }
  };

  // SQLite ignores the (255) length and gives the column plain TEXT affinity, so longer strings
  // are still stored.
  public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     ALTER TABLE resource_status ADD COLUMN previewClean TEXT(255)\n                ");
    }
  };

  // Both tables are created with nullable columns; MIGRATION_10_11 later rebuilds them with NOT
  // NULL constraints. IF NOT EXISTS leaves an already present table untouched.
  public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS task_info (id TEXT PRIMARY KEY\n                     , task_list_key TEXT\n                     , daily_tag INTEGER DEFAULT 0);\n                ");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS achievement_info (id INTEGER PRIMARY KEY\n                     , achieve_achieve_data_set TEXT\n                     , collect_level INTEGER);\n                ");
    }
  };

  // The three columns are added one statement at a time because SQLite's ALTER TABLE adds only one
  // column per statement; existing rows get 0 in each.
  public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN is_collect INTEGER DEFAULT 0");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN collect_time INTEGER DEFAULT 0");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN sub_script INTEGER DEFAULT 0");
    }
  };

  // Creates gift_info, keyed by a text id with a timestamp column.
  public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("CREATE TABLE IF NOT EXISTS gift_info (id TEXT PRIMARY KEY, updated_time INTEGER);");
    }
  };

  // Existing rows get task_type 0, which MIGRATION_11_12 later tests for the value 1.
  public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN task_type INTEGER DEFAULT 0");
    }
  };

  // SQLite's ALTER TABLE cannot add NOT NULL or change constraints on existing columns, so five
  // tables are rebuilt: create a temporary table, copy the rows, drop the old table, rename the
  // copy. Each copy fails if a source row holds NULL in a column that the new table declares NOT
  // NULL, because an explicit NULL does not fall back to the DEFAULT.
  public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS test1 (\n                     id INTEGER DEFAULT 0 NOT NULL,\n                     achieve_achieve_data_set TEXT DEFAULT \"\" NOT NULL,\n                     collect_level INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
      // SELECT * copies by position, so achievement_info must have exactly the three columns
      // created in MIGRATION_6_7, in that order.
      database.execSQL("\n                        INSERT INTO test1 SELECT * FROM achievement_info \n                         ");
      // The drop must come after the copy and before the rename, so the name achievement_info is
      // free when test1 takes it.
      database.execSQL("DROP TABLE achievement_info");
      database.execSQL("ALTER TABLE test1 RENAME TO achievement_info");

      // The SELECT * that follows requires execute_state to hold exactly these four columns, in
      // this order, at version 10.
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS test2 (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     executed_regions TEXT DEFAULT \"\" NOT NULL,\n                     status TEXT DEFAULT \"\" NOT NULL,\n                     updated_time INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
      database.execSQL("\n                        INSERT INTO test2 SELECT * FROM execute_state \n                         ");
      database.execSQL("DROP TABLE execute_state");
      database.execSQL("ALTER TABLE test2 RENAME TO execute_state");

      // gift_info at version 10 has the two columns created in MIGRATION_8_9, in this order, so
      // the positional copy lines up.
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS test3 (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     updated_time INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
      database.execSQL("\n                        INSERT INTO test3 SELECT * FROM gift_info \n                         ");
      database.execSQL("DROP TABLE gift_info");
      database.execSQL("ALTER TABLE test3 RENAME TO gift_info");

      // The copy below names each column, so it does not depend on the order in which earlier
      // migrations added the resource_status columns.
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS test4 (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     title TEXT DEFAULT \"\" NOT NULL,\n                     preview TEXT DEFAULT \"\" NOT NULL,\n                     previewClean TEXT,\n                     url TEXT DEFAULT NULL,\n                     status TEXT,\n                     parent_theme_id TEXT,\n                     is_collect INTEGER,\n                     collect_time INTEGER,\n                     sub_script INTEGER DEFAULT 0 NOT NULL,\n                     task_type INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
      database.execSQL("\n                        INSERT INTO test4 (id, title, preview, previewClean, url, status, parent_theme_id, is_collect, collect_time, sub_script, task_type) SELECT id, title, preview, previewClean, url, status, parent_theme_id, is_collect, collect_time, sub_script, task_type FROM resource_status \n                         ");
      database.execSQL("DROP TABLE resource_status");
      database.execSQL("ALTER TABLE test4 RENAME TO resource_status");

      // task_info keeps the three columns from MIGRATION_6_7; only id and daily_tag gain NOT NULL.
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS test5 (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     task_list_key TEXT,\n                     daily_tag INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
      database.execSQL("\n                        INSERT INTO test5 SELECT * FROM task_info \n                         ");
      database.execSQL("DROP TABLE task_info");
      database.execSQL("ALTER TABLE test5 RENAME TO task_info");

      // This runs after resource_status is rebuilt, so it rewrites the copied rows; for example, a
      // row with sub_script 6 now reads 3, and all other values stay as they are.
      database.execSQL("UPDATE resource_status SET sub_script=3 WHERE sub_script=6");
    }
  };

  // Only rows whose task_type is 1 change; for example, task_type 1 with sub_script 0 becomes
  // sub_script 4, while a row with task_type 0 keeps its value.
  public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("UPDATE resource_status SET sub_script=4 WHERE task_type=1");
    }
  };

  // Rebuilds resource_status with the same column list used in MIGRATION_10_11. MIGRATION_11_12
  // adds no columns, so at version 12 the table still has these eleven columns in this order, and
  // the positional SELECT * lines up.
  public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS test6 (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     title TEXT DEFAULT \"\" NOT NULL,\n                     preview TEXT DEFAULT \"\" NOT NULL,\n                     previewClean TEXT,\n                     url TEXT DEFAULT NULL,\n                     status TEXT,\n                     parent_theme_id TEXT,\n                     is_collect INTEGER,\n                     collect_time INTEGER,\n                     sub_script INTEGER DEFAULT 0 NOT NULL,\n                     task_type INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
      database.execSQL("\n                        INSERT INTO test6 SELECT * FROM resource_status \n                         ");
      database.execSQL("DROP TABLE resource_status");
      database.execSQL("ALTER TABLE test6 RENAME TO resource_status");
    }
  };

  // SQLite only lets ALTER TABLE add a NOT NULL column when it also has a non-null default;
  // existing rows get 0 sections.
  public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE execute_state ADD COLUMN section_count INTEGER DEFAULT 0 NOT NULL");
    }
  };

  // preview_animation stays nullable, while show_gray gets NOT NULL with a default of 0 so the
  // ALTER is allowed.
  public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN preview_animation TEXT");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN show_gray INTEGER DEFAULT 0 NOT NULL");
    }
  };

  // Creates module_theme_info with a text id and a text task_id_list, both defaulting to an empty
  // string.
  public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS module_theme_info (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     task_id_list TEXT DEFAULT \"\" NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
    }
  };

  // unit_price defaults to 0 for existing resources; the new unlock_task_info table starts empty,
  // and unlock_by may be NULL.
  public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN unit_price INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS unlock_task_info (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     unlock_by TEXT,\n                     PRIMARY KEY(id)\n                     )\n                ");
    }
  };

  // The extra space before NOT NULL is insignificant to SQLite; existing task_info rows get
  // is_module 0.
  public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE task_info ADD COLUMN is_module INTEGER DEFAULT 0  NOT NULL");
    }
  };

  // task_id_list and claimed_reward_list are NOT NULL with no default, so every insert into
  // module_event_info must supply both values.
  public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS module_event_info (\n                     id TEXT DEFAULT \"\" NOT NULL,\n                     task_id_list TEXT NOT NULL,\n                     claimed_reward_list TEXT NOT NULL,\n                     PRIMARY KEY(id)\n                     )\n                ");
    }
  };

  // Adds a nullable music column to resource_status.
  public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN music TEXT");
    }
  };

  // As in MIGRATION_5_6, the length in TEXT(255) is not enforced.
  public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN previewFinish TEXT(255)");
    }
  };

  // The table is keyed by sku_id, so each SKU holds at most one row; purchase_token has no default
  // and must be given on insert.
  public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("\n                     CREATE TABLE IF NOT EXISTS iab_info (\n                     sku_id TEXT DEFAULT \"\" NOT NULL,\n                     purchase_token TEXT NOT NULL,\n                     auto_renewing INTEGER DEFAULT 0 NOT NULL,\n                     purchase_state INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(sku_id)\n                     )\n                ");
    }
  };

  // Adds a nullable finish column that defaults to NULL.
  public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      database.execSQL("ALTER TABLE resource_status ADD COLUMN finish TEXT DEFAULT NULL");
    }
  };

  // Each ALTER has its own try, so a failure in the first one does not skip the second. A file
  // that came through MIGRATION_22_23 already has finish, so the second ALTER throws a
  // duplicate-column SQLException, which is swallowed, and the column stays as it was.
  public static final Migration MIGRATION_23_24 = new Migration(23, 24) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      try {
        // Existing execute_state rows get seconds = -1 from the default.
        database.execSQL("ALTER TABLE execute_state ADD COLUMN seconds INTEGER DEFAULT -1 NOT NULL");
      } catch (SQLException e) {
      }
      try {
        database.execSQL("ALTER TABLE resource_status ADD COLUMN finish TEXT DEFAULT NULL");
      } catch (SQLException e) {
      }
    }
  };

  // The catch lets the step finish on a file that already has remove_watermark; otherwise the
  // upgrade would stop on the duplicate-column error.
  public static final Migration MIGRATION_24_25 = new Migration(24, 25) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      try {
        database.execSQL("ALTER TABLE resource_status ADD COLUMN remove_watermark INTEGER DEFAULT 0 NOT NULL");
      } catch (SQLException e) {
      }
    }
  };

  // This step and the two after it change nothing in the schema, but registering them gives Room a
  // path from 25 to 28. Without that path, the destructive fallback would drop every table in a
  // file at version 25, 26 or 27.
  public static final Migration MIGRATION_25_26 = new Migration(25, 26) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
    }
  };

  public static final Migration MIGRATION_26_27 = new Migration(26, 27) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
    }
  };

  public static final Migration MIGRATION_27_28 = new Migration(27, 28) {
    @Override public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
    }
  };

  // Static entry point that owns the lazy creation of the shared database.
  public static final class InstanceProvider {

    /**
     * The marker parameter is not used; the only instance is created with null in
     * INSTANCE_PROVIDER.
     */
    public InstanceProvider(DefaultConstructorMarker mm) {
    }

    /**
     * Double-checked locking: the first read skips the lock once the database exists. The second
     * read, inside synchronized(this), stops two threads that both saw null from building two
     * databases.
     */
    public final PaintingDataBase getDatabase() {
      PaintingDataBase db;
      if ((db = instance) == null) {
        synchronized (this) {
          if ((db = instance) == null) {
            // A Context is taken from the first source that yields one: the weak reference in
            // AppContextHolder, then ContextProvider, then the application instance. The weak
            // reference may be unset or already cleared, which is why the other two sources
            // follow.
            WeakReference<Context> contextRef = AppContextHolder.contextRef;
            Context ctx = contextRef == null ? null : contextRef.get();
            if (ctx == null) {
                // 如果上下文为null，使用备用方法获取
                ctx = ContextProvider.getContext();
              if (ctx == null) {
                  // 作为最后的尝试，使用应用实例
                  ctx = PaintingApplication.instance;
                if (ctx == null) {
                  // All three sources returned null, so the build cannot go on and a
                  // NullPointerException is raised.
                  Intrinsics.throwNpe();
                  throw new NullPointerException();
                }
              }
            }
            // The file painting_task.db holds the data. With fallbackToDestructiveMigration, a
            // version that has no path to 28 is wiped and recreated with empty tables; for
            // example, a version-1 file (no step starts at 1) or a file newer than 28.
            RoomDatabase.Builder<PaintingDataBase> builder = Room
                .databaseBuilder(ctx, PaintingDataBase.class, "painting_task.db")
                .addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                    MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
                    MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15,
                    MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
                    MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25,
                    MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28)
                .fallbackToDestructiveMigration();
            // Building does not open the file; Room runs the migrations and the schema check when
            // the database is first accessed, so their errors show up at that first query.
            db = builder.build();
            Intrinsics.checkNotNullExpressionValue(db, "Room\n                   …                 .build()");
            // The field is written only after the build succeeds, inside the lock, so other
            // threads never see a partly built database.
            instance = db;
          }
        }
      }
      // Later calls return the same shared database without taking the lock.
      return db;
    }
  }
}
