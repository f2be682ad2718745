/*
 * Adapts a SupportSQLiteStatement to Statement. A null bind value becomes bindNull, execute and
 * close pass straight through, and openCursor is unsupported.
 */
package com.umeng.pro;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteStatementWrapper implements Statement {

  public final SupportSQLiteStatement statement;

  public SqliteStatementWrapper(SupportSQLiteStatement statement) {
    this.statement = statement;
  }

  @Override
  public void bindString(int i, String str) {
    if (str == null) {
      this.statement.bindNull(i);
    } else {
      this.statement.bindString(i, str);
    }
  }

  @Override
  public void bindNullableLong(int i, Long l) {
    if (l == null) {
      this.statement.bindNull(i);
      return;
    }
    this.statement.bindLong(i, l.longValue());
  }

  @Override
  public void execute() {
    this.statement.execute();
  }

  @Override
  public SqlStatement openCursor() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    try {
      this.statement.close();
    } catch (Throwable t) {
      // Whatever close throws, checked or not, propagates unchanged. The cast in sneakyThrow is
      // erased, so no RuntimeException is ever actually returned.
      throw sneakyThrow(t);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
