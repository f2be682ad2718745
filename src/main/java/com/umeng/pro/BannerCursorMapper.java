/*
 * Turns the current SqlCursor row into a Banner by reading columns 0 to 6 with their SQL types and
 * passing them, in that same order, to the mapper given at construction.
 */
package com.umeng.pro;

import com.squareup.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

/** Reads one BannerDb row, in SELECT * column order, through the row mapper. */
public final class BannerCursorMapper implements Function1<SqlCursor, Banner> {
    /**
     * Kept with Object parameters so invoke can pass column values without knowing the mapper's
     * declared types; any mismatch shows only when it is called.
     */
    private final Function7<Object, Object, Object, Object, Object, Object, Object, ?> mapper;

    @SuppressWarnings("unchecked")
    public BannerCursorMapper(Function7<?, ?, ?, ?, ?, ?, ?, ?> mapper) {
        this.mapper = (Function7<Object, Object, Object, Object, Object, Object, Object, ?>) mapper;
    }

    @Override
    public Banner invoke(SqlCursor cursor) {
        // Columns 2 and 6 are read as integers and the rest as text.
        return (Banner) mapper.invoke(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getLong(6));
    }
}
