/*
 * Room data-access object for the `requests` table, which stores DownloadInfo rows. The
 * constructor builds three statement adapters on the given database: an insert that aborts on
 * conflict, a delete keyed on `_id`, and an update-or-replace keyed on `_id`. Each adapter's bind
 * writes DownloadInfo fields into numbered placeholders in the order its SQL lists the columns.
 * Headers, status and extras pass through the shared RequestTypeConverters instance before
 * binding.
 */
package com.umeng.pro;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tonyodev.fetch2.database.DownloadInfo;

public final class RequestDaoImpl implements RequestDao {
    public final RoomDatabase database;

    /**
     * A single converter instance serves the bind calls of both the insert and update adapters.
     */
    public final RequestTypeConverters converters = new RequestTypeConverters();

    public final EntityInsertionAdapter<DownloadInfo> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<DownloadInfo> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<DownloadInfo> updateAdapter;

    public RequestDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DownloadInfo>(database) {
            @Override
            public String createQuery() {
                // Twenty columns and twenty placeholders, so bind must set indexes 1 through 20 in
                // this column order; INSERT OR ABORT makes a conflicting insert fail instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `requests` (`_id`,`_namespace`,`_url`,`_file`,`_group`,`_priority`,`_headers`,`_written_bytes`,`_total_bytes`,`_status`,`_error`,`_network_type`,`_created`,`_tag`,`_enqueue_action`,`_identifier`,`_download_on_enqueue`,`_extras`,`_auto_retry_max_attempts`,`_auto_retry_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                stmt.bindLong(1, value.a);
                // A null string field is bound as SQL NULL through bindNull; a non-null one is
                // bound as text.
                if (value.b == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.b);
                }
                if (value.c == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.c);
                }
                if (value.d == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.d);
                }
                stmt.bindLong(5, value.e);
                // This column, and columns 11, 12 and 15, store the object's value field as an
                // integer, so the stored number depends only on that field.
                stmt.bindLong(6, value.f.value);
                // Headers are turned into text by the converter, and a null result is written as
                // NULL.
                final String _tmp_1 = converters.headersToString(value.g);
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                stmt.bindLong(8, value.h);
                stmt.bindLong(9, value.i);
                // Unlike headers and extras, the status Integer goes straight to bindLong with no
                // null branch, so it has to be non-null.
                final Integer _tmp_2 = converters.statusToValue(value.j);
                stmt.bindLong(10, _tmp_2);
                stmt.bindLong(11, value.k.value);
                stmt.bindLong(12, value.l.value);
                stmt.bindLong(13, value.m);
                if (value.n == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.n);
                }
                stmt.bindLong(15, value.o.value);
                stmt.bindLong(16, value.p);
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp_6 = value.q ? 1 : 0;
                stmt.bindLong(17, _tmp_6);
                final String _tmp_3 = converters.extrasToString(value.r);
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
                stmt.bindLong(19, value.s);
                stmt.bindLong(20, value.t);
            }
        };
        // Delete binds only placeholder 1 from the same field as the insert's first column; the
        // rest of the object is ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `requests` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                stmt.bindLong(1, value.a);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadInfo>(database) {
            @Override
            public String createQuery() {
                // Uses the same twenty columns as the insert plus a twenty-first placeholder for
                // the WHERE clause; OR REPLACE means a uniqueness conflict during the update
                // deletes the conflicting row instead of failing.
                return "UPDATE OR REPLACE `requests` SET `_id` = ?,`_namespace` = ?,`_url` = ?,`_file` = ?,`_group` = ?,`_priority` = ?,`_headers` = ?,`_written_bytes` = ?,`_total_bytes` = ?,`_status` = ?,`_error` = ?,`_network_type` = ?,`_created` = ?,`_tag` = ?,`_enqueue_action` = ?,`_identifier` = ?,`_download_on_enqueue` = ?,`_extras` = ?,`_auto_retry_max_attempts` = ?,`_auto_retry_attempts` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                // Placeholders 1 to 20 repeat the insert adapter's bind exactly, so a column added
                // to one query has to be added to both, in the same position.
                stmt.bindLong(1, value.a);
                if (value.b == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.b);
                }
                if (value.c == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.c);
                }
                if (value.d == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.d);
                }
                stmt.bindLong(5, value.e);
                stmt.bindLong(6, value.f.value);
                final String _tmp_1 = converters.headersToString(value.g);
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                stmt.bindLong(8, value.h);
                stmt.bindLong(9, value.i);
                final Integer _tmp_2 = converters.statusToValue(value.j);
                stmt.bindLong(10, _tmp_2);
                stmt.bindLong(11, value.k.value);
                stmt.bindLong(12, value.l.value);
                stmt.bindLong(13, value.m);
                if (value.n == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.n);
                }
                stmt.bindLong(15, value.o.value);
                stmt.bindLong(16, value.p);
                final int _tmp_6 = value.q ? 1 : 0;
                stmt.bindLong(17, _tmp_6);
                final String _tmp_3 = converters.extrasToString(value.r);
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
                stmt.bindLong(19, value.s);
                stmt.bindLong(20, value.t);
                // Placeholder 21 fills the WHERE `_id` from the same field as column 1, so the row
                // is matched by the object's current id.
                stmt.bindLong(21, value.a);
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM requests";
            }
        };
    }
}
