package com.umeng.pro

import android.content.Context
import android.graphics.Typeface

/** The app's fonts from assets, each loaded once and kept. */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    /** The typeface of the asset font file, or null when it cannot be read. */
    @JvmStatic
    fun getTypeface(context: Context, assetName: String): Typeface? = synchronized(cache) {
        cache[assetName] ?: try {
            Typeface.createFromAsset(context.assets, assetName).also { cache[assetName] = it }
        } catch (e: RuntimeException) {
            null
        }
    }
}
