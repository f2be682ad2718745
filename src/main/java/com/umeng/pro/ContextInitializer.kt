package com.umeng.pro

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver

/**
 * Makes the banner data layer usable from a context: ContextProvider holds the application context
 * (the banner request reads the device id through it) and the banner cache, PaintByNumberDB.db,
 * is open. Both are normally set up by PaintingApplication; this covers a refresh that comes first.
 */
object ContextInitializer {
    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        if (ContextProvider.getContext() == null) {
            ContextProvider.init(context)
        }
        if (SqlDriverHolder.driver == null) {
            SqlDriverHolder.driver = AndroidSqliteDriver(Database.Schema, context.applicationContext, "PaintByNumberDB.db")
        }
    }
}
