package com.umeng.pro

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.norsalix.art.request.ReportEventApi
import retrofit2.Retrofit

/**
 * The client of the event report server, whose address the developer menu stores in
 * prefEventReport ("http://<host>:8082/"). The API is built again when that address changes.
 */
class EventApiClient {
    private var baseUrl: String? = null
    private var api: ReportEventApi? = null

    @Synchronized
    fun getApi(): ReportEventApi {
        val url = MiscPrefs.INSTANCE.getString("prefEventReport")
        val current = api
        if (current != null && url == baseUrl) {
            return current
        }
        val created = Retrofit.Builder()
            .addConverterFactory(LoganSquareConverterFactory())
            .baseUrl(url)
            .build()
            .create(ReportEventApi::class.java)
        baseUrl = url
        api = created
        return created
    }

    companion object {
        @JvmField
        val instance = EventApiClient()
    }
}
