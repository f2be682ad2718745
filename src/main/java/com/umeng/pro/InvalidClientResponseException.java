/*
 * Bad-response exception whose message names the request URL and response status, built once;
 * getMessage returns it instead of the inherited text.
 */
package com.umeng.pro;

public final class InvalidClientResponseException extends BadResponseException {
  public final String message;
  
  public InvalidClientResponseException(HttpResponse paramHttpResponse) {
    super(paramHttpResponse);
    Intrinsics.d(paramHttpResponse, "response");
    this.message = "Client request(" + paramHttpResponse.getCall().getRequest().getUrl() + ") invalid: " + paramHttpResponse.getStatus();
  }
  
  @Override
  public String getMessage() {
    return this.message;
  }
}
