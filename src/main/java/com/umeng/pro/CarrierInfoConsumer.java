/*
 * Consumer that stores each accepted value, cast to String, under the "carrier" key of the map it
 * was given.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class CarrierInfoConsumer implements Consumer {
    private final HashMap info;

    public CarrierInfoConsumer(HashMap hashMap) {
        this.info = hashMap;
    }

    @Override
    public final void accept(Object obj) {
        this.info.put("carrier", (String) obj);
    }
}
