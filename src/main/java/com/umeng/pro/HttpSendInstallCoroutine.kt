/*
 * Sends the body once, then lets the feature's interceptors replace the resulting call until none
 * does, and proceeds with that final call.
 */
package com.umeng.pro

suspend fun PipelineContext<Any, HttpRequestBuilder>.HttpSendInstallCoroutine(
    content: Any,
    feature: HttpSend,
    client: HttpClient
) {
    // A body that is not OutgoingContent stops the pipeline with an IllegalStateException.
    if (content !is OutgoingContent) {
        error("Fail to send body. Content has type: ${content::class}, but OutgoingContent expected.")
    }
    val context: HttpRequestBuilder = context
    context.body = content
    val call = HttpSend.DefaultSender(feature.maxSendCount, client)
    var result: HttpClientCall = call.execute(context)
    do {
        var rerun = false
        for (interceptor in feature.interceptors) {
            val previous = result
            result = interceptor(call, result, context)
            // Any replacement restarts the pass from the first interceptor.
            if (result !== previous) { rerun = true; break }
        }
    } while (rerun)

    proceedWith(result)
}
