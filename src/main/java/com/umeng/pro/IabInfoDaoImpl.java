/*
 * DAO built on a RoomDatabase. Its insertion adapter writes IabInfo rows into iab_info, and INSERT
 * OR REPLACE makes a row with a conflicting key replace the old one. It also builds two delete
 * statements: one clears the table and one removes the row for a given sku_id.
 */
package com.umeng.pro;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.IabInfo;

public final class IabInfoDaoImpl implements BaseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<IabInfo> insertionAdapter;

    public IabInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IabInfo>(database) {

            @Override
            public String createQuery() {
                // The column order here fixes the bind indices 1 to 4 used in bind; change both
                // together.
                return "INSERT OR REPLACE INTO `iab_info` (`sku_id`,`purchase_token`,`auto_renewing`," +
                        "`purchase_state`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IabInfo value) {
                // bindString is never given null; a missing sku id or purchase token goes in as
                // SQL NULL.
                if (value.skuId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.skuId);
                }
                if (value.purchaseToken == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.purchaseToken);
                }
                // The int flags are bound with bindLong, since SQLite stores all integers the same
                // way.
                stmt.bindLong(3, value.autoRenewing);
                stmt.bindLong(4, value.purchaseState);
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM iab_info";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM iab_info WHERE sku_id = ?";
                return _query;
            }
        };
    }
}
