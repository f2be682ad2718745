package com.umeng.pro

import android.content.Context
import android.widget.Toast

/**
 * Makes the app's toasts; the callers show them.
 */
object ToastHelper {

    @JvmStatic
    fun makeText(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(context, resId, duration)

    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)
}
