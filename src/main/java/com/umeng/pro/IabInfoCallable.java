/*
 * Callable that runs a Room query inside a database transaction and maps each cursor row to an
 * IabInfo built from its sku_id, purchase_token, auto_renewing and purchase_state columns. The
 * cursor is closed and the transaction ended in finally blocks, and the query is released when the
 * callable is finalized.
 */
package com.umeng.pro;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.IabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class IabInfoCallable implements Callable<List<IabInfo>> {
    public final IabInfoDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

    public IabInfoCallable(IabInfoDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public List<IabInfo> call() throws Exception {
        int purchaseStateIndex;
        int purchaseTokenIndex;
        int skuIdIndex;
        int autoRenewingIndex;
        List<IabInfo> list;

        // The transaction begins before querying and ends in the outer finally, so it ends even if
        // the query or row mapping throws.
        daoImpl.database.beginTransaction();
        try {
            final Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
            try {
                // Each column index is looked up once by name; a missing column throws before any
                // row is read.
                skuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku_id");
                purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_token");
                autoRenewingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_renewing");
                purchaseStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_state");
                // Sized to the row count; an empty result gives an empty list, not null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String skuId = cursor.getString(skuIdIndex);
                    String purchaseToken = cursor.getString(purchaseTokenIndex);
                    int autoRenewing = cursor.getInt(autoRenewingIndex);
                    int purchaseState = cursor.getInt(purchaseStateIndex);
                    list.add(new IabInfo(skuId, purchaseToken, autoRenewing, purchaseState));
                }
                // Marked successful only after every row is mapped; if mapping throws,
                // endTransaction runs without this mark.
                daoImpl.database.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            daoImpl.database.endTransaction();
        }
        return list;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
