package com.umeng.pro

import android.content.Context

/**
 * The app's remote settings. Firebase Remote Config is not served here, so every key reads its
 * default from defaultValues.
 */
class PurchaseManager2 private constructor() {
    /** Each remote key with its default. */
    val defaultValues: Map<String, Any> = mapOf(
        "local_push_all_user" to "off"
    )

    /** The value of key, or defaultValue when none is set. */
    fun getString(key: String, defaultValue: String): String =
        defaultValues[key] as? String ?: defaultValue

    companion object {
        private val shared by lazy { PurchaseManager2() }

        @JvmStatic
        fun getInstance(): PurchaseManager2 = shared

        @JvmStatic
        fun getInstance(context: Context?): PurchaseManager2 = shared
    }
}
