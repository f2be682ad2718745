package com.umeng.pro

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/** PaintByNumberDB.db as SQLDelight describes it: one table, BannerDb (Banner.sq). */
interface Database : Transacter {
    companion object {
        val Schema: SqlDriver.Schema
            get() = DatabaseImpl.Schema

        operator fun invoke(driver: SqlDriver): Database = DatabaseImpl(driver)
    }
}
