/*
 * Consumer that stores each value it receives under the "connection" key of the shared map,
 * casting it to String first.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class ConnectionParamSetter implements Consumer {
    private final HashMap params;

    @Override
    public final void accept(Object value) {
        this.params.put("connection", (String) value);
    }

    public ConnectionParamSetter(HashMap params) {
        this.params = params;
    }
}
