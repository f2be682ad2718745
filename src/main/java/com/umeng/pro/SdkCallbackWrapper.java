/*
 * Callback implementation that only keeps a reference to its AdCallbackHost owner.
 */
package com.umeng.pro;

public class SdkCallbackWrapper implements CallbackProvider.Callback {
    public final AdCallbackHost owner;

    public SdkCallbackWrapper(AdCallbackHost adCallbackHost) {
        this.owner = adCallbackHost;
    }
}
