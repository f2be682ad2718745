/*
 * Acts as the default HTTPS connection hook: it leaves the connection untouched and returns the
 * unit value. HttpClientConfig uses the shared instance.
 */
package com.umeng.pro;

import javax.net.ssl.HttpsURLConnection;

public final class NoOpHttpsConfigurator extends BaseLambda implements Consumer2<HttpsURLConnection, UnitValue> {

    public static final NoOpHttpsConfigurator INSTANCE = new NoOpHttpsConfigurator();

    public NoOpHttpsConfigurator() {
        super(1);
    }

    @Override
    public final UnitValue invoke(HttpsURLConnection it) {
        return UnitValue.INSTANCE;
    }
}
