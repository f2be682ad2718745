/*
 * Read-only request view that pairs an HttpCall with the method, url, headers and attributes of an
 * HttpRequest. Those four are read once in the constructor, while the coroutine context is fetched
 * from the call on every request.
 */
package com.umeng.pro;

public class RequestWrapper implements HttpRequestData {
    public final HttpCall call;
    public final HttpMethod method;
    public final HttpUrl2 url;
    public final HttpHeaders headers;
    public final HttpAttributes attributes;

    public RequestWrapper(HttpCall httpCall, HttpRequest data) {
        // Both arguments must be non-null, and the check throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(httpCall, "call");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.call = httpCall;
        this.method = data.method;
        this.url = data.url;
        this.headers = data.headers;
        this.attributes = data.attributes;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return call.getCoroutineContext();
    }

    @Override
    public HttpHeaders getHeaders() {
        return headers;
    }

    @Override
    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public HttpUrl2 getUrl() {
        return url;
    }

    @Override
    public HttpAttributes getAttributes() {
        return attributes;
    }
}
