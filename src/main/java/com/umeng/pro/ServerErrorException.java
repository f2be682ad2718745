/*
 * Builds its message once in the constructor from the request URL and response status, and
 * getMessage returns that stored text instead of the superclass message.
 */
package com.umeng.pro;

/**
 * Thrown for a server error response.
 */
public final class ServerErrorException extends BadResponseException {
  public final String message;

  public ServerErrorException(HttpResponse response) {
    super(response);
    Intrinsics.checkParameterIsNotNull(response, "response");
    StringBuilder sb = new StringBuilder();
    sb.append("Server error(");
    sb.append(response.request().getRequest().getUrl());
    sb.append(": ");
    sb.append(response.status());
    sb.append('.');
    this.message = sb.toString();
  }

  @Override
  public String getMessage() {
    return this.message;
  }
}
