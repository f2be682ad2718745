/*
 * A shared AppLovin SDK initialization listener whose callback ignores the configuration and does
 * nothing; INSTANCE is the reusable object.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitNoOpListener implements AppLovinSdk.SdkInitializationListener {
    public static final SdkInitNoOpListener INSTANCE = new SdkInitNoOpListener();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
