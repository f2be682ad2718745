/*
 * Tests the Room database behind PaintingDataBase: a ResourceState round trip through its DAO, and
 * opening files written at schema versions 10 and 22, which must migrate with their rows intact.
 * setUp points AppContextHolder at the test application and clears the cached instance, so each
 * test builds its database anew through INSTANCE_PROVIDER; tearDown closes it and clears it again.
 * The migration tests first write painting_task.db with plain SQLiteDatabase, set its user version
 * and close it, so Room finds an old file and upgrades it when the database is first opened.
 */
package com.norsalix.art.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norsalix.art.database.entity.ResourceState;
import com.umeng.pro.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaintingDataBaseTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The application lives for the whole test, so this weak reference stays set.
        AppContextHolder.contextRef = new WeakReference<>(context);
        // Clearing the singleton makes getDatabase open the file this test prepares, instead of
        // reusing an instance from an earlier test.
        PaintingDataBase.instance = null;
    }

    @After
    public void tearDown() {
        // Only a database that a test opened needs closing; resetting the field lets the next
        // setUp start clean.
        if (PaintingDataBase.instance != null) {
            PaintingDataBase.instance.close();
            PaintingDataBase.instance = null;
        }
    }

    /** The app reads and writes the database off the main thread, as Room requires. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor and blocks on get, so the result, or any
        // exception wrapped in ExecutionException, comes back to the test thread.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void savedTaskIsReadBackThroughItsDao() throws Exception {
        // With the instance cleared and no file prepared, this creates a new, empty database.
        PaintingDataBase db = PaintingDataBase.INSTANCE_PROVIDER.getDatabase();
        ResourceState task = new ResourceState("t1", "Cat", "p.png", null, null, null, "t1.zip", "processing",
                null, 1L, 5L, 0, 0, null, 0, 0, null, false);
        onWorker(() -> db.getResourceStateDao().insert(task));

        // Room builds a new object from the row, so this depends on ResourceState's equals
        // comparing field values.
        assertEquals(task, onWorker(() -> db.getResourceStateDao().getById("t1")));
        // The cast unboxes the count so the primitive overload of assertEquals is chosen.
        assertEquals(1, (int) onWorker(() -> db.getResourceStateDao().getAll().size()));
    }

    /** A version 10 table holds its columns in the order the migrations added them; each value stays in its column. */
    @Test
    public void version10DatabaseKeepsEachValueInItsColumn() throws Exception {
        // getDatabasePath names the file in the app's database directory, where Room opens
        // painting_task.db by name.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("painting_task.db"), null);
        old.execSQL("CREATE TABLE achievement_info (id INTEGER PRIMARY KEY, achieve_achieve_data_set TEXT, collect_level INTEGER)");
        old.execSQL("CREATE TABLE execute_state (id TEXT PRIMARY KEY, executed_regions TEXT, status TEXT, updated_time INTEGER DEFAULT 0)");
        old.execSQL("CREATE TABLE gift_info (id TEXT PRIMARY KEY, updated_time INTEGER)");
        // previewClean sits after parent_theme_id here, an order that differs from the entity; the
        // checks below catch any value that shifts into a neighbouring column.
        old.execSQL("CREATE TABLE resource_status (id TEXT PRIMARY KEY, title TEXT, preview TEXT, url TEXT, status TEXT, parent_theme_id TEXT, previewClean TEXT(255), is_collect INTEGER DEFAULT 0, collect_time INTEGER DEFAULT 0, sub_script INTEGER DEFAULT 0, task_type INTEGER DEFAULT 0)");
        old.execSQL("CREATE TABLE task_info (id TEXT PRIMARY KEY, task_list_key TEXT, daily_tag INTEGER DEFAULT 0)");
        // Only five columns get values; the rest take their defaults or stay null.
        old.execSQL("INSERT INTO resource_status (id, title, preview, url, status) VALUES ('t1', 'Cat', 'p.png', 't1.zip', 'finished')");
        // The user version tells Room which migrations to run when it opens the file.
        old.setVersion(10);
        old.close();

        // The first getDatabase opens this file and upgrades it from version 10 before the query
        // runs.
        ResourceState task = onWorker(() -> PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getResourceStateDao().getById("t1"));
        assertEquals("finished", task.status);
        assertEquals("t1.zip", task.url);
        // previewClean was never written, so it must stay null rather than take another column's
        // value.
        assertNull(task.previewClean);
    }

    /** A database written by version 22 of the app keeps its rows on the way to version 28. */
    @Test
    public void version22DatabaseIsMigratedWithItsRows() throws Exception {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("painting_task.db"), null);
        old.execSQL("CREATE TABLE achievement_info (id INTEGER DEFAULT 0 NOT NULL, achieve_achieve_data_set TEXT DEFAULT \"\" NOT NULL, collect_level INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE execute_state (id TEXT DEFAULT \"\" NOT NULL, executed_regions TEXT DEFAULT \"\" NOT NULL, status TEXT DEFAULT \"\" NOT NULL, updated_time INTEGER DEFAULT 0 NOT NULL, section_count INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE gift_info (id TEXT DEFAULT \"\" NOT NULL, updated_time INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE resource_status (id TEXT DEFAULT \"\" NOT NULL, title TEXT DEFAULT \"\" NOT NULL, preview TEXT DEFAULT \"\" NOT NULL, previewClean TEXT, url TEXT DEFAULT NULL, status TEXT, parent_theme_id TEXT, is_collect INTEGER, collect_time INTEGER, sub_script INTEGER DEFAULT 0 NOT NULL, task_type INTEGER DEFAULT 0 NOT NULL, preview_animation TEXT, show_gray INTEGER DEFAULT 0 NOT NULL, unit_price INTEGER DEFAULT 0 NOT NULL, music TEXT, previewFinish TEXT(255), PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE task_info (id TEXT DEFAULT \"\" NOT NULL, task_list_key TEXT, daily_tag INTEGER DEFAULT 0 NOT NULL, is_module INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE module_theme_info (id TEXT DEFAULT \"\" NOT NULL, task_id_list TEXT DEFAULT \"\" NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE unlock_task_info (id TEXT DEFAULT \"\" NOT NULL, unlock_by TEXT, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE module_event_info (id TEXT DEFAULT \"\" NOT NULL, task_id_list TEXT NOT NULL, claimed_reward_list TEXT NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE TABLE iab_info (sku_id TEXT DEFAULT \"\" NOT NULL, purchase_token TEXT NOT NULL, auto_renewing INTEGER DEFAULT 0 NOT NULL, purchase_state INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(sku_id))");
        // sub_script 2 is set, so the migration is shown to carry a value that is not a default.
        old.execSQL("INSERT INTO resource_status (id, title, preview, url, status, sub_script, task_type) VALUES ('t1', 'Cat', 'p.png', 't1.zip', 'finished', 2, 0)");
        old.execSQL("INSERT INTO execute_state (id, executed_regions, status, updated_time, section_count) VALUES ('t1', '1,2,3', 'finished', 7, 3)");
        old.setVersion(22);
        old.close();

        // Opening here runs the migrations from 22 up to the current schema, with both rows
        // already in place.
        PaintingDataBase db = PaintingDataBase.INSTANCE_PROVIDER.getDatabase();
        ResourceState task = onWorker(() -> db.getResourceStateDao().getById("t1"));
        assertEquals("finished", task.status);
        assertEquals(2, task.subScript);
        // The row never set a finish value, so it is still null after the migration.
        assertNull(task.finish);
        // Raw SQL through the open helper reads the seconds column, which the version 22 table
        // does not have, so the migration must have added it.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase()
                .query("SELECT executed_regions, seconds FROM execute_state WHERE id = ?", new Object[] {"t1"})) {
            // Moves to the single row for t1; the getters need a current row.
            cursor.moveToFirst();
            assertEquals("1,2,3", cursor.getString(0));
            // The row that existed before the migration holds -1 in the new column.
            assertEquals(-1, cursor.getInt(1));
        }
    }
}
