/*
 * Fetches the banner list for one category over HTTP and returns it, or null when none can be had.
 * Each call builds the URL with a signature over app and device identifiers, adds identifying
 * headers, runs the request on the shared Ktor client and decodes the text body with kotlinx Json.
 */
package com.umeng.pro

import android.content.res.Resources
import android.os.Build
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpHeaders
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.util.Locale

class BannersRemoteSource(clientEngine: HttpClientEngine) {

    @JvmField
    val client = HttpClient(clientEngine) {
        install(JsonFeature) {
            serializer = GsonSerializer()
        }
    }

    suspend fun getBanners(cateKey: String): BannerInfoList? {
        // The base URL can be overridden through a JVM system property, and the default is used
        // otherwise.
        var urlStr = System.getProperty("art.banner.baseUrl", "https://api.coloring.example/v1/")
        urlStr += "coloring/getColoringBannersByCateKey?cateKey=" + cateKey
        // Labels and values are joined with no separators, and the same device id is reused in the
        // User-Agent header below.
        val signStr = "app_key" + AppInfo.appKey + "app_version" + AppInfo.appVersion + "duid" + DeviceUtils.getUID(ContextProvider.getContext())

        // Request signature: lowercase hex of the hash over app key, app version and device id
        var sign = ""
        // If hashing throws, the message is printed and sign stays empty, but the request is still
        // sent.
        try {
            val bs = Hashes.signHash.hash(signStr.encodeToByteArray())

            val stringBuffer = StringBuffer()
            for (i in bs.indices) {
                // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and then "ff",
                // while byte 10 becomes "a" and is padded to "0a".
                var hex = Integer.toHexString(bs[i].toInt() and 0xFF)
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                stringBuffer.append(hex)
            }
            sign = stringBuffer.toString()
        } catch (e: Exception) {
            println(e.message)
        }

        urlStr = "$urlStr&sign=$sign"

        // Requesting an HttpStatement only prepares the call, and nothing goes over the network
        // until execute runs.
        val httpResponse = client.get<HttpStatement>(urlStr) {
            header(
                HttpHeaders.UserAgent,
                AppInfo.appName + "/" + AppInfo.appVersion + " (" + DeviceUtils.getUID(ContextProvider.getContext()) + "/" + AppInfo.appKey + ") " + "Country/" + Locale.getDefault().country + " " + "Language/" + Locale.getDefault().language + " " + "System/Android " + "Version/" + Build.VERSION.SDK_INT.toString() + " " + "Screen/" + Resources.getSystem().displayMetrics.densityDpi
            )
            header(
                HttpHeaders.AcceptCharset,
                "UTF-8"
            )
            header(
                HttpHeaders.AcceptLanguage,
                Locale.getDefault().language
            )
            header(
                "X-Model",
                Build.MODEL
            )
            header(
                "Coloring-Api-Version",
                "7"
            )
            header(
                "Coloring-Res-Version",
                "5"
            )
        }

        var statusCode: Int = -1
        var statusBody: String? = null
        // The body has to be read inside this block, before the response is released, and only 2xx
        // responses set statusBody.
        httpResponse.execute {
            statusCode = it.status.value

            if (statusCode in 200..299) {
                statusBody = it.readText()
            }
        }

        if (statusBody != null) {
            try {
                // Only SerializationException is caught here, so other exceptions from the request
                // or decoding reach the caller.
                return Json.decodeFromString(
                    BannerResponse.serializer(),
                    statusBody!!
                ).data
            } catch (_: SerializationException) {
            }
        }
        // Any non-2xx status, or a body that fails to decode, ends here with null, so the
        // repository keeps the stored banners.
        return null
    }
}
