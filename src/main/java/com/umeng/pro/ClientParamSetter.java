/*
 * Consumer that stores each value it receives under the "client" key of the shared map, casting it
 * to String first.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class ClientParamSetter implements Consumer {
    private final HashMap params;

    @Override
    public final void accept(Object value) {
        this.params.put("client", (String) value);
    }

    public ClientParamSetter(HashMap params) {
        this.params = params;
    }
}
