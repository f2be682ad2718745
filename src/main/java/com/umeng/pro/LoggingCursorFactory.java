/*
 * Cursor factory that returns a new SQLiteCursor over the given database, driver, edit table and
 * query on each request; the logQueries flag is fixed by the constructor.
 */
package com.umeng.pro;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * A {@link SQLiteDatabase.CursorFactory} that creates {@link SQLiteCursor}s.
 */
public class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
  public boolean logQueries;

  public LoggingCursorFactory(boolean log) {
    logQueries = log;
  }

  @Override
  public Cursor newCursor(
      SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
    if (logQueries) {
      query.toString();
    }
    // Each call returns a new cursor, which the caller owns and must close.
    return new SQLiteCursor(db, masterQuery, editTable, query);
  }
}
