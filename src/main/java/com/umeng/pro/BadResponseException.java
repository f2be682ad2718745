/*
 * Unchecked IllegalStateException whose message is "Bad response: " plus the response.
 */
package com.umeng.pro;

public class BadResponseException extends IllegalStateException {
  public BadResponseException(HttpResponse paramHttpResponse) {
    super("Bad response: " + paramHttpResponse);
  }
}
