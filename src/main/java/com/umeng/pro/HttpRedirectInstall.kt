/*
 * Returns the call unchanged when method checking is on and the method is not in
 * SupportedTypes.ELEMENTS; otherwise it follows redirects with the feature's downgrade setting.
 */
package com.umeng.pro

class HttpRedirectInstall(private val feature: HttpRedirectFeature) {
    suspend fun intercept(pipelineScope: Fetcher, origin: HttpCall, pipelineContext: PipelineExecutionContext): HttpCall {
        if (feature.checkHttpMethod && origin.request.method !in SupportedTypes.ELEMENTS) return origin

        return HttpRedirectFeature.followRedirects(pipelineScope, pipelineContext, origin, feature.allowHttpsDowngrade)
    }
}
