package com.umeng.pro

import android.os.Bundle

/**
 * The second sink of the app's events beside Firebase (AnalyticsReporter.logEvent sends to both):
 * Umeng's analytics, which only the China build turns on (AppBuildConfig.chinaVersion). The event
 * report server gets each event once, from AnalyticsReporter.logFirebaseEvent.
 */
object ReportManager {

    /** Hands one event, its values as text, to Umeng on the China build. */
    @JvmStatic
    fun report(name: String, bundle: Bundle) {
        val context = ContextProvider.getContext()
        if (!AppBuildConfig.chinaVersion || context == null) {
            return
        }
        val values = HashMap<String, String>()
        for (key in bundle.keySet()) {
            values[key] = bundle.get(key).toString()
        }
        com.umeng.analytics.MobclickAgent.onEvent(context, name, values)
    }

    /** Sends the pending per-picture counts when the upload interval has passed. */
    @JvmStatic
    fun sendData(data: String) {
        if (AnalyticsReporter.reportEnabled) {
            AnalyticsReporter.uploadEventReport(false)
        }
    }
}
