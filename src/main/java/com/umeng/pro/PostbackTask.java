/*
 * HTTP task that dispatches one postback and reports the result to the postback's listener and to
 * an optional result target. A failure is logged, and both are told the error code. On success, a
 * String response to a URL that starts with one of the RESPONSE_PREFIXES settings is parsed as
 * JSON. The server settings, variables and state in it are then applied to the context before both
 * are notified.
 */
package com.umeng.pro;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinPostbackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PostbackTask extends HttpRequestTask<Object> {

    public final PostbackCall request;
    public final String url;

    public PostbackTask(PostbackCall postback, HttpRequest httpRequest, AdServiceContext sdk) {
        super(httpRequest, sdk, false);
        request = postback;
        url = postback.details.url;
    }

    @Override
    public void onFailure(int errorCode) {
        log(StringBuilderFactory.startWith("Failed to dispatch postback. Error code: ", errorCode, " URL: ").append(this.url).toString());
        AppLovinPostbackListener postbackListener2 = request.listener;
        if (postbackListener2 != null) {
            postbackListener2.onPostbackFailure(url, errorCode);
        }

        if (request.details.resultTarget != null) {
            // No response body exists on failure, so the target gets the error code with a null
            // result.
            context.resultNotifier.notifyResult(request.details.resultTarget, this.url, errorCode, null);
        }
    }

    @Override
    public void onSuccess(Object result, int responseCode) {
        if (result instanceof String) {
            // The loop stops after the first matching prefix whose response parses. A
            // JSONException is ignored and the loop goes on to the next prefix, and an empty
            // response applies nothing.
            for (String entry : context.getStringList(SettingKey.RESPONSE_PREFIXES)) {
                if (this.url.startsWith(entry)) {
                    String resultStr = (String) result;
                    if (!TextUtils.isEmpty(resultStr)) {
                        try {
                            JSONObject response = new JSONObject(resultStr);

                            // The three steps run in this order; an exception from a later step
                            // stops it before break.
                            ResponseParser.applyServerSettings(response, context);
                            ResponseParser.applyServerVariables(response, context);
                            ResponseParser.applyServerState(response, context);
                            break;
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        }

        // The listener and the target are told about success whether or not any server data was
        // applied.
        AppLovinPostbackListener postbackListener2 = request.listener;
        if (postbackListener2 != null) {
            postbackListener2.onPostbackSuccess(this.url);
        }

        if (request.details.resultTarget != null) {
            context.resultNotifier.notifyResult(request.details.resultTarget, this.url, responseCode, result);
        }
    }
}
