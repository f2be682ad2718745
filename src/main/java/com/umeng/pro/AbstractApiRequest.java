/*
 * Runs one API call and turns a successful JSON reply into a TaggedParams that is handed to the
 * subclass through deliverResult. run sends getRequestBody through sendRequest; on success, unless
 * isCancelled reports true, the first entry of the results array is applied to the shared context
 * by three ResponseParser calls before its params and result fields are read. Failures that arrive
 * while the request is not cancelled go to onRequestError with the status code.
 */
package com.umeng.pro;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送请求并解析 API 响应结果的任务
 */
public abstract class AbstractApiRequest extends BaseRequest {
  public abstract void deliverResult(TaggedParams result);

  public AbstractApiRequest(String endpoint, AdServiceContext adServiceContext) {
    super(endpoint, adServiceContext);
  }

  @Override
  public int getRequestSetting() {
    // Reads the request setting from the shared context config and unboxes it to an int.
    return context.getConfig(ConfigKeys.API_REQUEST_SETTING).intValue();
  }

  @Override
  public void run() {
    sendRequest(getRequestBody(), new ApiRequester.ResponseCallback() {
      @Override
      public void onSuccess(Object response, int statusCode) {
        JSONObject jsonObject = (JSONObject) response;
        // A cancelled request drops the reply without parsing, applying or delivering anything.
        if (!AbstractApiRequest.this.isCancelled()) {
          AbstractApiRequest request = AbstractApiRequest.this;
          if (request == null) {
            throw null;
          }
          TaggedParams result = null;
          try {
            // Only the first element of results is used; a missing results key or an empty array
            // throws JSONException, which ends in the log call below with nothing delivered.
            JSONObject parameters = (JSONObject) jsonObject.getJSONArray("results").get(0);
            ResponseParser.applyResult(parameters, request.context);
            ResponseParser.applyResponse(jsonObject, request.context);
            ResponseParser.applyResponseSettings(jsonObject, request.context);
            Map<String, String> params;
            try {
              params = AppLovinAdConverter.toStringMap((JSONObject) parameters.get("params"));
            } catch (Throwable ignored) {
              params = Collections.emptyMap();
            }
            String result1;
            try {
              result1 = parameters.getString("result");
            } catch (Throwable ignored) {
              // A missing result string is treated as network_timeout, so an entry like
              // {"params":{}} yields TaggedParams("network_timeout", {}).
              result1 = "network_timeout";
            }
            result = new TaggedParams(result1, params);

          } catch (JSONException e) {
            request.logger.logError(request.tag, "Unable to parse API response", e);
          }
          // result stays null only when parsing threw, so deliverResult runs at most once per
          // reply and never with half-built data.
          if (result != null) {
            request.deliverResult(result);
          }
        }
      }

      @Override
      public void onFailure(int statusCode) {
        if (AbstractApiRequest.this.isCancelled()) {
          return;
        }
        AbstractApiRequest.this.onRequestError(statusCode);
      }
    });
  }

  public abstract boolean isCancelled();
}
