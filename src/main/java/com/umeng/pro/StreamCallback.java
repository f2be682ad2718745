/*
 * Callback receiving a ParcelableInputStream together with an untyped extra object.
 */
package com.umeng.pro;

import anetwork.channel.aidl.ParcelableInputStream;

public interface StreamCallback extends BaseCallback {
    void onInputStream(ParcelableInputStream stream, Object obj);
}
