/*
 * Receives AppLovin postback results for a host task. Success is ignored, and a failure is logged
 * as an error through the task's logger and tag, with the status code and URL.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinPostbackListener;

public class PostbackListener implements AppLovinPostbackListener {
    public final PostbackHost owner;

    public PostbackListener(PostbackHost postbackHost) {
        this.owner = postbackHost;
    }

    @Override // com.applovin.sdk.AppLovinPostbackListener
    public void onPostbackSuccess(String str) {
    }

    @Override // com.applovin.sdk.AppLovinPostbackListener
    public void onPostbackFailure(String str, int i) {
        SdkTask task = this.owner;
        String message = "Failed to fire postback with code: " + i + " and url: " + str;
        task.logger.logError(task.tag, message, null);
    }
}
