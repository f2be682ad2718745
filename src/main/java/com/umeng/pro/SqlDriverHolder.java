package com.umeng.pro;

import com.squareup.sqldelight.db.SqlDriver;

/**
 * The driver of PaintByNumberDB.db (the banner cache), opened by PaintingApplication at start;
 * null until then.
 */
public final class SqlDriverHolder {
    public static SqlDriver driver;

    private SqlDriverHolder() {
    }
}
