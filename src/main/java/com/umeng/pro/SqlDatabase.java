/*
 * Closeable SQL storage interface. open returns a SqlStatement and execute returns nothing; both
 * take an integer identifier, SQL text, a parameter count and a Consumer2 over SqlRow. Callback2
 * supplies a schema version plus create and upgrade hooks.
 */
package com.umeng.pro;

import java.io.Closeable;

/**
 * An abstraction over SQL data storage.
 */
public interface SqlDatabase extends Closeable {
    SqlStatement open(Integer identifier, String sql, int parameters, Consumer2<? super SqlRow, UnitValue> consumer);

    void execute(Integer identifier, String sql, int parameters, Consumer2<? super SqlRow, UnitValue> binder);

    SqlSchema getSchema();


    interface Callback2 {

        int getVersion();

        void onCreate(SqlDatabase database);

        void onUpgrade(
                SqlDatabase database,
                int oldVersion,
                int newVersion);
    }
}
