/*
 * Request preset to the POST method, with all other fields passed straight to BaseRequest.
 */
package com.umeng.pro;

public class PostRequest extends BaseRequest {

  public PostRequest(String accountName, String authToken, ResponseParser responseParser,
      String url) {
    super(accountName, authToken, responseParser, HttpMethod.POST, url);
  }
}
