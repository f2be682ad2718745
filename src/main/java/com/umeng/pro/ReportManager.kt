package com.umeng.pro

import android.os.Bundle
import com.norsalix.art.model.ReportEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends the app's own events to the event report server (EventApiClient) while reporting is on
 * (AnalyticsReporter.reportEnabled, set when the developer menu stores a server address).
 */
object ReportManager {

    /** Posts one event with the bundle's values as its JSON data. */
    @JvmStatic
    fun report(name: String, bundle: Bundle) {
        if (!AnalyticsReporter.reportEnabled) {
            return
        }
        val json = JSONObject()
        for (key in bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)))
            } catch (e: JSONException) {
                // A value that can't be written is left out; the others are sent.
            }
        }
        EventApiClient.instance.getApi().postEvent(ReportEvent(name, json.toString()))
            .enqueue(AnalyticsReporter.Companion.VoidCallback())
    }

    /** Sends the pending per-picture counts when the upload interval has passed. */
    @JvmStatic
    fun sendData(data: String) {
        if (AnalyticsReporter.reportEnabled) {
            AnalyticsReporter.uploadEventReport(false)
        }
    }
}
