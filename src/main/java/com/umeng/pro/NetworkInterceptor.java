/*
 * Interceptor step that opens a new stream for the current request and passes it on to the next
 * step of the chain.
 */
package com.umeng.pro;

import java.io.IOException;

public final class NetworkInterceptor implements RequestInterceptor {
    public final HttpClient client;

    public NetworkInterceptor(HttpClient httpClient) {
        this.client = httpClient;
    }

    @Override // com.umeng.pro.RequestInterceptor
    public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        HttpRequest request = interceptorChain.request;
        StreamAllocation streamAllocation = interceptorChain.streamAllocation;
        // Any method other than GET sets the flag, and connection() is read after newStream runs
        // because Java evaluates arguments left to right.
        return interceptorChain.proceed(request, streamAllocation, streamAllocation.newStream(this.client, chain, !request.method.equals("GET")), streamAllocation.connection());
    }
}
