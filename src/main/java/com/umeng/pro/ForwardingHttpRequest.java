/*
 * Request wrapper that answers body, coroutine context, headers, method and URL by asking the
 * wrapped origin request on each call. The call handle goes to Intrinsics.d in the constructor and
 * is not kept.
 */
package com.umeng.pro;

public final class ForwardingHttpRequest implements HttpRequestData {
  public final HttpRequestData delegate;
  
  public ForwardingHttpRequest(CallHandle paramCallHandle, HttpRequestData paramHttpRequestData) {
    Intrinsics.d(paramCallHandle, "call");
    Intrinsics.d(paramHttpRequestData, "origin");
    this.delegate = paramHttpRequestData;
  }
  
  @Override
  public HttpAttributes getBody() {
    return this.delegate.getBody();
  }
  
  @Override
  public CoroutineContext getCoroutineContext() {
    return this.delegate.getCoroutineContext();
  }
  
  @Override
  public HttpHeaders getHeaders() {
    return this.delegate.getHeaders();
  }
  
  @Override
  public HttpMethod getMethod() {
    return this.delegate.getMethod();
  }
  
  @Override
  public HttpUrl2 getUrl() {
    return this.delegate.getUrl();
  }
}
