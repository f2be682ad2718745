/*
 * Binds SQLDelight's database to one driver: transactions come from TransacterImpl, and the banner
 * queries run on the same driver. Schema creates the single BannerDb table at version 1.
 */
package com.umeng.pro

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

class DatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), Database {
    @JvmField
    val bannerQueries: BannerQueries = BannerQueries(this, driver)

    /** The banner statements, as DatabaseRepository uses them. */
    fun getConfigHolder(): ConfigHolder = bannerQueries

    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            // id is the primary key, so no two banners can share an id; url is the only column
            // that may hold null.
            driver.execute(null, """
                |CREATE TABLE BannerDb (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  title TEXT NOT NULL,
                |  type INTEGER NOT NULL,
                |  banner_img TEXT NOT NULL,
                |  reference_key TEXT NOT NULL,
                |  url TEXT,
                |  priority INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
        }
    }
}
